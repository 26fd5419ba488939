// Stand-in for Netscape Navigator, the browser that loads the plug-in: it creates one Viewer
// for a page that embeds a .pan file, is the page's one applet, and reads the calls that the
// page's scripts and the viewer's user make from standard input, one a line.
import ibm.panoramix.*;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class Navigator implements AppListener, ControlValuesListener, NewSceneListener,
    MaskValueListener, HotLinkPreviewListener, PickedSpriteInfoListener
{
 void say(String name, Object... args) { System.out.println("applet: " + Viewer.call(name, args)); }

 public void SelectItem(String item_num) { say("SelectItem", item_num); }
 public void cReceive(int azimuth, int fov, int elevation) { say("cReceive", azimuth, fov, elevation); }
 public void nReceive(String panFileName) { say("nReceive", panFileName); }
 public void mReceive(int mask_value) { say("mReceive", mask_value); }
 public void pReceive() { say("pReceive"); }
 public void psiReceive(int azimuth, int fov, int elevation, int frame, int xWindow, int yWindow, int widthWindow, int heightWindow) {
  say("psiReceive", azimuth, fov, elevation, frame, xWindow, yWindow, widthWindow, heightWindow);
 }

 public static void main(String[] argv) throws Exception {
  Viewer viewer = new Viewer();
  Navigator applet = new Navigator();
  BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
  String line;
  while ((line = in.readLine()) != null) {
   String[] w = line.trim().split(" +");
   Method m = null;
   for (Method c : Viewer.class.getMethods())
    if (c.getName().equals(w[0]) && c.getParameterCount() == w.length - 1) m = c;
   if (m == null) { System.out.println("no such call: " + line); continue; }
   Class<?>[] t = m.getParameterTypes();
   Object[] args = new Object[t.length];
   try {
    for (int i = 0; i < t.length; i++) {
     String a = w[i + 1];
     args[i] = t[i] == int.class ? Integer.parseInt(a) : t[i] == boolean.class ? Boolean.parseBoolean(a)
      : t[i] == String.class ? (a.equals("null") ? null : a) : applet;
    }
    m.invoke(viewer, args);
   } catch (Exception e) {
    System.out.println(e.getCause() != null ? e.getCause() : e);
   }
  }
  viewer.destroy();
  System.exit(0);
 }
}
