// Stand-in for the in-house HTTP library com.zzxy.httplibrary (no public artifact), written from the
// app's callers: the server's reply envelope {status, msg, result, data}; status 200 is success.
package com.zzxy.httplibrary;

public class QdResponse {
    private int status;
    private String msg;
    private Object result;
    private Object data;

    public boolean isSuccess() {
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }

    public Object getData() {
        return data;
    }
}
