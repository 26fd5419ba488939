// Stand-in for Netscape Navigator's plug-in base class: only what Panoramix calls.
package netscape.plugin;

import netscape.javascript.JSObject;

public class Plugin {
 // The page is showing the plug-in.
 public boolean isActive() { return true; }

 // The page's window: prints each expression that it is handed.
 public JSObject getWindow() {
  return new JSObject() {
   public Object eval(String s) { System.out.println("window: eval " + s); return null; }
   public Object call(String m, Object... args) { return null; }
   public Object getMember(String name) { return null; }
   public void setMember(String name, Object value) {}
   public void removeMember(String name) {}
   public Object getSlot(int index) { return null; }
   public void setSlot(int index, Object value) {}
  };
 }
}
