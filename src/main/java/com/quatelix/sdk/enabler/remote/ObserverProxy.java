/*
 * Client-side implementation of IRsServiceObserver that forwards each onEvent call over a remote
 * IBinder as a synchronous transaction.
 */
package com.quatelix.sdk.enabler.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ObserverProxy implements IRsServiceObserver{

	private IBinder remote;
	ObserverProxy(IBinder remote)
	{
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void onEvent(String tag, int value) throws RemoteException 
	{
		Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        
        try {
            // The token lets the stub's enforceInterface check the interface, and the fields after
            // it must follow the stub's read order.
            data.writeInterfaceToken("com.quatelix.sdk.enabler.remote.IRsServiceObserver");
            data.writeString(tag);
            data.writeInt(value);
            remote.transact(IRsServiceObserver$Stub.TRANSACTION_onEvent, data, reply, 0);
            // Rethrows any exception that the remote side recorded in the reply.
            reply.readException();
            
        } finally {
            // Both parcels go back to the pool even when transact throws.
            reply.recycle();
            data.recycle();
        }
		
	}

}
