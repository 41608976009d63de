/*
 * Process-wide holder for one binding to a service matched by an intent action. bind resolves the
 * action through the package manager, points the intent at the first match, and binds with
 * BIND_AUTO_CREATE; ConnectionListener then fills service when the connection arrives. setContext
 * must be called before bind, because bind reads the static context.
 */
package com.quatelix.servicebridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;

import java.util.List;

import com.quatelix.sdk.enabler.remote.IRsSystemService;

public class ServiceConnector{

    private static ServiceConnector instance = new ServiceConnector();
    /**
     * Static, so every instance shares it, not just the singleton.
     */
    private static Context context = null;
    private ServiceConnection connection = null;
    /**
     * Package-private so ConnectionListener can write it. It is null until the connection arrives
     * and again after a disconnect.
     */
    IRsSystemService service = null;

    public ServiceConnector()
    {
        connection = new ConnectionListener(this);
    }

    public static ServiceConnector getInstance()
    {
        return instance;
    }
    
    public void setContext(Context context)
    {
    	ServiceConnector.context = context;
    }
    
    public boolean bind()
    {
    	boolean success = false;
		Intent intent=new Intent();  
		intent.setAction("com.quatelix.intent.action.CALL_DMSYS");       
		List<ResolveInfo> matches = context.getPackageManager().queryIntentServices(intent, 0);
		// With no match, the intent stays implicit and is still passed to bindService.
		if (matches != null && !matches.isEmpty())
		{
			ResolveInfo match = matches.get(0);
			intent.setComponent(new ComponentName(match.serviceInfo.packageName, match.serviceInfo.name));
		}
		// A true result means the bind request was accepted, not that service is already set.
		success = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);   	

		return success;
    }

	public IRsSystemService getService()
	{
		return service;
	}
}
