/*
 * Fabric client entry point whose initializer registers nothing.
 */
package sulfur.cube.client;

import net.fabricmc.api.ClientModInitializer;

public class SulfurCubeImprovedClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
