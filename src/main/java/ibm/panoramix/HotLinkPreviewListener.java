/*
 * Argument-free hot-link preview notice; PanoramixCollab forwards it as message "p".
 */
package ibm.panoramix;

public interface HotLinkPreviewListener
{
 public void pReceive();
}
