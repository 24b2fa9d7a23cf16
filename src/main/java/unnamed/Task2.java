/*
 * Task with no arguments or result, run by calling run.
 */
package unnamed;

public interface Task2 {
    void run();
}
