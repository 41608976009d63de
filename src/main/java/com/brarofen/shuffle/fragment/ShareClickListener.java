/*
 * Share button handler on the detail screen: it logs a redirect click tagged "share", then shares
 * the fragment's current model through the activity launcher.
 */
package com.brarofen.shuffle.fragment;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.shuffle.ActivityLauncher;

class ShareClickListener extends ThrottledClickListener {

    final DetailFragment detailFragment;

    ShareClickListener(DetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }


    @Override
    public boolean handleClick(View v) {
        // When no model is loaded yet, the click is ignored, nothing is logged and false is
        // returned.
        if (detailFragment.currentModel == null) {
            return false;
        }
        logElementClick(v, "item", ViewLogPackage.Element.BUTTON,
                ViewLogPackage.Action.REDIRECT, "share", null);
        ActivityLauncher.shareEntity(v.getContext(), detailFragment.currentModel);
        return true;
    }
}
