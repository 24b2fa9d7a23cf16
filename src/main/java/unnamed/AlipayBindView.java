package unnamed;

/**
 * Hears the outcome of AlipayBinder.
 */
public interface AlipayBindView {
    void onAlipayBindSuccess();

    void onAlipayBindFailed(String errorMsg);
}
