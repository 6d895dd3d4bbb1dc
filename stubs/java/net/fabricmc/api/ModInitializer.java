// Stand-in for Fabric API's common entry point.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
