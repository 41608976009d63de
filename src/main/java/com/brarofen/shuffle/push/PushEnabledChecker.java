/*
 * Push policy that reports pushes as enabled only when the app's stored push preference is on.
 */
package com.brarofen.shuffle.push;

import com.brarofen.push2.PushPolicy;
import com.brarofen.shuffle.ShuffleApplication;

public class PushEnabledChecker extends PushPolicy {
    @Override
    protected boolean isEnabled() {
        return ShuffleApplication.getInstance().getPrefs().isPushEnabled();
    }
}
