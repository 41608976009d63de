/*
 * Receiving side of a one-method Binder interface: a local object that implements onEvent extends
 * this class, and incoming transactions are unpacked and dispatched to it. asInterface returns the
 * object itself when it lives in the same process and otherwise wraps the binder in ObserverProxy.
 * The proxy writes the descriptor, a string and an int in that order, and onTransact reads them
 * back in the same order.
 */
package com.quatelix.sdk.enabler.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IRsServiceObserver$Stub extends Binder implements IRsServiceObserver{

    private static final String DESCRIPTOR = "com.quatelix.sdk.enabler.remote.IRsServiceObserver";

    /**
     * ObserverProxy sends this same code, and both sides must agree on it.
     */
    static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION + 0);

    public IRsServiceObserver$Stub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static IRsServiceObserver asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }         
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (null != iin)
        {
        	if(iin instanceof IRsServiceObserver)
        	{
        		return (IRsServiceObserver)iin;
        		
        	}
        } 
        return new ObserverProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        String descriptor = DESCRIPTOR;
        switch (code) {
        case INTERFACE_TRANSACTION: {
            reply.writeString(descriptor);
            return true;
        }
        case TRANSACTION_onEvent: {
            // Throws SecurityException if the caller's interface token does not match the
            // descriptor.
            data.enforceInterface(descriptor);
            String _arg0;
            _arg0 = data.readString();
            int _arg1;
            _arg1 = data.readInt();
            onEvent(_arg0, _arg1);
            reply.writeNoException();
            return true;
        }
        }
        
        // Codes that neither case handles fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
