/*
 * Single-method callback that receives a long timestamp.
 */
package unnamed;

public interface TimeEventListener {
  void onTimeEvent(long timeStamp);
}
