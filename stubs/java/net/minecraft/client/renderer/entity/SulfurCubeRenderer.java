// Stand-in for Minecraft's sulfur cube renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.SulfurCubeRenderState;
import net.minecraft.world.entity.monster.cubemob.SulfurCube;

public class SulfurCubeRenderer {
    public SulfurCubeRenderState createRenderState() { return new SulfurCubeRenderState(); }
    /**
     * Empty; Minecraft's fills state from the cube.
     */
    public void extractRenderState(SulfurCube cube, SulfurCubeRenderState state, float partialTick) {}
}
