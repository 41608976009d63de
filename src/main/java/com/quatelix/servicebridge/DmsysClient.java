/*
 * Public entry point. Its constructor stores the context in the shared ServiceConnector and starts
 * a bind. registerObserver then forwards to the bound service, passing a fixed token.
 */
package com.quatelix.servicebridge;

import android.content.Context;
import android.os.RemoteException;

import com.quatelix.sdk.enabler.remote.IRsServiceObserver;
import com.quatelix.sdk.enabler.remote.IRsSystemService;

public class DmsysClient{ 
    
    public DmsysClient(Context context)
    {
    	ServiceConnector.getInstance().setContext(context);
    	ServiceConnector.getInstance().bind();
    }
    
    public int registerObserver(String tag, IRsServiceObserver observer)
    {
    	// Stays -1 if the service is not connected yet (binding completes asynchronously) or if
    	// the remote call throws.
    	int ret = -1;
    	IRsSystemService service = ServiceConnector.getInstance().getService();
    	if(null != service)
    	{
    		try {
				ret = service.register("b2VuaXgyLnVzYnByb3h5", tag, observer);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
    	}
    	
    	return ret;
    }
}
