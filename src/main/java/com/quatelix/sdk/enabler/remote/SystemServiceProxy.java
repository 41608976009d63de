/*
 * Client-side implementation of IRsSystemService. register packs the token, the tag and the
 * observer's binder into a parcel, sends it synchronously with flag 0, and reads back an int
 * result.
 */
package com.quatelix.sdk.enabler.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SystemServiceProxy implements IRsSystemService {

	private IBinder remote;
	
	SystemServiceProxy(IBinder remote) {
		this.remote = remote;
	}
	
	public IBinder asBinder() {
        return remote;
    }
	
	@Override
	public int register(String token, String tag, IRsServiceObserver observer) throws RemoteException {
		Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        
        int result;
        try {
            data.writeInterfaceToken("com.quatelix.sdk.enabler.remote.IRsSystemService");
            data.writeString(token);
            data.writeString(tag);
            // A null observer is sent as a null binder, which the stub turns back into null.
            data.writeStrongBinder((observer != null) ? observer.asBinder() : null);
            remote.transact(IRsSystemService$Stub.TRANSACTION_register, data, reply, 0);
            // Must come before readInt, because the stub writes the exception marker first; if the
            // remote side failed, the exception is rethrown here and result is never read.
            reply.readException();
            result = reply.readInt();
            
        } finally {
            reply.recycle();
            data.recycle();
        }
		
		return result;
	}

}
