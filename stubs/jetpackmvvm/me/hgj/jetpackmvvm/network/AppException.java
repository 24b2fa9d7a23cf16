// Stand-in for JetpackMvvm (com.github.hegaojian:JetpackMvvm:1.2.7, JitPack), written from the app's callers.
package me.hgj.jetpackmvvm.network;

/** The error handed to requestNoCheck's error callback; errorMsg is shown to the user. */
public class AppException extends Exception {
    private final String errorMsg;

    public AppException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        String msg = cause == null ? null : cause.getMessage();
        this.errorMsg = (msg == null || msg.isEmpty())
                ? (cause == null ? "未知错误" : cause.getClass().getSimpleName())
                : msg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
