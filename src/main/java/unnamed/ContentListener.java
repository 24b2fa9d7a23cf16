/*
 * Callback interface with paired start and end notifications, taking no arguments.
 */
package unnamed;

@kotlin.Metadata
public interface ContentListener {
    void onStart();

    void onEnd();
}
