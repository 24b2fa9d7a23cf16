/*
 * Builds a non-null ShareResult from a Context and a LayoutConfigurator.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ProviderLoader {
    @NonNull
    ShareResult load(@NonNull Context context, @NonNull LayoutConfigurator configurator);
}
