/*
 * Runnable that FeedbackSubmitTask posts to the main looper when sending throws; it shows the
 * upload-failed string as a short toast from the application context.
 */
package com.brarofen.shuffle.feedback;

import android.widget.Toast;

import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;

class SubmitErrorToast implements Runnable {
  final FeedbackSubmitTask task;

  SubmitErrorToast(FeedbackSubmitTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    Toast.makeText(ShuffleApplication.getInstance().getApplicationContext(),
        ShuffleApplication.getInstance().getApplicationContext().getString(R.string.feedback_upload_dialog_failed_text), Toast.LENGTH_SHORT).show();
  }
}
