/*
 * Shows toasts through the application context with one shared style: gravity, offsets, an
 * optional text color, and a background color or background resource. showInternal is the common
 * path: it cancels the toast it last showed, builds and styles a new one, keeps it in the static
 * toast field and shows it. The post variants hand this work to a main-thread Handler so they can
 * be called from any thread, while the show variants run on the caller's thread. showViewToast and
 * its raised variant build their own toasts from an Activity, and cancel does not track them.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.garrilix.common.R;
import com.garrilix.common.app.App;

import java.lang.ref.WeakReference;

public final class ToastUtils {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Toast toast;
    private static WeakReference<View> cachedView;
    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int offsetX;
    /**
     * Converts 64 density-independent pixels to pixels and rounds by adding 0.5 before truncating:
     * at density 2.0 this is 128.5, giving 128. It reads App.instance when the class loads, so
     * App.instance must be set before ToastUtils is first used.
     */
    private static int offsetY = (int) (App.instance.getApplicationContext().getResources().getDisplayMetrics().density * 64.0F + 0.5);
    // 0x12000000 表示未设置颜色
    private static int backgroundColor = 0x12000000;
    /**
     * -1 means no background resource; when one is set it takes precedence over backgroundColor.
     */
    private static int backgroundRes = -1;
    /**
     * Uses the same unset marker as backgroundColor.
     */
    private static int textColor = 0x12000000;

    public static void showShort(CharSequence text) {
        showInternal(text, Toast.LENGTH_SHORT);
    }

    public static void showShortResource(@StringRes int resId) {
        showResourceText(resId, Toast.LENGTH_SHORT);
    }

    public static void showShortFormat(String format, Object... args) {
        formatAndShow(format, Toast.LENGTH_SHORT, args);
    }

    public static void showLong(CharSequence text) {
        showInternal(text, Toast.LENGTH_LONG);
    }

    public static void showLongFormat(String format, Object... args) {
        formatAndShow(format, Toast.LENGTH_LONG, args);
    }

    /**
     * 展示自定义的吐司样式
     * @param toastText 吐司提示的文案
     */
    public static void showCustomToast(Activity activity, String toastText) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_toast_custom, null);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(toastText);
        showViewToast(activity, view);
    }

    private static void showInternal(CharSequence text, int duration) {
        // The previous toast is dismissed before the new one is built and shown.
        cancel();
        boolean isExist = false;
        // A cached view that is still alive is reused as the toast's content, and in this branch
        // the text argument is not applied to it.
        if (cachedView != null) {
            View view = cachedView.get();
            if (view != null) {
                toast = new Toast(App.instance.getApplicationContext());
                toast.setView(view);
                toast.setDuration(duration);
                isExist = true;
            }
        }
        if (!isExist) {
            // A set text color is applied as a ForegroundColorSpan across the whole text.
            if (textColor != 0x12000000) {
                SpannableString stringBuilder = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                stringBuilder.setSpan(colorSpan, 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                toast = Toast.makeText(App.instance.getApplicationContext(), stringBuilder, duration);
            } else {
                toast = Toast.makeText(App.instance.getApplicationContext(), text, duration);
            }
        }
        View view = toast.getView();
        // The style is applied on every call because each call creates a fresh Toast.
        if (backgroundRes != -1) {
            view.setBackgroundResource(backgroundRes);
        } else {
            if (backgroundColor != 0x12000000) {
                view.setBackgroundColor(backgroundColor);
            }
        }
        toast.setGravity(gravity, offsetX, offsetY);
        toast.show();
    }

    public static void postLongFormat(final String format, final Object... args) {
        // Posting to the main looper lets these be called from background threads; the Runnable
        // formats and shows the text later, on the main thread.
        if (mainHandler == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                formatAndShow(format, Toast.LENGTH_LONG, args);
            }
        });
    }

    public static void postShortFormat(final String format, final Object... args) {
        if (mainHandler == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                formatAndShow(format, Toast.LENGTH_SHORT, args);
            }
        });
    }

    public static void postLong(final CharSequence text) {
        if (mainHandler == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showInternal(text, Toast.LENGTH_LONG);
            }
        });
    }

    private static void showResourceText(@StringRes int resId, int duration) {
        // getText may return styled text, and toString drops that styling before it is shown.
        showInternal(App.instance.getApplicationContext().getResources().getText(resId).toString(), duration);
    }

    private static void formatAndShow(String format, int duration, Object... args) {
        // String.format uses the default locale, and a bad format or argument throws before the
        // current toast is cancelled.
        showInternal(String.format(format, args), duration);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }


    /**
     * 展示View样式的吐司，区别toast能居中飘
     */
    public static void showViewToast(Activity activity, View view) {
        // A local Toast, not the shared field, so cancel() does not dismiss it; it is centered
        // with no offset.
        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * 展示View样式的吐司，居中并上移
     */
    public static void showViewToastRaised(Activity activity, View view) {
        Toast toast = new Toast(activity);
        // Centered, then moved up 300 pixels.
        toast.setGravity(Gravity.CENTER, 0, -300);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

}
