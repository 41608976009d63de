/*
 * Sends one feedback ticket as a JSON POST and reports the outcome with a toast. run builds the
 * URL from the client, the path and the current time, serializes the request into a UTF-8 body,
 * and executes it through the application's data cache. A 2xx status posts SubmitSuccessToast, any
 * other status posts SubmitFailureToast, and an exception posts SubmitErrorToast, each to the main
 * looper.
 */
package com.brarofen.shuffle.feedback;

import android.os.Handler;
import android.os.Looper;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.JsonSerializer;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.client.HttpResponseDelegate;
import com.brarofen.shuffle.feedback.ZendeskModels.TicketRequest;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

/**
 * Posts a feedback ticket and toasts the result on the main thread.
 */
class FeedbackSubmitTask implements Runnable {
  final String path;
  final TicketRequest request;
  final FeedbackClient client;

  FeedbackSubmitTask(FeedbackClient client, String path, TicketRequest request) {
    this.client = client;
    this.path = path;
    this.request = request;
  }

  @Override
  public void run() {
    try {
      final HttpPost httpPost = new HttpPost(FeedbackClient.buildUrl(client, path, System.currentTimeMillis()));

      StringEntity entity = new StringEntity(JsonSerializer.toJson(request), "UTF-8");
      httpPost.setEntity(entity);
      httpPost.setHeader("Content-Type", "application/json");
      HttpResponseDelegate delegate = new HttpResponseDelegate();
      delegate.setRequest(httpPost);
      HttpResponse httpResponse = ShuffleApplication.getInstance().getDataCache().execute(delegate);

      int statusCode = httpResponse.getStatusLine().getStatusCode();
      Log.d("Match", "statusCode::" + statusCode);
      // The range is half-open, so 200 and 299 count as success, while a redirect such as 302 goes
      // to the failure toast.
      if (200 <= statusCode && statusCode < 300) {
        new Handler(Looper.getMainLooper()).post(new SubmitSuccessToast(this));
      } else {
        new Handler(Looper.getMainLooper()).post(new SubmitFailureToast(this));
      }

    } catch (Exception e) {
      // Catches anything thrown while building or executing the request, so a failed send still
      // ends in a toast.
      new Handler(Looper.getMainLooper()).post(new SubmitErrorToast(this));
    }
  }
}
