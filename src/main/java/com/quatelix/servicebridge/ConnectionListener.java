/*
 * Bind callback for ServiceConnector. It stores the typed service interface in the owner's service
 * field when the bind completes and clears it when the connection drops, so getService reflects
 * the current connection.
 */
package com.quatelix.servicebridge;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.quatelix.sdk.enabler.remote.IRsSystemService$Stub;

class ConnectionListener implements ServiceConnection {
	
	final ServiceConnector owner;
	
	ConnectionListener(ServiceConnector owner){
		this.owner = owner;
	}
	
    @Override
    public void onServiceConnected(ComponentName className, 
                                   IBinder boundService) {
    	owner.service = IRsSystemService$Stub.asInterface((IBinder)boundService);
    }
    
    @Override
    public void onServiceDisconnected(ComponentName className) {
    	owner.service = null;
    }
}
