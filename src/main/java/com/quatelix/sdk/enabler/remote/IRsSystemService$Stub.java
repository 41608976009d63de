/*
 * Receiving side of the IRsSystemService Binder interface. onTransact reads the token, the tag and
 * the observer binder in the order SystemServiceProxy writes them. It then calls register and
 * writes the int result after the no-exception marker. asInterface returns a same-process
 * implementation directly and wraps a remote binder in SystemServiceProxy.
 */
package com.quatelix.sdk.enabler.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IRsSystemService$Stub extends Binder implements IRsSystemService{

    private static final String DESCRIPTOR = "com.quatelix.sdk.enabler.remote.IRsSystemService";
    static final int TRANSACTION_register = (IBinder.FIRST_CALL_TRANSACTION + 0);

    public IRsSystemService$Stub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static IRsSystemService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (null != iin)
        {
        	if(iin instanceof IRsSystemService)
        	{
        		return (IRsSystemService)iin;
        	}
        }
        
        return new SystemServiceProxy(obj);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        String descriptor = DESCRIPTOR;
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }

            case TRANSACTION_register: {
                data.enforceInterface(descriptor);
                String _arg0;
                _arg0 = data.readString();
                String _arg1;
                _arg1 = data.readString();
                IRsServiceObserver _arg2;
                // A null binder yields a null observer. A remote one becomes an ObserverProxy, so
                // register can call back into the caller's process.
                _arg2 = IRsServiceObserver$Stub.asInterface(data.readStrongBinder());
                int _result = this.register(_arg0, _arg1, _arg2);
                // The reply layout, a no-exception marker followed by an int, must match the reads
                // in SystemServiceProxy.register.
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
