// Stand-in for Bukkit's EntityDamageByEntityEvent: the damager hits a mob.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
  private final Entity damager;

  public EntityDamageByEntityEvent(Entity damager) {
    super(new Entity());
    this.damager = damager;
  }

  public Entity getDamager() { return damager; }
}
