/*
 * Kotlin-metadata class declaring final reset, getResult, isReady, setState and release; each
 * shown body throws NullPointerException through throw null.
 */
package unnamed;

@kotlin.Metadata
public class PlaceholderState {

    public final void reset() {
        throw null;
    }

    public final BaseMarker getResult() {
        throw null;
    }


    public final boolean isReady() {
        throw null;
    }

    public final void setState(int state) {
        throw null;
    }

    public final void release() {
        throw null;
    }
}
