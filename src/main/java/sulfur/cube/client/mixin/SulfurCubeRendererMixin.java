/*
 * Once SulfurCubeRenderer has filled a cube's render state, this mixin also records on that state
 * whether the cube holds a stored mob, using SulfurCubeData. The injection is at TAIL, so the
 * renderer's own extraction cannot overwrite the flag. The state must implement
 * SulfurCubeRenderStateAccess, or the cast throws ClassCastException.
 */
package sulfur.cube.client.mixin;

import net.minecraft.client.renderer.entity.SulfurCubeRenderer;
import net.minecraft.client.renderer.entity.state.SulfurCubeRenderState;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import sulfur.cube.SulfurCubeData;
import sulfur.cube.client.SulfurCubeRenderStateAccess;

@Mixin(SulfurCubeRenderer.class)
public abstract class SulfurCubeRendererMixin {

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void onExtractRenderState(SulfurCube sulfurCube, SulfurCubeRenderState state, float partialTick, CallbackInfo ci) {
        ((SulfurCubeRenderStateAccess) state).sulfur_cube_improved$setHasStoredMob(SulfurCubeData.hasStoredMob(sulfurCube));
    }
}
