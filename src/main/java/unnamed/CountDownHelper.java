package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The "send code" button's wait: for the given seconds the button is disabled and shows the seconds
 * left, then it is enabled again with its own text.
 */
public class CountDownHelper {
    private final TextView view;
    private final int seconds;
    private CountDownTimer timer;
    private CharSequence text;

    public CountDownHelper(TextView view, int seconds) {
        this.view = view;
        this.seconds = seconds;
    }

    public void start() {
        cancel();
        text = view.getText();
        view.setEnabled(false);
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(text);
                timer = null;
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            view.setEnabled(true);
            view.setText(text);
        }
    }
}
