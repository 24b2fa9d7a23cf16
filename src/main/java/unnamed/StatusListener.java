/*
 * Receives status either as a code with a message or as text.
 */
package unnamed;

/**
 * 状态通知监听
 */
public interface StatusListener {
    void onStatusCode(int status, String msg);
    void onStatus(String status);
}
