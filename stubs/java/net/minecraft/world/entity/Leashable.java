// Stand-in for Minecraft's leashable entity.
package net.minecraft.world.entity;

public interface Leashable {
    boolean isLeashed();

    void setLeashedTo(Entity holder, boolean broadcastPacket);
}
