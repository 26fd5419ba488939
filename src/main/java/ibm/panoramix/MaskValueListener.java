/*
 * Receives one integer mask value; PanoramixCollab shares it as an "m" message.
 */
package ibm.panoramix;

public interface MaskValueListener
{
 public void mReceive(int mask_value);
}
