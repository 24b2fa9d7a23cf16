package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(value = Build.VERSION_CODES.LOLLIPOP)
public class ConverterProvider extends CaptureAction {
    /**
     * Built once per instance, so every getCaptureCallback call returns the same object.
     */
    private final Action factory = Compositions.sequential(
        new PreAction(),
        new MainAction(),
        new PostAction()
    );

    @Override
    public @NonNull Action getCaptureCallback() {
        return factory;
    }
}
