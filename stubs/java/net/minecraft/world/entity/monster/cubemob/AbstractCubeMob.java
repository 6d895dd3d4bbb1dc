// Stand-in for Minecraft's cube mob.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractCubeMob extends Mob {
    private int size;

    protected AbstractCubeMob(EntityType type, Level level) {
        super(type, level);
        setSize(1, true);
    }

    /**
     * Here resetHealth is ignored and size is stored without clamping; Minecraft's cube mobs also
     * clamp size and update health and attributes.
     */
    public void setSize(int size, boolean resetHealth) {
        this.size = size;
        refreshDimensions();
    }

    public int getSize() { return size; }
    public float getScale() { return size; }
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) { return super.getPassengerAttachmentPoint(passenger, dimensions, scale); }
}
