/*
 * Fabric common entry point that exposes the mod id and a logger named after it, and logs one line
 * at initialization.
 */
package sulfur.cube;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SulfurCubeImproved implements ModInitializer {

    public static final String MOD_ID = "sulfur-cube-improved";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
