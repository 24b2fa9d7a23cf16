package unnamed;

import androidx.annotation.RequiresApi;

/**
 * The post step of ConverterProvider's sequence.
 */
@RequiresApi(21)
public class PostAction extends BaseAction {
}
