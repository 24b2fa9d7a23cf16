package unnamed;

/**
 * Base of the sheet classes; it declares nothing.
 */
public class BaseSheet {
}
