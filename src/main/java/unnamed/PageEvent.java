package unnamed;

/**
 * A page view: page name, time on the page (-1 while it lasts), the page before it, and whether
 * the page was returned to (backFlag 1) or opened afresh (0).
 */
public class PageEvent extends BaseEvent {
    public String name;
    public long duration;
    public String referrer;
    public int backFlag;
}
