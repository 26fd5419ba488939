/*
 * Links a Panoramix view to a PixCollab socket connection in both directions. As a listener it
 * turns local control, scene, mask and hot-link preview events into one-line messages with a
 * leading letter, and as a PixCollab it replays decoded peer messages onto the view in
 * HandleRequest. Construction starts the reader thread immediately.
 */
package ibm.panoramix;

// Collaborative shared Panoramix windows

class PanoramixCollab extends PixCollab 
           implements ControlValuesListener,NewSceneListener,
                      HotLinkPreviewListener,MaskValueListener {
  Panoramix pix;
  /**
   * pix is assigned before start(), so HandleRequest, which runs only on that thread, always has a
   * view to call.
   */
  public PanoramixCollab( String _from, int _port, Panoramix _conf ) {
    super( _from, _port );
    pix = _conf;
    System.out.println(" Before starting thread ");
    start();
  }
  /**
   * Runs on the reader thread after PixCollab.run has filled the fields; "n" loads fileName, "t"
   * loads it into textFrame, and any other letter, such as "o", does nothing.
   */
  public void HandleRequest() {
       if( req=='c' ) pix.SetControlValues(par1,par2,par3);
  else if( req=='n' ) pix.PixGetURL(fileName);
  else if( req=='t' ) pix.PixGetURL(fileName,textFrame);
  else if( req=='p' ) pix.ToggleHotLinkPreview();
  else if( req=='m' ) pix.PickAt(par1);
  }
  public void cReceive(int azimuth, int fov, int elevation) {
      System.out.println("cReceive("+azimuth+","+fov+","+elevation);
      // Example: cReceive(10,45,-5) sends "c10 45 -5", which the peer's run parses back into
      // par1=10, par2=45, par3=-5.
      sendMessage("c"+azimuth+" "+fov+" "+elevation);
  }
  public void nReceive(String panFileName) {
      System.out.println("nReceive("+panFileName+")");
      sendMessage("n"+panFileName);
  }
  public void mReceive(int mask_value) {
      System.out.println("mReceive("+mask_value+")");
      sendMessage("m"+mask_value);
  }
  public void pReceive() {
      System.out.println("pReceive()");
      sendMessage("p");
  }
}
