/*
 * Runnable that FeedbackSubmitTask posts to the main looper on a 2xx status; it shows the
 * upload-succeeded string as a short toast from the application context.
 */
package com.brarofen.shuffle.feedback;

import android.widget.Toast;

import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;

class SubmitSuccessToast implements Runnable {
  final FeedbackSubmitTask task;

  SubmitSuccessToast(FeedbackSubmitTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    Toast.makeText(ShuffleApplication.getInstance().getApplicationContext(),
        ShuffleApplication.getInstance().getApplicationContext().getString(R.string.feedback_upload_dialog_success_text), Toast.LENGTH_SHORT)
        .show();
  }
}
