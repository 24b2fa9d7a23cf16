/*
 * Wraps one object value supplied at construction in a private field.
 */
package unnamed;

@kotlin.Metadata
public final class TaggedValue {

    private Object value;

    public TaggedValue(String tag, Object value) {
        this.value = value;
    }
}
