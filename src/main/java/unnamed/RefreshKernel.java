package unnamed;

/**
 * Gives access to the refresh layout it drives.
 */
public interface RefreshKernel {
    LayoutConfigurator getRefreshLayout();
}
