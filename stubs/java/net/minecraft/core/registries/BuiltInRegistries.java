// Stand-in for Minecraft's registries.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final Registry ENTITY_TYPE = new Registry();

    public static class Registry {
        private final Map<EntityType, Identifier> keys = new HashMap<>();

        public EntityType register(String path, EntityType type) {
            keys.put(type, new Identifier("minecraft", path));
            return type;
        }

        /**
         * Unregistered type: null here; Minecraft gives the pig id.
         */
        public Identifier getKey(EntityType type) { return keys.get(type); }
    }
}
