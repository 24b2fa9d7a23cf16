package unnamed;

/**
 * The two answers of the first-run agreement dialog.
 */
public interface ExitDialogListener {
    void onCancel();

    void onAgree();
}
