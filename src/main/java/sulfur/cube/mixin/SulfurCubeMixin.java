/*
 * Lets a sulfur cube swallow a nearby mob as a passenger and eject it when a player interacts with
 * it again. Absorbing mounts the mob, grows the cube and writes the mob's type id and size into
 * synced data. That non-empty id is the flag read by the damage, breathing and fall-damage hooks.
 * Releasing ejects the passengers, remembers the released mob's UUID and starts a cooldown that
 * blocks immediate recapture. The server tick counts the cooldown down and clears the stored state
 * once no live passenger remains.
 */
package sulfur.cube.mixin;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import sulfur.cube.SulfurCubeData;

@Mixin(SulfurCube.class)
public abstract class SulfurCubeMixin {

    @Unique
    private static final String STORED_MOB_ID_KEY = "StoredMobId";

    @Unique
    private static final String MOB_SCALE_KEY = "MobScale";

    /**
     * Number of server ticks after a release during which interacting with an empty cube absorbs
     * nothing. When it reaches zero, the remembered released mob is also forgotten.
     */
    @Unique
    private int releaseCooldown = 0;

    /**
     * UUID of the most recently ejected mob, which absorbNearbyMob skips; null means there is
     * none.
     */
    @Unique
    private UUID recentlyReleasedMobId = null;

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void onDefineSynchedData(SynchedEntityData.Builder builder, CallbackInfo ci) {
        builder.define(SulfurCubeData.DATA_STORED_MOB_ID, "");
        builder.define(SulfurCubeData.DATA_MOB_SCALE, 1.0F);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void addAdditionalSaveData(ValueOutput tag, CallbackInfo ci) {
        SulfurCube self = (SulfurCube) (Object) this;
        String id = self.getEntityData().get(SulfurCubeData.DATA_STORED_MOB_ID);
        // The keys are written only while a mob is held. On load, missing keys fall back to an
        // empty id and a scale of 1.
        if (!id.isEmpty()) {
            tag.putString(STORED_MOB_ID_KEY, id);
            tag.putFloat(MOB_SCALE_KEY, self.getEntityData().get(SulfurCubeData.DATA_MOB_SCALE));
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void readAdditionalSaveData(ValueInput tag, CallbackInfo ci) {
        SulfurCube self = (SulfurCube) (Object) this;
        self.getEntityData().set(SulfurCubeData.DATA_STORED_MOB_ID, tag.getStringOr(STORED_MOB_ID_KEY, ""));
        self.getEntityData().set(SulfurCubeData.DATA_MOB_SCALE, tag.getFloatOr(MOB_SCALE_KEY, 1.0F));
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        SulfurCube self = (SulfurCube) (Object) this;
        if (self.level().isClientSide()) {
            return;
        }

        if (releaseCooldown > 0) {
            releaseCooldown--;
            if (releaseCooldown == 0) {
                recentlyReleasedMobId = null;
            }
        }

        // Forget the released mob early once the level can no longer find it by UUID.
        if (recentlyReleasedMobId != null && self.level().getEntity(recentlyReleasedMobId) == null) {
            recentlyReleasedMobId = null;
        }

        // If the held mob died, was removed or left the cube some other way, the stored id is
        // stale. The cube then shrinks back and drops its name.
        if (hasStoredMob(self) && !hasLiveStoredPassenger(self)) {
            clearStoredMob(self);
        }
    }

    @Inject(method = "hurtServer", at = @At("HEAD"), cancellable = true)
    private void resistDamageWhileHoldingMob(ServerLevel level, DamageSource damageSource, float amount, CallbackInfoReturnable<Boolean> cir) {
        SulfurCube self = (SulfurCube) (Object) this;
        // While a mob is held the cube ignores every hit, because returning false at HEAD skips
        // vanilla damage handling.
        if (hasStoredMob(self)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "canBreatheUnderwater", at = @At("HEAD"), cancellable = true)
    private void breatheUnderwaterWithStoredMob(CallbackInfoReturnable<Boolean> cir) {
        SulfurCube self = (SulfurCube) (Object) this;
        // This only forces true; when no passenger can breathe underwater, the vanilla result is
        // kept.
        if (storedMobCanBreatheUnderwater(self)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void onMobInteract(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        SulfurCube self = (SulfurCube) (Object) this;

        ItemStack heldStack = player.getItemInHand(hand);

        // A lead acts only when a mob is stored. Otherwise the method returns without a result and
        // vanilla lead handling runs.
        if (heldStack.getItem() == Items.LEAD) {
            if (hasStoredMob(self)) {
                leashToPlayer(self, player, heldStack);
                cir.setReturnValue(InteractionResult.SUCCESS);
            }
            return;
        }

        if (heldStack.getItem() instanceof BlockItem) {
            return;
        }

        // On the server, a full cube releases its mob and starts a 25-tick cooldown. An empty cube
        // outside the cooldown tries to absorb a mob and returns PASS if it catches nothing. All
        // other paths, including the client, return SUCCESS.
        if (!self.level().isClientSide()) {
            if (hasStoredMob(self)) {
                releaseStoredMob(self);
                releaseCooldown = 25;
            } else if (releaseCooldown <= 0) {
                if (!absorbNearbyMob(self)) {
                    cir.setReturnValue(InteractionResult.PASS);
                    return;
                }
            }
        }
        cir.setReturnValue(InteractionResult.SUCCESS);
    }

    @Unique
    private void leashToPlayer(SulfurCube self, Player player, ItemStack leadStack) {
        if (self.level().isClientSide()) {
            return;
        }

        // An already leashed cube is skipped, so no lead is consumed in that case.
        if (self.isLeashed()) {
            return;
        }

        self.setLeashedTo(player, true);
        leadStack.consume(1, player);
    }

    @Unique
    private boolean hasStoredMob(SulfurCube self) {
        return SulfurCubeData.hasStoredMob(self);
    }

    @Unique
    private boolean hasLiveStoredPassenger(SulfurCube self) {
        // A passenger counts only if it is a living entity that is alive and not removed.
        return self.getPassengers().stream().anyMatch(passenger -> passenger instanceof LivingEntity livingEntity && livingEntity.isAlive() && !livingEntity.isRemoved());
    }

    @Unique
    private boolean storedMobCanBreatheUnderwater(SulfurCube self) {
        return self.getPassengers().stream().anyMatch(passenger -> passenger instanceof LivingEntity livingEntity && livingEntity.isAlive() && livingEntity.canBreatheUnderwater());
    }

    @Unique
    private boolean absorbNearbyMob(SulfurCube self) {
        // Scans the cube's bounding box grown by 2.5 blocks on each side and skips players, other
        // sulfur cubes, dead mobs and the just-released mob.
        for (Entity entity : self.level().getEntities(self, self.getBoundingBox().inflate(2.5D))) {
            if (!(entity instanceof LivingEntity target)) {
                continue;
            }
            if (target instanceof Player || target instanceof SulfurCube || target.getUUID().equals(recentlyReleasedMobId)) {
                continue;
            }
            if (!target.isAlive()) {
                continue;
            }
            absorbMob(self, target);
            // Only the first eligible target is tried. If mounting it fails, the method returns
            // false instead of trying the next candidate.
            return hasStoredMob(self);
        }
        return false;
    }

    @Unique
    private void absorbMob(SulfurCube self, LivingEntity target) {
        Identifier key = BuiltInRegistries.ENTITY_TYPE.getKey(target.getType());
        if (key == null) {
            return;
        }

        // The mob is mounted before any state changes, so a refused ride leaves the cube
        // untouched.
        if (!target.startRiding(self, true, true)) {
            return;
        }

        float largestDimension = Math.max(target.getBbWidth(), target.getBbHeight());
        // The size is twice the larger hitbox side plus one, rounded up and clamped to 3..10.
        // Example: a 0.6 by 1.8 mob gives ceil(4.6) = 5, and a 0.9 by 1.4 mob gives ceil(3.8) = 4.
        int newSize = Math.max(3, Math.min(10, (int) Math.ceil(largestDimension * 2.0F + 1.0F)));
        recentlyReleasedMobId = null;
        self.setSize(newSize, true);
        self.getEntityData().set(SulfurCubeData.DATA_MOB_SCALE, (float) newSize);
        self.getEntityData().set(SulfurCubeData.DATA_STORED_MOB_ID, key.toString());
        self.refreshDimensions();

        // The cube is renamed after the captured mob and the name is shown; clearStoredMob removes
        // both.
        self.setCustomName(Component.literal("Sulfur Cube (" + target.getName().getString() + ")"));
        self.setCustomNameVisible(true);
    }

    @Unique
    private void releaseStoredMob(SulfurCube self) {
        // Takes a snapshot of the passengers before ejecting them, so the guard UUID comes from
        // the first living rider present at release.
        List<Entity> passengers = List.copyOf(self.getPassengers());

        recentlyReleasedMobId = passengers.stream().filter(passenger -> passenger instanceof LivingEntity).findFirst().map(Entity::getUUID).orElse(null);

        self.ejectPassengers();

        clearStoredMob(self);
    }

    @Unique
    private void clearStoredMob(SulfurCube self) {
        // Resets the id and scale to their defined defaults and shrinks the cube to size 1. The
        // tick also calls this when no live passenger remains.
        self.getEntityData().set(SulfurCubeData.DATA_STORED_MOB_ID, "");
        self.getEntityData().set(SulfurCubeData.DATA_MOB_SCALE, 1.0F);
        self.setSize(1, true);
        self.refreshDimensions();

        self.setCustomName(null);
        self.setCustomNameVisible(false);
    }
}
