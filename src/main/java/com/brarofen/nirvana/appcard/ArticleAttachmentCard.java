/*
 * Fills an article card's title, description and first attachment, hiding each part that has no
 * data. The attachment gets a fresh presenter tree built on every bind, and clearModel releases
 * it.
 */
package com.brarofen.nirvana.appcard;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.SimpleViewBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.NirvanaItem;

import java.util.List;

public class ArticleAttachmentCard extends ModelCard {
  private CardPresenter attachmentPresenter;

  @Override
  protected void bindModel(BaseItem item) {
    if (!TextUtils.isEmpty(item.getTitle())) {
      getViewHolder().selectView(R.id.title).setText2(item.getTitle()).show();
    } else {
      getViewHolder().selectView(R.id.title).hide();
    }

    if (!TextUtils.isEmpty(item.getLabelText())) {
      getViewHolder().selectView(R.id.description).setText2(item.getLabelText()).show();
    } else {
      getViewHolder().selectView(R.id.description).hide();
    }
    // Title and description can change between GONE and visible, so a new layout pass is
    // requested.
    getView().requestLayout();

    List<NirvanaItem> attachments = item.getTags();
    if (!CollectionUtils.isEmpty(attachments)) {
      getViewHolder().selectView(R.id.attachment).show();
      // Only the first tag is shown as the attachment; any further tags are ignored.
      NirvanaItem attachment = attachments.get(0);
      ViewGroup parent = getViewHolder().selectView(R.id.attachment).getViewGroup();
      // Each attachment child view gets its own value binder, and the attachment container itself
      // gets a provider-supplied card presenter.
      attachmentPresenter = new SimpleViewBinder(parent)
          .addAt(R.id.attach_icon, new AttachmentValueBinder())
          .addAt(R.id.attach_title, new AttachmentValueBinder())
          .addAt(R.id.attach_sub_title, new AttachmentValueBinder())
          .addAt(R.id.attachment, Nirvana.get(CardProvider.class).create())
          .addAt(R.id.attach_action_button, new AttachmentValueBinder());
      // Items with these index values get an install button in place of the plain action binder.
      if (attachment.getIndex() == 1024 ||
          attachment.getIndex() == 135 ||
          attachment.getIndex() == 17) {
        attachmentPresenter.replaceAt(R.id.attach_action_button, new InstallButtonPresenter());
      }
      attachmentPresenter.bindModel(attachment);
    } else {
      getViewHolder().selectView(R.id.attachment).hide();
    }
  }

  @Override
  protected void clearModel() {
    super.clearModel();
    // Releases the attachment presenter before dropping the reference; the null check covers cards
    // bound without attachments.
    if (attachmentPresenter != null) {
      attachmentPresenter.release();
    }
    this.attachmentPresenter = null;
  }
}
