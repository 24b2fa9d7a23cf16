package unnamed;

/**
 * Declares no members; all behaviour comes from BaseSheet.
 */
@kotlin.u767
class BaseSheetStub extends BaseSheet {
}
