package unnamed;

/**
 * A unit of work to run.
 */
public interface Task {

    /**
     * Runs the task.
     */
    void execute();
}
