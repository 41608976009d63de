/*
 * Opens FeedbackFragment in FragmentHostActivity and submits through its views. An empty text is
 * refused with a toast and the activity stays open. A filled one finishes the activity and reaches
 * the stub server as a JSON ticket. A server 500 shows the failure toast and stores no ticket. The
 * result toasts come after the upload, so waitForToast polls while running the main looper.
 */
package com.brarofen.shuffle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.brarofen.shuffle.R;
import com.brarofen.shuffle.ShuffleApplication;
import com.brarofen.shuffle.activity.FragmentHostActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

  private ShuffleApplication app;

  @Before
  public void setUp() {
    ContentServer.start();
    ContentServer.reset();
    app = ShuffleApplication.getInstance();
  }

  @Test
  public void emptyFeedbackIsRefusedAndFilledOneReachesTheServer() throws Exception {
    Activity activity = open();
    activity.findViewById(R.id.commit_button).performClick();
    assertEquals(app.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
    // A refused submit leaves the activity open.
    assertFalse(activity.isFinishing());

    submit(activity, "卡片加载太慢了", "me@mail.example");
    // The activity is finishing right after the click, before the upload's result is known.
    assertTrue(activity.isFinishing());
    waitForToast(R.string.feedback_upload_dialog_success_text);
    assertEquals(1, ContentServer.feedbackTickets().size());
    // The stored ticket has the shape {"ticket": {"comment": {"body": ...}, "requester": {"email":
    // ...}}}.
    JsonObject ticket = JsonParser.parseString(ContentServer.feedbackTickets().get(0))
        .getAsJsonObject().getAsJsonObject("ticket");
    assertEquals("卡片加载太慢了", ticket.getAsJsonObject("comment").get("body").getAsString());
    assertEquals("me@mail.example", ticket.getAsJsonObject("requester").get("email").getAsString());
  }

  @Test
  public void serverErrorShowsTheFailedToast() throws Exception {
    ContentServer.failNext("/api/v2/tickets.json", 500);
    // An empty email still lets the submit go to the server, which then fails.
    submit(open(), "hello", "");
    waitForToast(R.string.feedback_upload_dialog_failed_text);
    assertTrue(ContentServer.feedbackTickets().isEmpty());
  }

  private Activity open() {
    Activity activity = Robolectric.buildActivity(FragmentHostActivity.class,
        FragmentHostActivity.intentFor(app, FeedbackFragment.class)).setup().get();
    // Click listeners drop clicks within 300 ms of the clock's start.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    return activity;
  }

  private static void submit(Activity activity, String text, String email) {
    ((EditText) activity.findViewById(R.id.feedback_input)).setText(text);
    ((EditText) activity.findViewById(R.id.feedback_email)).setText(email);
    activity.findViewById(R.id.commit_button).performClick();
  }

  private void waitForToast(int text) throws InterruptedException {
    // Allows 10 s of real time. Each round sleeps 20 ms and then runs the main looper, and the
    // assertion fails the test once the deadline passes.
    long end = System.currentTimeMillis() + 10000;
    while (!app.getString(text).equals(ShadowToast.getTextOfLatestToast())) {
      assertTrue(System.currentTimeMillis() < end);
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
