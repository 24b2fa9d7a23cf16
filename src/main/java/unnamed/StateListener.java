/*
 * Callbacks for a task's lifecycle: prepare, start, progress, pause, resume and completion.
 */
package unnamed;

public interface StateListener {

    void onPrepared();

    void onStarted();

    void onProgress(int progress);

    void onPaused();

    void onResumed();

    void onCompleted();
}
