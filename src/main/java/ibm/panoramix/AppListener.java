/*
 * Receives item selections that Panoramix.SendMsgToAppListener forwards as one string.
 */
package ibm.panoramix;

public interface AppListener
{ 
 public void SelectItem(String item_num);
}
