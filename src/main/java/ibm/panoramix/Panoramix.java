/*
 * Netscape plugin object for viewing panoramas: most view controls and listener registrations are
 * native methods, while the Java side forwards events to listeners and runs the collaboration
 * link. PixSetPixServer sets the host and port that PixSetCollaboration(true) later uses to build
 * a PanoramixCollab, which is then added as control-values, new-scene, hot-link preview and mask
 * listener. PixSetCollaboration(false) removes those four registrations, tells the peer "o",
 * closes the socket and stops the thread; destroy always does this. The app and picked-sprite
 * listeners are kept in static fields, so all instances share one slot of each.
 */
package ibm.panoramix;

import netscape.javascript.JSObject;
import netscape.plugin.Plugin;

// Panoramix - Netscape plugin to view .pan files

public class Panoramix extends Plugin
{
 // These methods are implemented in native code, and are  
 // called to alter the behavior of Panoramix: 
 public native void SetSpriteOff();
 public native void SetSpriteOn();
 public native void SetSpecialRegion(int x, int y, int xwidth, int ywidth, String turnon);

 // private members
 private PanoramixCollab collab;
 /**
  * Default collaboration server; PixSetPixServer replaces both fields, and only a later
  * PixSetCollaboration(true) picks up the new values, so changing them while a link is open leaves
  * that link alone.
  */
 private String        PixServerName = "203.0.113.10";
 private int           PixServerPort = 9999;

 // These methods are used to add listeners:
 public native void AddControlValuesListener(ControlValuesListener theApplet);
 public native void AddControlValuesListenerName(String LabelName);
 public native void RemoveControlValuesListener(ControlValuesListener theApplet);
 public native void RemoveControlValuesListenerName(String LabelName);
 public native void AddNewSceneListener(NewSceneListener theApplet);
 public native void AddNewSceneListenerName(String LabelName);
 public native void RemoveNewSceneListener(NewSceneListener theApplet);
 public native void RemoveNewSceneListenerName(String LabelName);
 public native void AddMaskValueListener(MaskValueListener theApplet);
 public native void RemoveMaskValueListener(MaskValueListener theApplet);
 public native void AddLocalListener(ControlValuesListener theApplet);
 public native void RemoveLocalListener(ControlValuesListener theApplet);
 public native void AddHotLinkPreviewListener(HotLinkPreviewListener theApplet);
 public native void AddHotLinkPreviewListenerName(String LabelName);
 public native void RemoveHotLinkPreviewListener(HotLinkPreviewListener theApplet);
 public native void RemoveHotLinkPreviewListenerName(String LabelName);
 /**
  * Called with true by AddPickedSpriteInfoListener and with false by
  * RemovePickedSpriteInfoListener, right after psi_listener is set or cleared.
  */
 public native void HasPickedSpriteInfoListener(boolean value);

 // Implemented in native code; loads the URL with the
 // specified name into the given target
 native void GetURL(String URLName,String target);
 
 /**
  * Loads a URL with a null target; PanoramixCollab uses this form to replay an "n" message from
  * the peer.
  */
 public void PixGetURL(String url_name) {
  System.out.println("PixGetURL("+url_name+")");
  GetURL(url_name,null);
 }

 /**
  * Two-argument form used to replay a "t" message, passing the peer's frame name as the target.
  */
 public void PixGetURL(String url_name,String target) {
  System.out.println("PixGetURL("+url_name+", "+target+")");
  GetURL(url_name,target);
 }
 /**
  * Static, so one registered listener serves every Panoramix instance and a second Add replaces
  * the first.
  */
 static PickedSpriteInfoListener psi_listener;
 static AppListener app_listener;
 
 public Panoramix() {
  System.out.println("In Panoramix()\n");
 }

 /**
  * Collaboration is switched off first so the socket thread and its listener registrations do not
  * outlive the plugin.
  */
 public void destroy() {
  System.out.println("In Panoramix.destroy()");
  PixSetCollaboration(false);
  if (isActive()) {
   System.out.println("plugin is still active");
  } else {
   System.out.println("plugin is not active");
  }
 }

 public void active() {
  System.out.println("In Panoramix.active()");
  if (isActive()) {
   System.out.println("plugin is still active");
  } else {
   System.out.println("plugin is not active");
  }
 }

 /**
  * Evaluates the given string as JavaScript in the browser window returned by getWindow.
  */
 public void SendInfo2Applet(String JSexpr)
 {
  JSObject window = getWindow();
  System.out.println("Panoramic.SendInfo2Applet() - JSexpr=" + JSexpr);
  window.eval(JSexpr);
 }

 public void AddAppListener(AppListener theApplet)
 {app_listener = theApplet;}

 /**
  * The argument is ignored; whatever listener is registered is cleared.
  */
 public void RemoveAppListener(AppListener theApplet)
 {app_listener = null;}

public void AddPickedSpriteInfoListener(PickedSpriteInfoListener theApplet)
{
 psi_listener = theApplet;
 // Now tell the native code to send all PickedSpriteInfo
 // information to the listener
 HasPickedSpriteInfoListener(true);
}

public void RemovePickedSpriteInfoListener(PickedSpriteInfoListener theApplet)
{
 psi_listener = null;
 // Now tell the native code NOT to send all PickedSpriteInfo
 // information to the listener
 HasPickedSpriteInfoListener(false);
}

/**
 * Forwards to the listener passed in, so the caller picks the recipient rather than a stored
 * field.
 */
public void SendControlValuesToListener(ControlValuesListener theApplet,int azimuth,int fov,int elevation) {
    System.out.println("In Panoramic.SendControlValuesToListener()");
    theApplet.cReceive(azimuth,fov,elevation);
}

public void SendMsgToPickedSpriteInfoListener(int azimuth,int fov,int elevation,int frame,int xWindow,int yWindow,int widthWindow,int heightWindow) {
 System.out.println("In Panoramic.SendMsgToPickedSpriteInfoListener("+
  azimuth+", "+fov+", "+elevation+", "+frame+", "+xWindow+", "+yWindow+
  ", "+widthWindow+", "+heightWindow+")");
 // Expects a prior AddPickedSpriteInfoListener call, since psi_listener is otherwise null.
 psi_listener.psiReceive(azimuth,fov,elevation,frame,xWindow,yWindow,widthWindow,heightWindow);
}

public void SendMsgToAppListener(String item_num) {
    System.out.println("In Panoramic.SendMsgToAppListener()");
    // Expects a prior AddAppListener call, since app_listener is otherwise null.
    app_listener.SelectItem(item_num);
} 

public void SendMaskValueToListener(MaskValueListener theApplet,int mask_value) {
    System.out.println("In Panoramic.SendMaskValueToListener()");
    theApplet.mReceive(mask_value);
}

public void SendNewSceneToListener(NewSceneListener theApplet, String panFileName) {
    System.out.println("In Panoramic.SendNewSceneToListener()");
    theApplet.nReceive(panFileName);
}

public void SendHotLinkPreviewToListener(HotLinkPreviewListener theApplet) {
    System.out.println("In Panoramic.SendHotLinkPreviewToListener()");
    theApplet.pReceive();
}

/**
 * PanoramixCollab.HandleRequest calls SetControlValues, PickAt and ToggleHotLinkPreview to replay
 * "c", "m" and "p" messages from the peer.
 */
public native void SetControlValues(int azimuth,int fov,int elevation);

public native void MoveControlValues(int azimuth,int fov,int elevation,int frame,int xWindow,int yWindow,int widthWindow,int heightWindow);

public native void PickAt(int sprite);

public native void ToggleHotLinkPreview();

/**
 * Accepts "host" or "host:port" and splits at the first colon; a null argument changes nothing.
 * Example: " abc " with the port at 9999 becomes "abc:9999", giving name abc and port 9999, while
 * "abc:80" sets port 80, which then stays for later calls without a port.
 */
public void PixSetPixServer(String str){
    if (str!=null) {
      String aServer = str.trim();
      if( aServer.indexOf( ':' )<0 ) aServer += ":" + PixServerPort; // the port stays
      int colonP = aServer.indexOf( ':' );
      PixServerName = aServer.substring( 0, colonP );
      PixServerPort = Integer.parseInt( aServer.substring( colonP + 1 ) );
      System.out.println("in PixSetPixServer("+str+"): PixServerName is "+
        PixServerName + " PixServerPort=" + PixServerPort );
    }
}

/**
 * Only a real change acts: true with a link already open, or false with none, does nothing.
 */
public void PixSetCollaboration( boolean onOff ) {
    System.out.println("got in PixSetCollaboration()");
    if( collab == null && onOff ) {
      System.out.println("PixSetCollaboration(true)");
      // The constructor starts the socket thread at once, but the connection opens asynchronously,
      // so events arriving before it connects are dropped by sendMessage.
      collab = new PanoramixCollab( PixServerName, PixServerPort, this );
      AddControlValuesListener(collab);
      AddNewSceneListener(collab);
      AddHotLinkPreviewListener(collab);
      AddMaskValueListener(collab);
    }
    if( collab != null && !onOff ) {
      System.out.println("PixSetCollaboration(false)");
      RemoveControlValuesListener(collab);
      RemoveNewSceneListener(collab);
      RemoveHotLinkPreviewListener(collab);
      RemoveMaskValueListener(collab);
      // The "o" goes out before the socket closes, while the output stream still works.
      collab.sendMessage("o");
      // Closing the socket makes the reader thread's blocked readLine fail, ending its loop before
      // stop is called.
      if( collab.server!=null ) try { collab.server.close(); } catch( java.io.IOException e ) {}
      collab.stop();
      collab = null;
    }
}

}
