package unnamed;

import com.garrilix.common.bean.redenvelope.EnvelopeAwardResultBean;

/**
 * Hears what a tapped red envelope holds (EnvelopeAwardCallback).
 */
public interface EnvelopeAwardListener {
    void onError(String msg);

    void onSuccess(EnvelopeAwardResultBean bean);
}
