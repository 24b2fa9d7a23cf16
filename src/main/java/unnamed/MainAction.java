package unnamed;

import androidx.annotation.RequiresApi;

/**
 * The main step of ConverterProvider's sequence.
 */
@RequiresApi(21)
public class MainAction extends BaseAction {
}
