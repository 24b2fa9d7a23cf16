/*
 * Empty abstract class with Kotlin metadata; PlaceholderState.getResult returns this type.
 */
package unnamed;

@kotlin.Metadata
public abstract class BaseMarker {}
