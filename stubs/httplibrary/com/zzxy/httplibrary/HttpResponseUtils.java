// Stand-in for the in-house HTTP library com.zzxy.httplibrary (no public artifact), written from the
// app's callers: whether an OkHttp response succeeded.
package com.zzxy.httplibrary;

import okhttp3.Response;

public class HttpResponseUtils {
    public static boolean isSuccessful(Response response) {
        return response.isSuccessful();
    }
}
