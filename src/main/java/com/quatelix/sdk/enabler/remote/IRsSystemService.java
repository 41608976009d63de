/*
 * Contract for registering an observer under a token and a tag; register returns an int result.
 */
package com.quatelix.sdk.enabler.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRsSystemService extends IInterface {
    int register(String token, String tag, IRsServiceObserver observer) throws RemoteException;
}
