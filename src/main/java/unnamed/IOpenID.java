/*
 * Binder interface that declares no methods of its own. asInterface returns the in-process object
 * or a Proxy that only holds the binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenID extends IInterface {

    abstract class Stub extends Binder implements IOpenID {

        public static IOpenID asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface j = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            // A missing or mismatched local interface falls back to a Proxy, while a null binder
            // gives null.
            if (j == null || !(j instanceof IOpenID)) {
                return new Proxy(obj);
            }
            return (IOpenID) j;
        }

        public static class Proxy implements IOpenID {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }



    }

}
