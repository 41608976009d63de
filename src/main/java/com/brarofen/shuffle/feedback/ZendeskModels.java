/*
 * Plain holders for a single ticket post. A TicketRequest wraps one Ticket, which carries a
 * subject, a comment body, a requester's name and email, a list of custom field items and a list
 * of tags. The fields are package-private and have only setters, so a serializer reads them
 * directly.
 */
package com.brarofen.shuffle.feedback;

import java.util.List;

/**
 * The Zendesk ticket JSON that TicketRequestBuilder fills and FeedbackSubmitTask posts; field names
 * are the JSON keys.
 */
public class ZendeskModels {

  public static class TicketRequest {
    Ticket ticket;

    public void setTicket(Ticket ticket) {
      this.ticket = ticket;
    }
  }

  public static class Ticket {
    String subject;
    TicketComment comment;
    TicketRequester requester;
    List<TicketCustomFieldOptionItem> custom_fields;
    List<String> tags;

    public void setSubject(String subject) {
      this.subject = subject;
    }

    public void setComment(TicketComment comment) {
      this.comment = comment;
    }

    public void setRequester(TicketRequester requester) {
      this.requester = requester;
    }

    public void setCustom_fields(List<TicketCustomFieldOptionItem> custom_fields) {
      this.custom_fields = custom_fields;
    }

    public void setTags(List<String> tags) {
      this.tags = tags;
    }
  }

  public static class TicketComment {
    String body;

    public void setBody(String body) {
      this.body = body;
    }
  }

  public static class TicketRequester {
    String name;
    String email;

    public void setName(String name) {
      this.name = name;
    }

    public void setEmail(String email) {
      this.email = email;
    }
  }

  /**
   * Each item pairs a numeric custom field id with its value. Both are set only by the
   * constructor, since the class has no setters.
   */
  public static class TicketCustomFieldOptionItem {
    long id;
    String value;

    public TicketCustomFieldOptionItem(long id, String value) {
      this.id = id;
      this.value = value;
    }
  }
}
