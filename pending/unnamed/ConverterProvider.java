package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(value = Build.VERSION_CODES.LOLLIPOP)
public class ConverterProvider extends CaptureAction {
    /**
     * Built once per instance, so every getConverterFactory call returns the same object.
     */
    private final Action factory = Compositions.delayed(
        new PreAction(),
        new MainAction(),
        new PostAction()
    );

    @Override
    public @NonNull Action getConverterFactory() {
        return factory;
    }
}
