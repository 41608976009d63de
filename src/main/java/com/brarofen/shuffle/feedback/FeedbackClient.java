package com.brarofen.shuffle.feedback;

import android.app.Activity;

import com.brarofen.base.utils.ThreadPool;

/**
 * Sends feedback as Zendesk tickets: the form's text becomes a ticket that a worker thread posts
 * as JSON to the ticket endpoint.
 */
public class FeedbackClient {

  private static final String TICKETS_PATH = "/api/v2/tickets.json";

  private final String baseUrl = "http://api.example";

  /**
   * The endpoint URL for path; the time is sent along so no cache answers a post.
   */
  static String buildUrl(FeedbackClient client, String path, long timeMillis) {
    return client.baseUrl + path + "?timestamp=" + timeMillis;
  }

  /**
   * The ticket is built on the calling thread from the application context, so it does not hold
   * the activity. The post runs later on a pool thread, and this call returns before it is sent.
   */
  public void submitFeedback(Activity activity, String category, String content, String gameName,
                             String requestId, String contact, String email) {
    ZendeskModels.TicketRequest request = TicketRequestBuilder.buildTicketRequest(
        activity.getApplicationContext(), category, content, gameName, requestId, contact, email);
    ThreadPool.NORMAL_PRIOR_EXECUTOR.execute(new FeedbackSubmitTask(this, TICKETS_PATH, request));
  }
}
