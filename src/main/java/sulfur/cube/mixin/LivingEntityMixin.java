/*
 * Cancels fall damage for a living entity riding a sulfur cube that holds a stored mob. It returns
 * false from the head of the method, so the vanilla damage logic never runs.
 */
package sulfur.cube.mixin;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import sulfur.cube.SulfurCubeData;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    @Inject(method = "causeFallDamage", at = @At("HEAD"), cancellable = true)
    private void ignoreFallDamageInsideSulfurCube(double fallDistance, float damageMultiplier, DamageSource damageSource, CallbackInfoReturnable<Boolean> cir) {
        Entity vehicle = ((LivingEntity) (Object) this).getVehicle();
        // Both conditions must hold. A rider of an empty cube, or of any other vehicle, takes
        // normal fall damage.
        if (vehicle instanceof SulfurCube sulfurCube && SulfurCubeData.hasStoredMob(sulfurCube)) {
            cir.setReturnValue(false);
        }
    }
}
