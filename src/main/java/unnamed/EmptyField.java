package unnamed;

/**
 * An extra field with no data.
 */
public final class EmptyField extends LengthPrefixedField {
    @Override
    public void prepare() throws Exception {
        data = new byte[0];
        length = 0;
    }
}
