// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final EntityType type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final SynchedEntityData entityData;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private double x, y, z;
    private EntityDimensions dimensions;
    private Component customName;
    private boolean customNameVisible;
    private boolean removed;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder;
        refreshDimensions();
    }

    public EntityType getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public SynchedEntityData getEntityData() { return entityData; }
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; }
    public Vec3 position() { return new Vec3(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getScale() { return 1.0F; }
    public void refreshDimensions() { dimensions = type.getDimensions().scale(getScale()); }
    public float getBbWidth() { return dimensions.width(); }
    public float getBbHeight() { return dimensions.height(); }

    public AABB getBoundingBox() {
        double half = dimensions.width() / 2.0D;
        return new AABB(x - half, y, z - half, x + half, y + dimensions.height(), z + half);
    }

    /**
     * Positions riders itself; in Minecraft, Entity.tick does not, and the level places each rider
     * through its vehicle's positionRider.
     */
    public void tick() { passengers.forEach(this::positionRider); }

    /**
     * Ignores force and never asks whether the vehicle accepts the rider, checks that Minecraft
     * makes when force is false.
     */
    public boolean startRiding(Entity vehicle, boolean force, boolean sendEventAndTriggers) {
        if (vehicle == this.vehicle) {
            return false;
        }
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.positionRider(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void ejectPassengers() { List.copyOf(passengers).forEach(Entity::stopRiding); }
    public List<Entity> getPassengers() { return passengers; }
    public Entity getVehicle() { return vehicle; }

    protected void positionRider(Entity passenger) {
        Vec3 point = getPassengerAttachmentPoint(passenger, dimensions, getScale());
        passenger.setPos(x + point.x(), y + point.y(), z + point.z());
    }

    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) { return new Vec3(0.0D, dimensions.height(), 0.0D); }
    public Component getName() { return customName != null ? customName : type.getDescription(); }
    public void setCustomName(Component customName) { this.customName = customName; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void setCustomNameVisible(boolean customNameVisible) { this.customNameVisible = customNameVisible; }
    /**
     * Save and load cover only subclass data here; Minecraft's also handle position, UUID, custom
     * name and more.
     */
    public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
    public void load(ValueInput input) { readAdditionalSaveData(input); }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    protected void addAdditionalSaveData(ValueOutput output) {}
    protected void readAdditionalSaveData(ValueInput input) {}
}
