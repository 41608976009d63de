/*
 * Submit handler for the feedback form. Blank input is rejected with a toast. Otherwise the text
 * and email go to the application's feedback service, the screen closes and the submission is
 * logged.
 */
package com.brarofen.shuffle.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ThrottledClickListener;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;

class FeedbackSubmitClickListener extends ThrottledClickListener{

    final FeedbackFragment feedbackFragment;

    FeedbackSubmitClickListener(FeedbackFragment feedbackFragment) {
        this.feedbackFragment = feedbackFragment;
    }

    @Override
    public boolean handleClick(View v) {
        // The text is trimmed only for this check, so input of spaces alone, such as "   ", counts
        // as empty. The untrimmed text is what gets sent.
        if (TextUtils.isEmpty(feedbackFragment.feedbackInput.getText().toString().trim())) {
            Toast.makeText(v.getContext(), R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // A fixed category "shuffle_general" and three empty strings go alongside the raw
            // feedback and email text. An empty email field is sent as it is.
            ShuffleApplication.getInstance().getFeedback()
                    .submitFeedback(feedbackFragment.getActivity(), "shuffle_general",
                            feedbackFragment.feedbackInput.getText().toString(), "", "", "",
                            feedbackFragment.emailInput.getText().toString());
            // The activity is finished before logging, and the log call still uses the clicked
            // view v.
            feedbackFragment.getActivity().finish();
            logElementClick(v, "feedback", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.SUBMIT, null, null);
            return true;
        }
    }

}
