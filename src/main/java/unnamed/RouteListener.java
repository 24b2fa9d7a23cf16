package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.bean.RtaIsTargetBean;

/**
 * The outcome of the RTA check before the reward home: the answer, or the route to take when it failed.
 */
public interface RouteListener {
    void onRtaResult(@Nullable RtaIsTargetBean data);

    void onRouteDone(@NonNull String pathOrUrl);
}
