/*
 * Receives a scene file name, which PanoramixCollab shares as an "n" message.
 */
package ibm.panoramix;

public interface NewSceneListener
{
 public void nReceive(String panFileName);
}
