// Stand-in for Minecraft's entity types.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public class EntityType {
    public static final EntityType ZOMBIE = register("zombie", "Zombie", 0.6F, 1.95F);
    public static final EntityType COD = register("cod", "Cod", 0.5F, 0.3F);
    public static final EntityType SULFUR_CUBE = register("sulfur_cube", "Sulfur Cube", 0.52F, 0.52F);
    public static final EntityType PLAYER = register("player", "Player", 0.6F, 1.8F);

    private final String name;
    private final EntityDimensions dimensions;

    public EntityType(String name, float width, float height) {
        this.name = name;
        this.dimensions = new EntityDimensions(width, height);
    }

    private static EntityType register(String id, String name, float width, float height) {
        return BuiltInRegistries.ENTITY_TYPE.register(id, new EntityType(name, width, height));
    }

    public Component getDescription() { return Component.literal(name); }
    public EntityDimensions getDimensions() { return dimensions; }
    /**
     * Only cod counts here; Minecraft checks an entity tag and class overrides instead.
     */
    public boolean canBreatheUnderwater() { return this == COD; }
}
