/*
 * Binder interface with one remote call that returns a device id string. The stub turns an IBinder
 * into either the in-process object or a Proxy that parcels the call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceIdService {

        /**
         * A null binder yields null, not a proxy.
         */
        public static IDeviceIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local match means the object lives in this process, so calls skip parceling;
            // otherwise a Proxy wraps the binder.
            IInterface j = obj.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (j == null || !(j instanceof IDeviceIdService)) {
                return new Proxy(obj);
            }
            return (IDeviceIdService) j;
        }


        public static class Proxy implements IDeviceIdService {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }


            @Override
            public String getDeviceId() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    // The interface token is written first so the receiving side can check the
                    // descriptor.
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    remote.transact(1, data, reply, 0);
                    // A remote exception is rethrown here before the string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }



    }
}
