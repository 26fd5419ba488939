// Stand-in for the plug-in's native half, the viewer that draws the .pan scene:
// it prints each call that it gets, and its User... methods play the viewer's user.
package ibm.panoramix;

import java.util.Vector;

public class Viewer extends Panoramix
{
 Vector<ControlValuesListener> cListeners = new Vector<>();
 Vector<NewSceneListener> nListeners = new Vector<>();
 Vector<MaskValueListener> mListeners = new Vector<>();
 Vector<HotLinkPreviewListener> pListeners = new Vector<>();

 public static String call(String name, Object... args) {
  String s = "";
  for (Object a : args) s += (s.length() > 0 ? ", " : "") + a;
  return name + "(" + s + ")";
 }
 void say(String name, Object... args) { System.out.println("viewer: " + call(name, args)); }

 public void SetSpriteOff() { say("SetSpriteOff"); }
 public void SetSpriteOn() { say("SetSpriteOn"); }
 public void SetSpecialRegion(int x, int y, int xwidth, int ywidth, String turnon) { say("SetSpecialRegion", x, y, xwidth, ywidth, turnon); }
 public void AddControlValuesListener(ControlValuesListener l) { say("AddControlValuesListener", l); cListeners.add(l); }
 public void AddControlValuesListenerName(String n) { say("AddControlValuesListenerName", n); }
 public void RemoveControlValuesListener(ControlValuesListener l) { say("RemoveControlValuesListener", l); cListeners.remove(l); }
 public void RemoveControlValuesListenerName(String n) { say("RemoveControlValuesListenerName", n); }
 public void AddNewSceneListener(NewSceneListener l) { say("AddNewSceneListener", l); nListeners.add(l); }
 public void AddNewSceneListenerName(String n) { say("AddNewSceneListenerName", n); }
 public void RemoveNewSceneListener(NewSceneListener l) { say("RemoveNewSceneListener", l); nListeners.remove(l); }
 public void RemoveNewSceneListenerName(String n) { say("RemoveNewSceneListenerName", n); }
 public void AddMaskValueListener(MaskValueListener l) { say("AddMaskValueListener", l); mListeners.add(l); }
 public void RemoveMaskValueListener(MaskValueListener l) { say("RemoveMaskValueListener", l); mListeners.remove(l); }
 public void AddLocalListener(ControlValuesListener l) { say("AddLocalListener", l); }
 public void RemoveLocalListener(ControlValuesListener l) { say("RemoveLocalListener", l); }
 public void AddHotLinkPreviewListener(HotLinkPreviewListener l) { say("AddHotLinkPreviewListener", l); pListeners.add(l); }
 public void AddHotLinkPreviewListenerName(String n) { say("AddHotLinkPreviewListenerName", n); }
 public void RemoveHotLinkPreviewListener(HotLinkPreviewListener l) { say("RemoveHotLinkPreviewListener", l); pListeners.remove(l); }
 public void RemoveHotLinkPreviewListenerName(String n) { say("RemoveHotLinkPreviewListenerName", n); }
 public void HasPickedSpriteInfoListener(boolean value) { say("HasPickedSpriteInfoListener", value); }
 void GetURL(String URLName, String target) { say("GetURL", URLName, target); }
 public void SetControlValues(int azimuth, int fov, int elevation) { say("SetControlValues", azimuth, fov, elevation); }
 public void MoveControlValues(int azimuth, int fov, int elevation, int frame, int xWindow, int yWindow, int widthWindow, int heightWindow) {
  say("MoveControlValues", azimuth, fov, elevation, frame, xWindow, yWindow, widthWindow, heightWindow);
 }
 public void PickAt(int sprite) { say("PickAt", sprite); }
 public void ToggleHotLinkPreview() { say("ToggleHotLinkPreview"); }

 // The viewer's user acts:
 public void UserMoves(int azimuth, int fov, int elevation) {
  for (ControlValuesListener l : cListeners) SendControlValuesToListener(l, azimuth, fov, elevation);
 }
 public void UserOpens(String panFileName) {
  for (NewSceneListener l : nListeners) SendNewSceneToListener(l, panFileName);
 }
 public void UserPoints(int mask_value) {
  for (MaskValueListener l : mListeners) SendMaskValueToListener(l, mask_value);
 }
 public void UserPreviews() {
  for (HotLinkPreviewListener l : pListeners) SendHotLinkPreviewToListener(l);
 }
}
