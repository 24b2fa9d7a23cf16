/*
 * Lets a request opt into having its cacheable response stored without expiry by carrying a marker
 * header, which never reaches the server.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NemoCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // the "HEADER" marker only tags the request and is stripped before sending
        boolean isNeedNemoCacheResponse = "NemoCacheResponse".equals(request.header("HEADER"));
        request = request.newBuilder()
                .removeHeader("HEADER")
                .build();

        Response response = chain.proceed(request);
        // tagged responses are rewritten to be cacheable without expiry
        if(com.zzxy.httplibrary.HttpCacheUtils.isCacheable(response) && isNeedNemoCacheResponse){
            // OkHttp's cache only stores responses to GET requests, so the attached request is
            // replaced by a bodiless GET copy.
            Request newRequest = request.newBuilder()
                    .method("GET", null)
                    .build();
            // Integer.MAX_VALUE seconds, about 68 years, keeps the stored entry fresh for
            // practical purposes.
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + Integer.MAX_VALUE)
                    .request(newRequest)
                    .build();
        }

        return response;
    }
}
