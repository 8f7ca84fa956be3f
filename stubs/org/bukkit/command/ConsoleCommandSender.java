// Stand-in for Bukkit's ConsoleCommandSender.
package org.bukkit.command;

public class ConsoleCommandSender {
  public void sendMessage(String message) { System.out.println(message); }
}
