/*
 * Binder-style interface: Stub.asInterface returns null for a null binder, the local object when
 * the binder is in-process and implements this interface, and otherwise a Proxy that offers
 * nothing beyond asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IdSupplierService extends IInterface {
    abstract class Stub extends Binder implements IdSupplierService {
        public static IdSupplierService asInterface(IBinder iBinder) {
            if(iBinder == null) return null;
            IInterface iInterface = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            return (iInterface != null && iInterface instanceof IdSupplierService)?(IdSupplierService)iInterface:new Proxy(iBinder);
        }
        public static class Proxy implements IdSupplierService {
            @Override
            public IBinder asBinder(){return mRemote;}
            public IBinder mRemote;
            public Proxy(IBinder remote){mRemote = remote;}
        }
    }
}
