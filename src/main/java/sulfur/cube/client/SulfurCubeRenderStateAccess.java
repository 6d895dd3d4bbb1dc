/*
 * Getter and setter for a stored-mob flag on sulfur cube render states.
 */
package sulfur.cube.client;

public interface SulfurCubeRenderStateAccess {
    boolean sulfur_cube_improved$hasStoredMob();

    void sulfur_cube_improved$setHasStoredMob(boolean hasStoredMob);
}
