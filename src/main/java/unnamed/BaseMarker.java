package unnamed;

/**
 * Has no members. PlaceholderState.getResult declares this as its return type.
 */
@kotlin.u767
public abstract class BaseMarker {}
