/*
 * A section whose prepare sets type 2, empty data and zero length.
 */
package unnamed;

public final class DefaultSection extends PayloadSection {
    @Override
    public void prepare() throws Exception {
        type = 2;
        data = new byte[0];
        length = 0;
    }
}
