// Stand-in for Minecraft's sulfur cube render state.
package net.minecraft.client.renderer.entity.state;

public class SulfurCubeRenderState {
}
