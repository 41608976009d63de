package com.brarofen.nirvana.appcard;

import android.view.View;
import android.view.ViewStub;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.PresenterFactory;
import com.brarofen.nirvana.ViewBinder2;
import com.brarofen.nirvana.card.R;
import com.brarofen.nirvana.model.NirvanaItem;
import com.brarofen.nirvana.view.CardView;

/**
 * Inflates a header or footer stub when needed and binds a presenter chosen by that item's index.
 */
public class HeaderFooterBinder extends ViewBinder2 {

  private CardPresenter presenter;
  private View inflatedView;

  @Override
  protected void onBind(NirvanaItem model) {
    // The footer view shows the item's footer; the header view its header.
    NirvanaItem part = getView().getId() == R.id.footer ? model.getFooter() : model.getHeader();
    if (part == null) {
      getView().setVisibility(View.GONE);
    } else {
      View inflated = getView();
      if (getView() instanceof ViewStub) {
        // A ViewStub inflates only once; after that getView still returns the stub, so the real
        // view is kept in inflatedView for later binds.
        if (this.inflatedView == null) {
          this.inflatedView = ((ViewStub) getView()).inflate();
        }
        inflated = this.inflatedView;
      }
      getView().setVisibility(View.VISIBLE);

      if (this.presenter != null) {
        // The previous presenter is released before a new one replaces it, so rebinding does not
        // leak it.
        this.presenter.release();
      }
      if (getView().getId() == R.id.header) {
        this.presenter = Nirvana.get(PresenterFactory.class)
            .create((CardView) inflated, model.getHeader().getIndex(), requestScope);
      } else if (getView().getId() == R.id.footer) {
        // The footer path is reached only with a non-null footer.
        this.presenter = Nirvana.get(PresenterFactory.class)
            .create((CardView) inflated, model.getFooter().getIndex(), requestScope);
      }
      if (this.presenter != null) {
        this.presenter.bindModel(part);
      }
    }
  }

  @Override
  protected void clearModel() {
    super.clearModel();
    if (this.presenter != null) {
      this.presenter.release();
    }
  }
}
