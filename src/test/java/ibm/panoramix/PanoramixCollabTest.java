/*
 * Acts as the Pix server on a loopback socket and checks the Recorder's collaboration link in both
 * directions. Lines written to the socket must come out as calls on the Recorder. User acts sent
 * to the collaborator must each arrive as one line, and ending collaboration must unregister the
 * collaborator and send "o".
 */
package ibm.panoramix;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The test plays the Pix server.
public class PanoramixCollabTest
{
 Recorder p = new Recorder();
 ServerSocket server;
 Socket link;
 BufferedReader in;
 PrintStream out;

 @Before public void connect() throws Exception {
  // Port 0 takes any free port, and the loopback address keeps the server local.
  server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
  // Accept here and reads on the link time out after five seconds, so a missing connection or line
  // fails the test instead of hanging it.
  server.setSoTimeout(5000);
  // The address is padded with spaces, and the accept below still gets the connection.
  p.PixSetPixServer(" 127.0.0.1:" + server.getLocalPort() + " ");
  p.PixSetCollaboration(true);
  link = server.accept();
  link.setSoTimeout(5000);
  in = new BufferedReader(new InputStreamReader(link.getInputStream()));
  out = new PrintStream(link.getOutputStream(), true);
 }

 @After public void close() throws Exception {
  link.close();
  server.close();
 }

 @Test public void serverLinesReachTheViewer() throws Exception {
  // The blank line must give no call, since each expectation below follows directly on the last;
  // "tinfo.html textframe" splits at its space into URL and target.
  out.print("c10 20 30\n\nna.pan\ntinfo.html textframe\ntb.pan\np\nm5\n");
  out.flush();
  assertEquals("SetControlValues(10, 20, 30)", p.next());
  assertEquals("GetURL(a.pan, null)", p.next());
  assertEquals("GetURL(info.html, textframe)", p.next());
  assertEquals("GetURL(b.pan, null)", p.next());
  assertEquals("ToggleHotLinkPreview()", p.next());
  assertEquals("PickAt(5)", p.next());
 }

 @Test public void userActsGoToTheServerUntilCollaborationEnds() throws Exception {
  out.println("p");
  assertEquals("ToggleHotLinkPreview()", p.next()); // the link is up both ways
  // Switching on again while already on must not register a second collaborator: four entries, all
  // the same object.
  p.PixSetCollaboration(true);
  assertEquals(4, p.listeners.size());
  PanoramixCollab c = (PanoramixCollab) p.listeners.get(0);
  for (Object l : p.listeners) assertSame(c, l);
  // Calling the Send methods with the collaborator stands in for the viewer's user.
  p.SendControlValuesToListener(c, 1, 2, 3);
  p.SendNewSceneToListener(c, "a.pan");
  p.SendMaskValueToListener(c, 4);
  p.SendHotLinkPreviewToListener(c);
  assertEquals("c1 2 3", in.readLine());
  assertEquals("na.pan", in.readLine());
  assertEquals("m4", in.readLine());
  assertEquals("p", in.readLine());
  p.PixSetCollaboration(false);
  assertTrue(p.listeners.isEmpty());
  assertEquals("o", in.readLine());
 }

 @Test public void userActsWithoutALinkAreDropped() throws Exception {
  ServerSocket none = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
  none.close();
  Recorder q = new Recorder();
  q.PixSetPixServer("127.0.0.1:" + none.getLocalPort());
  q.PixSetCollaboration(true);
  // The port was closed above, so the connection should be refused and no link exists; the send
  // below must pass without an exception, and switching off must still unregister.
  PanoramixCollab c = (PanoramixCollab) q.listeners.get(0);
  c.join(5000);
  q.SendControlValuesToListener(c, 1, 2, 3);
  q.PixSetCollaboration(false);
  assertTrue(q.listeners.isEmpty());
 }
}
