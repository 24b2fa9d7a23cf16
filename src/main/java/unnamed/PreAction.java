package unnamed;

import androidx.annotation.RequiresApi;

/**
 * The pre step of ConverterProvider's sequence.
 */
@RequiresApi(21)
public class PreAction extends BaseAction {
}
