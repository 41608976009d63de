/*
 * Hides the bound view when the model has no groups, and shows it otherwise.
 */
package com.brarofen.nirvana.appcard;

import android.view.View;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.model.BaseItem;

public class GroupVisibilityCard extends ModelCard {
    @Override
    protected void bindModel(BaseItem model) {
        if (CollectionUtils.isEmpty(model.getGroups())) {
            getView().setVisibility(View.GONE);
        } else {
            getView().setVisibility(View.VISIBLE);
        }
    }
}
