/*
 * Replaces the Panoramix methods that reach the native viewer with ones that log a call string. It
 * implements every listener interface, so it can also be handed in as the page's applet. Tests
 * read the log back through next, in the order the calls arrived.
 */
package ibm.panoramix;

import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

// Plays the native half and the page's applet: records each call that reaches it.
class Recorder extends Panoramix implements AppListener, ControlValuesListener, NewSceneListener,
    MaskValueListener, HotLinkPreviewListener, PickedSpriteInfoListener
{
 /**
  * A blocking queue, so calls recorded on any thread can be awaited from the test thread.
  */
 LinkedBlockingQueue<String> calls = new LinkedBlockingQueue<>();
 /**
  * All four Add methods share this one list and keep duplicates, and each Remove drops one
  * occurrence. One collaborator added four times therefore leaves an empty list after four
  * removes.
  */
 Vector<Object> listeners = new Vector<>();

 void rec(String s) { calls.add(s); }
 /**
  * Gives null after five seconds with no call, so a missing call fails its assertion instead of
  * blocking.
  */
 String next() throws InterruptedException { return calls.poll(5, TimeUnit.SECONDS); }

 void GetURL(String URLName, String target) { rec("GetURL(" + URLName + ", " + target + ")"); }
 public void HasPickedSpriteInfoListener(boolean value) { rec("HasPickedSpriteInfoListener(" + value + ")"); }
 public void SetControlValues(int a, int f, int e) { rec("SetControlValues(" + a + ", " + f + ", " + e + ")"); }
 public void PickAt(int sprite) { rec("PickAt(" + sprite + ")"); }
 public void ToggleHotLinkPreview() { rec("ToggleHotLinkPreview()"); }
 public void AddControlValuesListener(ControlValuesListener l) { listeners.add(l); }
 public void RemoveControlValuesListener(ControlValuesListener l) { listeners.remove(l); }
 public void AddNewSceneListener(NewSceneListener l) { listeners.add(l); }
 public void RemoveNewSceneListener(NewSceneListener l) { listeners.remove(l); }
 public void AddMaskValueListener(MaskValueListener l) { listeners.add(l); }
 public void RemoveMaskValueListener(MaskValueListener l) { listeners.remove(l); }
 public void AddHotLinkPreviewListener(HotLinkPreviewListener l) { listeners.add(l); }
 public void RemoveHotLinkPreviewListener(HotLinkPreviewListener l) { listeners.remove(l); }

 public void SelectItem(String item_num) { rec("SelectItem(" + item_num + ")"); }
 public void cReceive(int a, int f, int e) { rec("cReceive(" + a + ", " + f + ", " + e + ")"); }
 public void nReceive(String panFileName) { rec("nReceive(" + panFileName + ")"); }
 public void mReceive(int mask_value) { rec("mReceive(" + mask_value + ")"); }
 public void pReceive() { rec("pReceive()"); }
 public void psiReceive(int a, int f, int e, int fr, int x, int y, int w, int h) {
  rec("psiReceive(" + a + ", " + f + ", " + e + ", " + fr + ", " + x + ", " + y + ", " + w + ", " + h + ")");
 }
}
