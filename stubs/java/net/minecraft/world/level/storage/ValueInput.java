// Stand-in for Minecraft's save input.
package net.minecraft.world.level.storage;

import java.util.Map;

public record ValueInput(Map<String, Object> values) {
    public String getStringOr(String key, String defaultValue) { return values.get(key) instanceof String value ? value : defaultValue; }
    public float getFloatOr(String key, float defaultValue) { return values.get(key) instanceof Float value ? value : defaultValue; }
}
