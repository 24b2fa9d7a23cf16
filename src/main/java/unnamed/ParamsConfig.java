package unnamed;

import android.content.Context;

import com.apm.insight.CommonParamsProvider;

/**
 * The crash SDK's parameter setup: the app context and the provider of common params.
 */
public class ParamsConfig {
    public final Context context;
    public final CommonParamsProvider provider;

    public ParamsConfig(Context context, CommonParamsProvider provider) {
        this.context = context;
        this.provider = provider;
    }
}
