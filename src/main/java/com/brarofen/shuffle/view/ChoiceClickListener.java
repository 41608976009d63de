/*
 * Click listener that selects the tapped child in its owning SingleChoiceLinearLayout. It passes
 * the child's index, the view itself and true.
 */
package com.brarofen.shuffle.view;

import android.view.View;

class ChoiceClickListener
  implements View.OnClickListener
{

  final SingleChoiceLinearLayout layout;

  ChoiceClickListener(SingleChoiceLinearLayout singlechoicelinearlayout)
  {
    layout = singlechoicelinearlayout;
  }

  public void onClick(View view)
  {
    layout.selectView(layout.indexOfChild(view), view, true);
  }
}
