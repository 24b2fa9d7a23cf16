/*
 * Base for checkers that read one string value from a bound service. query asks the subclass for
 * the Intent and the ServiceMethod, runs them through ServiceCaller, and wraps a non-empty result
 * in a ServiceInfo. isAvailable delegates to enabledChecker, which by default asks whether an app
 * named serviceName is installed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * @param <SERVICE> 服务类型
 */
public abstract class AbstractServiceChecker<SERVICE> implements ServiceProvider {

    public final String serviceName;

    public AbstractServiceChecker(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public ServiceProvider.ServiceInfo query(Context context) {
        Intent intent = createIntent(context);
        ServiceCaller.ServiceMethod<SERVICE, String> serviceMethod = getServiceMethod();
        String value = (String) new ServiceCaller<>(context, intent, serviceMethod).call();
        ServiceProvider.ServiceInfo info = null;
        // Null and empty results both give null, so a returned ServiceInfo always carries a
        // non-empty value.
        if (TextUtils.isEmpty(value)) {
            info = null;
        } else {
            info = new ServiceProvider.ServiceInfo();
            info.value = value;
        }
        return info;
    }

    /**
     * 子类实现该方法，生成绑定服务的Intent
     *
     * @return 生成服务的intent
     */
    public abstract Intent createIntent(Context context);

    /**
     * 子类实现该方法，获取服务方法。
     *
     * @return 服务方法
     */
    public abstract ServiceCaller.ServiceMethod<SERVICE, String> getServiceMethod();

    // 是否支持
    public Invoker<Boolean> enabledChecker = new Invoker<Boolean>() {
        @Override
        public Boolean invoke(Object... args) {
            // args[0] must be a Context; isAvailable supplies one only after its null check.
            return IntentUtils.isAppInstalled((Context) args[0], serviceName);
        }
    };

    @Override
    public boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        return enabledChecker.call(context);
    }

}
