/*
 * Package-private subclass of BaseSheet that declares no members of its own.
 */
package unnamed;

@kotlin.Metadata
class BaseSheetStub extends BaseSheet {
}
