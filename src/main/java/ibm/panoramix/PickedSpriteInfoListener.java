/*
 * Receives the eight values Panoramix.SendMsgToPickedSpriteInfoListener passes to its single
 * listener.
 */
package ibm.panoramix;

public interface PickedSpriteInfoListener{ 

public void psiReceive(int azimuth,int fov,int elevation,
 int frame, int xWindow,int yWindow,
 int widthWindow,int heightWindow);
}
