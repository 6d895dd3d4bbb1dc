// Stand-in for Minecraft's mob.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private Entity leashHolder;

    public Mob(EntityType type, Level level) { super(type, level); }
    /**
     * Calls mobInteract directly; Minecraft's first handles leads and other items.
     */
    public InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean isLeashed() { return leashHolder != null; }
    public void setLeashedTo(Entity holder, boolean broadcastPacket) { leashHolder = holder; }
}
