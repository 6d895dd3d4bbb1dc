// Stand-in for Fabric Loader: weaves the game and the mod with Mixin, as a client, and calls the entry points.
package net.fabricmc.loader;

import java.io.InputStreamReader;

import com.google.gson.*;

import net.fabricmc.api.*;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Launcher extends ClassLoader {
    private static final JsonObject MOD = new JsonParser().parse(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();

    private static IMixinTransformer transformer;

    public Launcher(ClassLoader parent) { super(parent); }

    public static void main(String[] args) throws ReflectiveOperationException {
        Launcher launcher = new Launcher(getSystemClassLoader());
        JsonObject entrypoints = MOD.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) launcher.loadClass(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) launcher.loadClass(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    private static synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            // Always weaves as the client side, whereas Fabric Loader uses the side it was
            // launched for.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            MOD.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            LauncherService.phases.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = LauncherService.transformerFactory.createTransformer();
        }
        return transformer;
    }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("sulfur.cube.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = transformer().transformClassBytes(name, name, LauncherService.classBytes(name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }
}
