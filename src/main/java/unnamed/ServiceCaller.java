package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds a service, waits up to 3 s for its binder, calls one method on it and unbinds. Blocks the
 * calling thread, so it must not run on the main thread.
 */
public class ServiceCaller<S, R> {
    private final Context context;
    private final Intent intent;
    private final ServiceMethod<S, R> method;

    public ServiceCaller(Context context, Intent intent, ServiceMethod<S, R> method) {
        this.context = context;
        this.intent = intent;
        this.method = method;
    }

    /** The method's result, or null when the service cannot be bound or the call fails. */
    public Object call() {
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            IBinder binder = binders.poll(3, TimeUnit.SECONDS);
            return binder == null ? null : method.invoke(method.asInterface(binder));
        } catch (Exception e) {
            return null;
        } finally {
            try {
                context.unbindService(connection);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Turns the binder into the service interface and makes the call.
     */
    public interface ServiceMethod<S, R> {
        S asInterface(IBinder binder);

        R invoke(S service) throws Exception;
    }
}
