/*
 * Callback contract that delivers a string tag and an int value across processes.
 */
package com.quatelix.sdk.enabler.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRsServiceObserver extends IInterface {

    void onEvent(String tag, int value) throws RemoteException;
}
