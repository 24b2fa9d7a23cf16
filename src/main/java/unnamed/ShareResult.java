package unnamed;

/**
 * What a ProviderLoader gives back for a context and a layout configurator.
 */
public class ShareResult {
}
