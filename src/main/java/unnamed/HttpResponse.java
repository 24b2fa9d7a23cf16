package unnamed;

/**
 * The reply to an HttpClient request.
 */
public class HttpResponse {
}
