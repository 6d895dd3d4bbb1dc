// Stand-in for Minecraft's synced entity data.
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> defineId(Class<?> entityClass, Class<T> serializer) { return new EntityDataAccessor<>(); }

    public <T> T get(EntityDataAccessor<T> accessor) { return (T) values.get(accessor); }
    /**
     * Stores only; Minecraft's also marks changes dirty for client sync.
     */
    public <T> void set(EntityDataAccessor<T> accessor, T value) { values.put(accessor, value); }

    public static final class Builder extends SynchedEntityData {
        public <T> void define(EntityDataAccessor<T> accessor, T value) { set(accessor, value); }
    }
}
