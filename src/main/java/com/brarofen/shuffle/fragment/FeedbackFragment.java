/*
 * Feedback form screen: the feedback text and email inputs are kept in package-private fields, and
 * the commit button's listener is built with this fragment. logPageView tags the root view with
 * the feedback page URI and returns true.
 */
package com.brarofen.shuffle.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.fragment.NirvanaFragment;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.shuffle.R;

public class FeedbackFragment extends NirvanaFragment {

  EditText feedbackInput;
  EditText emailInput;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_feedback;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    feedbackInput = (EditText) view.findViewById(R.id.feedback_input);
    emailInput = (EditText) view.findViewById(R.id.feedback_email);

    View commitButton = view.findViewById(R.id.commit_button);
    commitButton.setOnClickListener(new FeedbackSubmitClickListener(this));

  }

  @Override
  protected boolean logPageView(View rootView) {
    Nirvana.get(Logger.class).setPageUri(rootView, "r_shuffle/feedback");
    return true;
  }

}
