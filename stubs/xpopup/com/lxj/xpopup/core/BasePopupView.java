// Stand-in for XPopup (com.github.li-xiaojun:XPopup), written from the app's callers.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Base of every popup. A popup is a full-window overlay view: show() adds it to the hosting
 * activity's window decor view (so it lies on top of the activity content and can be found by
 * walking {@code activity.getWindow().getDecorView()}), dismiss() removes it again.
 *
 * <p>The overlay carries the dim colour (hasShadowBg / shadowBgColor) and holds one content
 * container; the container is placed by the subclass (centre, bottom, next to the anchor, or the
 * whole window) and holds the implementation view inflated from {@link #getImplLayoutId()}.
 *
 * <p>Lifecycle: on the first show the implementation view is inflated and {@link #onCreate()}
 * runs once; then {@link #beforeShow()} and, once shown, {@link #onShow()}. After dismiss()
 * {@link #onDismiss()} runs. The popup is also a {@link LifecycleOwner}: CREATED after onCreate,
 * RESUMED while shown, CREATED again after dismiss, DESTROYED after dismiss when
 * isDestroyOnDismiss is set or when the hosting activity is destroyed. Everything runs
 * synchronously on the calling (main) thread.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private enum State { Dismiss, Showing, Show, Dismissing }

    /** Options from XPopup.Builder; null until a builder hands them over (defaults are used). */
    public PopupInfo popupInfo;

    private final FrameLayout contentContainer;
    private View implView;
    private boolean created;
    private State state = State.Dismiss;
    private LifecycleRegistry lifecycleRegistry;
    private OnBackPressedCallback backCallback;
    private Lifecycle hostLifecycle;
    private LifecycleEventObserver hostObserver;

    public BasePopupView(Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        contentContainer = new ContentContainer(context);
        contentContainer.setClickable(false);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Layout of the implementation view; 0 means the popup builds its own views in onCreate. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, before the first show, with the implementation view already inflated. */
    protected void onCreate() {
    }

    /** Runs on every show, after onCreate and before the popup counts as shown. */
    protected void beforeShow() {
    }

    /** Runs on every show once the popup is shown. */
    protected void onShow() {
    }

    /** Runs after the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** Maximum content height in px; 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Content width in px from the builder's popupWidth; 0 means the type's default. */
    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    /** Content height in px from the builder's popupHeight; 0 means the type's default. */
    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    /** The view inflated from getImplLayoutId() (null before the first show). */
    public View getPopupImplView() {
        return implView;
    }

    /** True while the popup is shown. */
    public boolean isShow() {
        return state == State.Show;
    }

    /** True when the popup is not shown (never shown, or dismissed). */
    public boolean isDismiss() {
        return state == State.Dismiss;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Shows the popup on top of the hosting activity's window. Does nothing when it is already
     * shown or when its context does not lead to a live activity.
     */
    public BasePopupView show() {
        if (state == State.Show || state == State.Showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        state = State.Showing;

        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        contentContainer.setLayoutParams(contentLayoutParams());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            implView = layoutId != 0
                    ? LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, false)
                    : new FrameLayout(getContext());
            contentContainer.addView(implView);
            prepareImplView(implView);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
        }
        if (state != State.Showing) return this; // dismissed from onCreate
        beforeShow();
        if (state != State.Showing) return this; // dismissed from beforeShow

        watchHost(activity);
        state = State.Show;
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        return this;
    }

    /** Removes the popup from the window and calls onDismiss(). Does nothing when not shown. */
    public void dismiss() {
        if (state == State.Dismiss || state == State.Dismissing) return;
        state = State.Dismissing;
        unwatchHost();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        state = State.Dismiss;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss && state == State.Dismiss) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    // ---- placement hooks for the popup types of this package ----

    /** The container that holds the implementation view. */
    FrameLayout getContentContainer() {
        return contentContainer;
    }

    /** Where the content container goes inside the overlay; the default fills the window. */
    LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Adjusts the implementation view's layout params once it is inflated. */
    void prepareImplView(View impl) {
    }

    /** Called after each layout pass while the popup is shown (AttachPopupView moves its content). */
    void onContentLaidOut(View content) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (state == State.Show || state == State.Showing) onContentLaidOut(contentContainer);
    }

    // ---- touch outside and back press ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo == null || state != State.Show) return true;
        if (isInside(contentContainer, event)) return true;
        boolean through = popupInfo.isClickThrough || popupInfo.isTouchThrough;
        int action = event.getActionMasked();
        boolean dismissOutside = Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside);
        if (through) {
            // Touches outside go on to the views below the popup.
            if (action == MotionEvent.ACTION_DOWN && dismissOutside) dismiss();
            return false;
        }
        if (action == MotionEvent.ACTION_UP && dismissOutside) dismiss();
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only reached for activities without an OnBackPressedDispatcher (see watchHost).
        if (backCallback == null && state == State.Show && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) handleBackPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void handleBackPressed() {
        if (popupInfo != null && Boolean.TRUE.equals(popupInfo.dismissOnBackPressed)) dismiss();
    }

    private static boolean isInside(View v, MotionEvent e) {
        float x = e.getX(), y = e.getY();
        return x >= v.getX() && x < v.getX() + v.getWidth() && y >= v.getY() && y < v.getY() + v.getHeight();
    }

    /** While shown, back presses reach the popup first, and the host's destruction dismisses it. */
    private void watchHost(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBackPressed();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (activity instanceof LifecycleOwner && hostObserver == null) {
            hostLifecycle = ((LifecycleOwner) activity).getLifecycle();
            hostObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                    if (lifecycleRegistry.getCurrentState() != Lifecycle.State.INITIALIZED) {
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    }
                }
            };
            hostLifecycle.addObserver(hostObserver);
        }
    }

    private void unwatchHost() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (hostLifecycle != null && hostObserver != null) {
            hostLifecycle.removeObserver(hostObserver);
        }
        hostLifecycle = null;
        hostObserver = null;
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            if (!(context instanceof ContextWrapper)) return null;
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) return null;
            context = base;
        }
        return null;
    }

    static LayoutParams sized(int width, int height, int gravity) {
        LayoutParams lp = new LayoutParams(width, height);
        lp.gravity = gravity;
        return lp;
    }

    static void centerIfUnset(View impl) {
        ViewGroup.LayoutParams lp = impl.getLayoutParams();
        if (lp instanceof LayoutParams && ((LayoutParams) lp).gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            ((LayoutParams) lp).gravity = Gravity.CENTER;
        }
    }

    /** Content container that keeps to the builder's maxWidth and to getMaxHeight(). */
    private final class ContentContainer extends FrameLayout {
        ContentContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxW = popupInfo == null ? 0 : popupInfo.maxWidth;
            int maxH = getMaxHeight();
            super.onMeasure(cap(widthMeasureSpec, maxW), cap(heightMeasureSpec, maxH));
        }

        private int cap(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return size > max ? MeasureSpec.makeMeasureSpec(max, mode) : spec;
        }
    }
}
