/*
 * Checks the Panoramix calls that need no Pix server. A Recorder stands in for both the native
 * half and the page's applet, so each call that crosses over is read back from its queue in order.
 */
package ibm.panoramix;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class PanoramixTest
{
 Recorder p = new Recorder();

 @Test public void pixGetURLLoadsIntoItselfOrTheTarget() throws Exception {
  // With no target, GetURL gets a null target.
  p.PixGetURL("scene2.pan");
  p.PixGetURL("info.html", "textframe");
  assertEquals("GetURL(scene2.pan, null)", p.next());
  assertEquals("GetURL(info.html, textframe)", p.next());
 }

 @Test public void sendInfo2AppletEvalsInTheWindow() {
  // The stub plug-in window prints each eval, so standard output is captured and put back in
  // finally, even if the call throws.
  PrintStream out = System.out;
  ByteArrayOutputStream b = new ByteArrayOutputStream();
  System.setOut(new PrintStream(b, true));
  try { p.SendInfo2Applet("alert('hi')"); } finally { System.setOut(out); }
  assertTrue(b.toString().contains("window: eval alert('hi')"));
 }

 @Test public void appListenerGetsTheItem() throws Exception {
  p.AddAppListener(p);
  p.SendMsgToAppListener("7");
  assertEquals("SelectItem(7)", p.next());
 }

 @Test public void pickedSpriteInfoListenerComesAndGoes() throws Exception {
  // Adding the listener sends true to the native half, and removing it sends false.
  p.AddPickedSpriteInfoListener(p);
  assertEquals("HasPickedSpriteInfoListener(true)", p.next());
  p.SendMsgToPickedSpriteInfoListener(1, 2, 3, 4, 5, 6, 7, 8);
  assertEquals("psiReceive(1, 2, 3, 4, 5, 6, 7, 8)", p.next());
  p.RemovePickedSpriteInfoListener(p);
  assertEquals("HasPickedSpriteInfoListener(false)", p.next());
 }

 @Test public void sendToListenerReachesTheGivenListener() throws Exception {
  // The Recorder is passed as its own listener, so each send comes back as the matching receive
  // call.
  p.SendControlValuesToListener(p, 10, 20, 30);
  p.SendNewSceneToListener(p, "b.pan");
  p.SendMaskValueToListener(p, 5);
  p.SendHotLinkPreviewToListener(p);
  assertEquals("cReceive(10, 20, 30)", p.next());
  assertEquals("nReceive(b.pan)", p.next());
  assertEquals("mReceive(5)", p.next());
  assertEquals("pReceive()", p.next());
 }
}
