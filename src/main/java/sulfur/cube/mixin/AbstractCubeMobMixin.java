/*
 * Replaces the passenger attachment point for sulfur cubes only; every other AbstractCubeMob
 * subclass falls through to the original method.
 */
package sulfur.cube.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.monster.cubemob.AbstractCubeMob;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractCubeMob.class)
public abstract class AbstractCubeMobMixin {

    @Inject(method = "getPassengerAttachmentPoint", at = @At("HEAD"), cancellable = true)
    private void onGetPassengerAttachmentPoint(Entity passenger, EntityDimensions dims, float scale, CallbackInfoReturnable<Vec3> cir) {
        // This is checked at runtime because the mixin applies to every AbstractCubeMob.
        if ((Object) this instanceof SulfurCube) {
            // Sulfur cubes attach their passenger at a height proportional to the cube's scale.
            float yOffset = 0.2F * scale;
            // Example: scale 2.0 gives an offset of 0.4 straight up with no horizontal shift.
            // Setting the return value at HEAD skips the vanilla computation.
            cir.setReturnValue(new Vec3(0.0D, yOffset, 0.0D));
        }
    }
}
