/*
 * Drives a woven SulfurCube in the stub ServerLevel and checks the mod's behaviour through public
 * calls only. JUnit builds a fresh instance for each test, so every test starts with a player and
 * a size-1 cube at the origin and a zombie two blocks away, all in one level. An empty-hand click
 * on the cube takes a nearby mob in as its rider, and the next click lets it go. Each test then
 * asserts what holding a mob changes: synced data, name, size, leash, damage, breathing, saving or
 * the render flag.
 */
package sulfur.cube;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.renderer.entity.SulfurCubeRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

import org.junit.jupiter.api.Test;

import sulfur.cube.client.SulfurCubeRenderStateAccess;

class SulfurCubeTest {
    /**
     * Initialisers run top to bottom, so level exists before spawn adds the other entities to it.
     */
    private final ServerLevel level = new ServerLevel();
    private final Player player = spawn(new Player(level));
    private final SulfurCube cube = spawn(new SulfurCube(EntityType.SULFUR_CUBE, level));
    private final Mob zombie = spawn(new Mob(EntityType.ZOMBIE, level));

    private static <T extends Entity> T spawn(T entity) {
        // Mobs stand 2 blocks from the cube, in its reach.
        entity.setPos(entity instanceof Mob ? 2.0D : 0.0D, 0.0D, 0.0D);
        // Adds the entity to its own level, so a cube built on a client Level gets its zombie
        // there and not in the shared server level.
        entity.level().addFreshEntity(entity);
        return entity;
    }

    private boolean click(SulfurCube target, Item item) {
        // Each click puts a fresh stack of two in the hand, so one consumed lead shows as a count
        // of 1.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
        return target.interact(player, InteractionHand.MAIN_HAND) == InteractionResult.SUCCESS;
    }

    private static String storedId(SulfurCube target) {
        return target.getEntityData().get(SulfurCubeData.DATA_STORED_MOB_ID);
    }

    @Test
    void absorbThenReleaseThenWait25Ticks() {
        assertEquals("", storedId(cube));
        assertEquals(1.0F, cube.getEntityData().get(SulfurCubeData.DATA_MOB_SCALE));
        assertTrue(click(cube, Items.AIR));
        assertEquals(cube, zombie.getVehicle());
        assertEquals(5.0F, cube.getEntityData().get(SulfurCubeData.DATA_MOB_SCALE));
        assertEquals("Sulfur Cube (Zombie)", cube.getName().getString());
        assertTrue(click(cube, Items.AIR));
        assertEquals(1, cube.getSize());
        assertEquals("", storedId(cube));
        assertFalse(cube.isCustomNameVisible());
        // This click's result is not checked; straight after a release the zombie must stay free
        // until 25 cube ticks have passed.
        click(cube, Items.AIR);
        assertEquals(null, zombie.getVehicle());
        for (int tick = 0; tick < 25; tick++) {
            cube.tick();
        }
        click(cube, Items.AIR);
        assertEquals(cube, zombie.getVehicle());
    }

    @Test
    void absorbSkipsTheDeadAndTheUnregistered() {
        // 20 damage against the stub's 20 health leaves 0, so isAlive is false; the Ghost type is
        // never registered, so the registry has no key for it.
        zombie.hurtServer(level, new DamageSource(), 20.0F);
        spawn(new Mob(new EntityType("Ghost", 0.6F, 1.8F), level));
        assertFalse(click(cube, Items.AIR));
    }

    @Test
    void leadLeashesAHoldingCubeOnce() {
        // A lead on an empty cube gives no SUCCESS; once the cube holds a mob, the lead leashes it
        // and takes one of the two; a second lead click on a leashed cube takes none.
        assertFalse(click(cube, Items.LEAD));
        click(cube, Items.AIR);
        click(cube, Items.LEAD);
        assertTrue(cube.isLeashed());
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        click(cube, Items.LEAD);
        assertEquals(2, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    @Test
    void blockItemsAndClientsTakeNothing() {
        assertFalse(click(cube, Items.STONE));
        // On a client Level the click still succeeds, but no id is stored.
        SulfurCube clientCube = spawn(new SulfurCube(EntityType.SULFUR_CUBE, new Level(true)));
        spawn(new Mob(EntityType.ZOMBIE, clientCube.level()));
        assertTrue(click(clientCube, Items.AIR));
        assertEquals("", storedId(clientCube));
    }

    @Test
    void holdingCubeTakesNoDamage() {
        click(cube, Items.AIR);
        assertFalse(cube.hurtServer(level, new DamageSource(), 4.0F));
    }

    @Test
    void tickDropsALostMobAndAFishLetsTheCubeBreathe() {
        click(cube, Items.AIR);
        assertFalse(cube.canBreatheUnderwater());
        // Once the zombie is discarded, one tick must free the cube so that the next click can
        // take the cod.
        zombie.discard();
        cube.tick();
        spawn(new Mob(EntityType.COD, level));
        click(cube, Items.AIR);
        assertTrue(cube.canBreatheUnderwater());
        assertEquals(3, cube.getSize());
    }

    @Test
    void saveAndLoadKeepTheStoredMob() {
        ValueOutput saved = new ValueOutput();
        click(cube, Items.AIR);
        cube.saveWithoutId(saved);
        SulfurCube loaded = new SulfurCube(EntityType.SULFUR_CUBE, level);
        loaded.load(new ValueInput(saved.values));
        assertEquals("minecraft:zombie", storedId(loaded));
    }

    @Test
    void riderSitsByTheCubesScale() {
        click(cube, Items.AIR);
        cube.tick();
        assertEquals(1.0D, zombie.position().y());
    }

    @Test
    void riderOfAHoldingCubeTakesNoFallDamage() {
        // Before any absorb, the stub deals (10 - 3) × 1 = 7 damage and returns true; while the
        // zombie rides a holding cube, the call must return false.
        assertTrue(zombie.causeFallDamage(10.0D, 1.0F, new DamageSource()));
        click(cube, Items.AIR);
        assertFalse(zombie.causeFallDamage(10.0D, 1.0F, new DamageSource()));
    }

    @Test
    void renderStateFollowsTheStoredMob() {
        SulfurCubeRenderer renderer = new SulfurCubeRenderer();
        var state = renderer.createRenderState();
        click(cube, Items.AIR);
        // The stub renderer's extractRenderState is empty, so the flag can only come from the
        // mixin's injection.
        renderer.extractRenderState(cube, state, 0.0F);
        assertTrue(((SulfurCubeRenderStateAccess) state).sulfur_cube_improved$hasStoredMob());
        click(cube, Items.AIR);
        renderer.extractRenderState(cube, state, 0.0F);
        assertFalse(((SulfurCubeRenderStateAccess) state).sulfur_cube_improved$hasStoredMob());
    }
}
