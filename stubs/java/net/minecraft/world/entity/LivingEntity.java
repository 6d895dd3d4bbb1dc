// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private ItemStack itemInHand;
    private float health = 20.0F;

    public LivingEntity(EntityType type, Level level) { super(type, level); }

    public boolean isAlive() { return super.isAlive() && health > 0.0F; }

    /**
     * Always subtracts and returns true; Minecraft's applies armor and invulnerability and can
     * refuse.
     */
    public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) {
        health -= amount;
        return true;
    }

    public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource damageSource) {
        float damage = (float) (fallDistance - 3.0D) * damageMultiplier;
        return damage > 0.0F && hurtServer((ServerLevel) level(), damageSource, damage);
    }

    public boolean canBreatheUnderwater() { return getType().canBreatheUnderwater(); }
    public ItemStack getItemInHand(InteractionHand hand) { return itemInHand; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { itemInHand = stack; }
}
