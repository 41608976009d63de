/*
 * An action that is only built through NirvanaActionBuilder and exposes a type, intent name,
 * intent extras, URL and text. It is Serializable and declares a fixed serialVersionUID.
 */
package com.brarofen.nirvana.model;

import android.os.Bundle;

import java.io.Serializable;

public class NirvanaAction implements ActionInfo, Serializable {

  private static final long serialVersionUID = 4532406146486710143L;

  /**
   * The type is boxed but getType unboxes it, so a null type set on the builder throws
   * NullPointerException when it is read.
   */
  private Integer type = 0;
  private String intent;
  private Bundle intentExtra;
  private String url;
  private String text;


  public NirvanaAction(NirvanaActionBuilder builder) {
    this.type = builder.type;
    this.intent = builder.intent;
    this.url = builder.url;
    this.text = builder.text;
    this.intentExtra = builder.intentExtra;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public String getIntent() {
    return intent;
  }

  @Override
  public Bundle getIntentExtra() {
    return intentExtra;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getText() {
    return text;
  }

  public static NirvanaActionBuilder builder() {
    return new NirvanaActionBuilder();
  }
}
