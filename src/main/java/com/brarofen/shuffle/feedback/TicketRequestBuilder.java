/*
 * Turns the feedback form's input into a ticket request for FeedbackSubmitTask to send. The
 * subject is the feedback cut to 50 characters. The comment is the full text plus formatted
 * request-id and contact lines. The requester email falls back to a fixed address when no token is
 * given. Custom fields carry device and app details, and the tags carry the category plus either
 * the token or a no-reply marker.
 */
package com.brarofen.shuffle.feedback;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.brarofen.base.utils.SystemUtil;
import com.brarofen.shuffle.R;
import com.brarofen.shuffle.feedback.ZendeskModels.Ticket;
import com.brarofen.shuffle.feedback.ZendeskModels.TicketComment;
import com.brarofen.shuffle.feedback.ZendeskModels.TicketCustomFieldOptionItem;
import com.brarofen.shuffle.feedback.ZendeskModels.TicketRequest;
import com.brarofen.shuffle.feedback.ZendeskModels.TicketRequester;
import com.brarofen.udid.UDIDUtil;

import java.util.ArrayList;
import java.util.List;

public class TicketRequestBuilder {
  public static TicketRequest buildTicketRequest(Context context, String category, String feedbackContent, String gameName,
                                                 String requestId, String contact, String edmToken) {

    Ticket ticket = new Ticket();

    String shortFeedbackContent = feedbackContent;
    int limitLength = 50;
    // The cut counts UTF-16 units, so a 120-character message yields its first 50 as the subject;
    // a message of 50 or fewer characters, or a null one, passes through unchanged.
    if (shortFeedbackContent != null && shortFeedbackContent.length() > limitLength) {
      shortFeedbackContent = shortFeedbackContent.substring(0, limitLength);
    }
    ticket.setSubject(shortFeedbackContent);

    String comment = feedbackContent;
    // Each suffix is appended only for a non-empty value, so an empty request id and an empty
    // contact leave the comment as the bare feedback.
    if (!TextUtils.isEmpty(requestId)) {
      comment += String.format(context.getString(R.string.feedback_request_id_format_text), requestId);
    }
    if (!TextUtils.isEmpty(contact)) {
      comment += String.format(context.getString(R.string.feedback_game_name_format_text), contact);
    }

    TicketComment ticketComment = new TicketComment();
    ticketComment.setBody(comment);
    ticket.setComment(ticketComment);

    TicketRequester requester = new TicketRequester();

    requester.setName("ShuffleUser");
    if (TextUtils.isEmpty(edmToken)) {
      requester.setEmail("noreply@feedback.example");
    } else {
      requester.setEmail(edmToken);
    }

    ticket.setRequester(requester);

    List<TicketCustomFieldOptionItem> customFields = new ArrayList<TicketCustomFieldOptionItem>();
    customFields.add(new TicketCustomFieldOptionItem(22314242, UDIDUtil.getUDID(context)));
    customFields.add(new TicketCustomFieldOptionItem(22320083, Build.MODEL + ""));
    // Joins name and code with a dot, so name 2.3 and code 45 give "2.3.45".
    customFields.add(new TicketCustomFieldOptionItem(22320093, SystemUtil.getVersionName(context.getApplicationContext()) + "." + SystemUtil.getVersionCode(context.getApplicationContext())));
    customFields.add(new TicketCustomFieldOptionItem(22332467, SystemUtil.getSdkReleaseVersion()));
    customFields.add(new TicketCustomFieldOptionItem(24283679, "from_shuffle"));

    if (gameName != null) {
      customFields.add(new TicketCustomFieldOptionItem(24352759, gameName));
    }

    if (category != null) {
      customFields.add(new TicketCustomFieldOptionItem(24146849, category));
    }
    ticket.setCustom_fields(customFields);

    List<String> tags = new ArrayList<String>();
    tags.add(category);
    // This uses the same token test as the requester email, so the tag is the token when one is
    // given and the no-reply marker otherwise.
    if (TextUtils.isEmpty(edmToken)) {
      tags.add("no_reply");
    } else {
      tags.add(edmToken);
    }
    ticket.setTags(tags);

    TicketRequest request = new TicketRequest();
    request.setTicket(ticket);
    return request;
  }
}
