package com.brarofen.nirvana;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.NirvanaItem;

public class CardRedirectLogger extends ViewBinder2 {

    @Override
    protected void onBind(NirvanaItem data) {
        // The card is logged as a redirect, labeled with the item's title, which may
        // be null. This happens only when a Logger is registered.
        if (Nirvana.get(Logger.class) != null) {
            Nirvana.get(Logger.class)
                    .bindViewPackage(getView(), "ui", ViewLogPackage.Element.CARD, ViewLogPackage.Action.REDIRECT,
                            data == null ? null : data.getTitle(), null)
                    .logClick(getView(), data);
        }
    }

}
