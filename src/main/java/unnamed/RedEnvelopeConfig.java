package unnamed;

/**
 * Settings of the red-envelope rows: who hears a tap on an envelope.
 */
public class RedEnvelopeConfig {
    final RedEnvelopeView listener;

    public RedEnvelopeConfig(RedEnvelopeView listener) {
        this.listener = listener;
    }
}
