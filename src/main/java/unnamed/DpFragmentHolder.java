package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Map;

/**
 * Holds the content SDK's short-video feed for a screen: builds it, adds its fragment to a
 * container, pauses and resumes it, and tells the screen's StateListener what the feed does:
 * a new feed position is onProgress(position), a video playing or continuing onStarted, a paused
 * video onPrepared (the screen holds its reward ring as for a video not yet started), a video
 * played to its end onCompleted.
 */
public class DpFragmentHolder {
    private IDPWidget widget;
    private StateListener listener;

    /** Builds the feed; listener may be null. */
    public void attach(StateListener listener) {
        this.listener = listener;
        widget = DrawWidgetFactory.get().createDrawWidget(DPWidgetDrawParams.obtain()
                .adOffset(0)
                .hideClose(true, null)
                .listener(new IDPDrawListener() {
                    @Override
                    public void onDPPageChange(int position, Map<String, Object> map) {
                        if (DpFragmentHolder.this.listener != null) {
                            DpFragmentHolder.this.listener.onProgress(position);
                        }
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        if (DpFragmentHolder.this.listener != null) {
                            DpFragmentHolder.this.listener.onStarted();
                        }
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {
                        if (DpFragmentHolder.this.listener != null) {
                            DpFragmentHolder.this.listener.onStarted();
                        }
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {
                        if (DpFragmentHolder.this.listener != null) {
                            DpFragmentHolder.this.listener.onPrepared();
                        }
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> map) {
                        if (DpFragmentHolder.this.listener != null) {
                            DpFragmentHolder.this.listener.onCompleted();
                        }
                    }
                }));
    }

    /** Adds the feed's fragment to the container (nothing when the SDK was not ready). */
    public void show(FragmentManager manager, int containerId) {
        if (widget == null) {
            return;
        }
        manager.beginTransaction().replace(containerId, widget.getFragment()).commitAllowingStateLoss();
    }

    /** false pauses the feed's video (a dialog or an ad is over it), true lets it play again. */
    @SuppressWarnings("deprecation")
    public void setDpEnabled(boolean enabled) {
        Fragment fragment = getFragment();
        if (fragment != null) {
            fragment.setUserVisibleHint(enabled);
        }
    }

    public Fragment getFragment() {
        return widget == null ? null : widget.getFragment();
    }
}
