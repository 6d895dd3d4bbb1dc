// Stand-in for Minecraft's sulfur cube: the methods the mod mixes into.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

public class SulfurCube extends AbstractCubeMob {
    public SulfurCube(EntityType type, Level level) { super(type, level); }
    protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); }
    protected void addAdditionalSaveData(ValueOutput output) { super.addAdditionalSaveData(output); }
    protected void readAdditionalSaveData(ValueInput input) { super.readAdditionalSaveData(input); }
    public void tick() { super.tick(); }
    public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) { return super.hurtServer(level, damageSource, amount); }
    public boolean canBreatheUnderwater() { return super.canBreatheUnderwater(); }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return super.mobInteract(player, hand); }
}
