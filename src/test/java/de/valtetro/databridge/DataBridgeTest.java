/*
 * Runs the plugin on the console-driven org.bukkit Server, feeding it lines and checking printed
 * output and saved player files. Standard output is captured before each test, and type returns
 * and clears what has gathered, so its first call also sees what enabling printed.
 */
package de.valtetro.databridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataBridgeTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

  @Before
  public void capture() {
    System.setOut(new PrintStream(printed, true));
  }

  /**
   * Writes config.yml under plugins/DataBridge before building the server, because the constructor
   * enables the plugin at once and its configuration is read then.
   */
  private Server start(String settings, boolean vault) throws Exception {
    File root = folder.newFolder();
    Files.writeString(Files.createDirectories(root.toPath().resolve("plugins/DataBridge")).resolve("config.yml"), settings);
    return new Server(root, vault);
  }

  private String type(Server server, String... lines) throws Exception {
    for (String line : lines) {
      server.dispatch(line);
    }
    String text = printed.toString();
    printed.reset();
    return text;
  }

  @Test
  public void firstStartWritesTheSettingsAndActsOnlyOnceAPathIsSet() throws Exception {
    Server server = new Server(folder.newFolder(), false);
    // With no config.yml present, enabling writes these defaults.
    assertEquals("Path: Add your path here!\nDelay: 2\nMessage: '&cYour data is still loading.'\nBlindness: true\n",
        Files.readString(server.folder.toPath().resolve("plugins/DataBridge/config.yml")));
    String output = type(server, "join Alex", "move Alex", "quit Alex");
    // A warning is printed, join, move and quit all pass, and no file appears under the
    // placeholder name.
    assertTrue(output.contains("Please add a path!") && output.endsWith("\ndone\ndone\ndone\n")
        && !new File("Add your path here!").exists());
  }

  @Test
  public void dataCrossesToAServerWithTheSamePathAfterTheDelay() throws Exception {
    File shared = folder.newFolder();
    Server first = start("Path: " + shared, true);
    // tick 40 outlasts the default Delay of 2, so Alex is loaded before the items and money are
    // given.
    type(first, "join Alex", "tick 40", "give Alex 0 STONE 5", "give Alex 2 APPLE 3", "money Alex 50");
    var alex = first.getPlayer("Alex");
    alex.getEnderChest().setItem(4, alex.getInventory().getContents()[0]);
    alex.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 2, false, true, true));
    alex.setLevel(7);
    alex.setGameMode(GameMode.CREATIVE);
    type(first, "quit Alex");
    File file = shared.listFiles()[0];
    String saved = Files.readString(file.toPath());
    assertTrue(saved.contains("Slot: 0") && saved.contains("Slot: 4") && saved.contains("Money: 50.0"));

    Server second = start("Path: " + shared + "\nDelay: 1\nMessage: '&aWait &lplease'", true);
    // If the quit saves or the join keeps this DIRT and money, the file below differs.
    type(second, "join Alex", "quit Alex", "give Alex 5 DIRT 1", "money Alex 7", "join Alex");
    // Blindness defaults to true, so the loading player's first active effect is blindness.
    assertEquals(PotionEffectType.BLINDNESS, second.getPlayer("Alex").getActivePotionEffects().iterator().next().getType());
    String refused = "Alex: \u00a7aWait \u00a7lplease\ncancelled\n";
    // Five actions are refused with the translated message; damage and target are cancelled
    // silently, and after tick 19 the Delay of 1 is still unmet.
    assertEquals(refused.repeat(5) + "cancelled\ncancelled\n" + refused, type(second, "move Alex", "drop Alex",
        "place Alex", "interact Alex", "hit Alex", "damage Alex", "target Alex", "tick 19", "move Alex"));
    // Delay 1 is 20 ticks: the one more tick reaches 20, so moving and quitting pass.
    assertEquals("done\ndone\n", type(second, "tick 1", "move Alex", "quit Alex"));
    assertEquals(saved, Files.readString(file.toPath()));
  }

  @Test
  public void withoutVaultAPlayerWithNoFileKeepsTheEmptiedState() throws Exception {
    Server server = start("Path: " + folder.newFolder(), false);
    assertTrue(type(server, "give Sam 1 STONE 2", "join Sam", "tick 40").contains("Vault failed!"));
    // Sam has no file, so the STONE given before joining is cleared and all 41 slots end empty.
    assertArrayEquals(new Object[41], server.getPlayer("Sam").getInventory().getContents());
  }
}
