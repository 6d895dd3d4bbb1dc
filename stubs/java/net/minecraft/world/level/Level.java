// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    private final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    /**
     * Only appends to the list and returns nothing, with no duplicate check; Minecraft's
     * addFreshEntity returns whether the entity was added.
     */
    public void addFreshEntity(Entity entity) { entities.add(entity); }
    public List<Entity> getEntities(Entity except, AABB box) { return present().filter(entity -> entity != except && entity.getBoundingBox().intersects(box)).toList(); }
    public Entity getEntity(UUID uuid) { return present().filter(entity -> entity.getUUID().equals(uuid)).findFirst().orElse(null); }
    private Stream<Entity> present() { return entities.stream().filter(entity -> !entity.isRemoved()); }
}
