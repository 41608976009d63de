/*
 * Runnable that FeedbackSubmitTask posts to the main looper on a non-2xx status; it shows the same
 * upload-failed string as SubmitErrorToast in a short toast.
 */
package com.brarofen.shuffle.feedback;

import android.widget.Toast;

import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;

class SubmitFailureToast implements Runnable {
  final FeedbackSubmitTask task;

  SubmitFailureToast(FeedbackSubmitTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    Toast.makeText(ShuffleApplication.getInstance().getApplicationContext(),
        ShuffleApplication.getInstance().getApplicationContext().getString(R.string.feedback_upload_dialog_failed_text), Toast.LENGTH_SHORT)
        .show();
  }
}
