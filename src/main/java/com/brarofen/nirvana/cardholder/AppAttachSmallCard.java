/*
 * Presents a small app-attachment card in the nirvana_app_attach_small layout. The constructor
 * gives the icon, title, subtitle and action button an AttachmentValueBinder each. The attachment
 * view gets a binder from the registered CardProvider. A ThemeBinder sets the root's background to
 * the default color.
 */
package com.brarofen.nirvana.cardholder;

import android.view.ViewGroup;

import com.brarofen.nirvana.card.article.R;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardState;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.appcard.AttachmentValueBinder;
import com.brarofen.nirvana.appcard.CardProvider;
import com.brarofen.nirvana.theme.ThemeBinder;
import com.brarofen.nirvana.theme.ThemeSpec;
import com.brarofen.nirvana.theme.ThemeType;

public class AppAttachSmallCard extends CardPresenter {
    public AppAttachSmallCard(ViewGroup parent, CardState state) {
        super(parent, state);
        // Each view gets its own AttachmentValueBinder instance rather than sharing one.
        addAt(R.id.attach_icon, new AttachmentValueBinder())
                .addAt(R.id.attach_title, new AttachmentValueBinder())
                .addAt(R.id.attach_sub_title, new AttachmentValueBinder())
                .addAt(R.id.attach_action_button, new AttachmentValueBinder())
                .addAt(R.id.attachment, Nirvana.get(CardProvider.class).create())
                .add(new ThemeBinder(new ThemeSpec(R.id.root, ThemeType.BACKGROUND, R.color.bg_default)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nirvana_app_attach_small;
    }
}
