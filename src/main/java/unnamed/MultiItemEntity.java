/*
 * Items implement this to report their integer item type.
 */
package unnamed;

@kotlin.Metadata
public interface MultiItemEntity {
    int getItemType();
}
