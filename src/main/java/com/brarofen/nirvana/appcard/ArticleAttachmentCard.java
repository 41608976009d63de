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

/**
 * Shows the title and description, then binds only the first attachment into a nested presenter.
 */
public class ArticleAttachmentCard extends ModelCard {
  private CardPresenter attachmentPresenter;

  @Override
  protected void bindModel(BaseItem item) {
    if (!TextUtils.isEmpty(item.getImageUrl())) {
      query().id(R.id.title).text(item.getImageUrl()).visible();
    } else {
      query().id(R.id.title).gone();
    }

    if (!TextUtils.isEmpty(item.getLabelText())) {
      query().id(R.id.description).text(item.getLabelText()).visible();
    } else {
      query().id(R.id.description).gone();
    }
    // Runs after the visibility changes above so the views reflect them before the attachment is
    // bound.
    refreshViews();

    List<NirvanaItem> attachments = item.getAttachments();
    if (!CollectionUtils.isEmpty(attachments)) {
      query().id(R.id.attachment).visible();
      NirvanaItem attachment = attachments.get(0);
      ViewGroup parent = query().id(R.id.attachment).getViewGroup();
      // A new nested presenter is built on every bind; clearModel releases the previous one.
      attachmentPresenter = new SimpleViewBinder(parent)
          .addAt(R.id.attach_icon, new AttachmentValueBinder())
          .addAt(R.id.attach_title, new AttachmentValueBinder())
          .addAt(R.id.attach_sub_title, new AttachmentValueBinder())
          .addAt(R.id.attachment, Nirvana.get(CardProvider.class).create())
          .addAt(R.id.attach_action_button, new AttachmentValueBinder());
      // Attachments with these index values get an install button in place of the generic action
      // binder.
      if (attachment.getIndex() == 1024 ||
          attachment.getIndex() == 135 ||
          attachment.getIndex() == 17) {
        attachmentPresenter.replaceAt(R.id.attach_action_button, new InstallButtonPresenter());
      }
      attachmentPresenter.bindModel(attachment);
    } else {
      query().id(R.id.attachment).gone();
    }
  }

  @Override
  protected void clearModel() {
    super.clearModel();
    if (attachmentPresenter != null) {
      attachmentPresenter.release();
    }
    // Cleared so that a later clearModel without a new bind does not release the same presenter
    // twice.
    this.attachmentPresenter = null;
  }
}
