package unnamed;

/**
 * What runs a BaseAction: the camera engine side the action is started with.
 */
public interface ActionHolder {
}
