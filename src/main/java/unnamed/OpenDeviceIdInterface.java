/*
 * Binder interface in the usual AIDL shape: asInterface returns the local implementation when the
 * binder's queryLocalInterface supplies one, and otherwise wraps the binder in Proxy. Proxy only
 * keeps the IBinder and returns it from asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenDeviceIdInterface extends IInterface {
    public static abstract class Stub extends Binder implements OpenDeviceIdInterface {
        public static OpenDeviceIdInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            // A local interface of another type also falls back to Proxy rather than failing.
            if (iin == null || !(iin instanceof OpenDeviceIdInterface)) {
                return new Proxy(obj);
            }
            return (OpenDeviceIdInterface) iin;
        }

        public static class Proxy implements OpenDeviceIdInterface {
            public IBinder binder;
            public Proxy(IBinder obj) {
                this.binder = obj;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
