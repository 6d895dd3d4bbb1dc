/*
 * Adds a per-instance boolean to SulfurCubeRenderState and implements SulfurCubeRenderStateAccess
 * over it. Render code can then cast a state to that interface to read or set whether the cube
 * holds a mob.
 */
package sulfur.cube.client.mixin;

import net.minecraft.client.renderer.entity.state.SulfurCubeRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import sulfur.cube.client.SulfurCubeRenderStateAccess;

@Mixin(SulfurCubeRenderState.class)
public abstract class SulfurCubeRenderStateMixin implements SulfurCubeRenderStateAccess {
    @Unique
    private boolean sulfur_cube_improved$hasStoredMob;

    @Override
    public boolean sulfur_cube_improved$hasStoredMob() {
        return sulfur_cube_improved$hasStoredMob;
    }

    @Override
    public void sulfur_cube_improved$setHasStoredMob(boolean hasStoredMob) {
        sulfur_cube_improved$hasStoredMob = hasStoredMob;
    }
}
