/*
 * Defines the two synced entity-data slots that record a sulfur cube's absorbed mob, its registry
 * id and its scale, and a check for whether a mob is held.
 */
package sulfur.cube;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;

public final class SulfurCubeData {
    private SulfurCubeData() {
    }

    public static final EntityDataAccessor<String> DATA_STORED_MOB_ID =
            SynchedEntityData.defineId(SulfurCube.class, EntityDataSerializers.STRING);
    public static final EntityDataAccessor<Float> DATA_MOB_SCALE =
            SynchedEntityData.defineId(SulfurCube.class, EntityDataSerializers.FLOAT);

    /**
     * An empty id means no mob is held. That is the value set when the slot is defined and again
     * when it is cleared.
     */
    public static boolean hasStoredMob(SulfurCube sulfurCube) {
        return !sulfurCube.getEntityData().get(DATA_STORED_MOB_ID).isEmpty();
    }
}
