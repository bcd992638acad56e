// Stand-in for the game's render manager: where the camera is (the view entity's feet), for drawing relative to it.
package unnamed;

public class RenderManager {
    public static double renderPosX;
    public static double renderPosY;
    public static double renderPosZ;

    public static void setRenderPosition(Entity viewEntity) {
        renderPosX = viewEntity.posX;
        renderPosY = viewEntity.posY;
        renderPosZ = viewEntity.posZ;
    }
}
