/*
 * Receives azimuth, fov and elevation triples; PanoramixCollab relays them as "c" messages.
 */
package ibm.panoramix;

public interface ControlValuesListener
{
 public void cReceive(int azimuth, int fov, int elevation);
}
