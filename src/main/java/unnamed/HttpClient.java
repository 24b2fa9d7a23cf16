package unnamed;

import java.util.Map;

/**
 * Transport for POST with a byte body and GET; headers are string pairs.
 */
public interface HttpClient {

    /**
     * post请求
     * @param url    请求URL
     * @param content  请求内容
     * @param headers  请求的Headers
     * @return  响应
     */
    HttpResponse postRequest(String url, byte[] content, Map<String,String> headers);

    /**
     * get请求
     * @param url    请求URL
     * @param headers  请求的Headers
     * @return  响应
     */
    HttpResponse getRequest(String url, Map<String,String> headers);

}
