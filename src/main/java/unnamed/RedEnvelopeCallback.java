package unnamed;

/**
 * What RedEnvelopesView asks of its owner: load the group (100 replace, 101 prepend, 102 append),
 * and send the chat message the user just added at the end of the list.
 */
public interface RedEnvelopeCallback {
    void load(int model);

    void onMessageSent();
}
