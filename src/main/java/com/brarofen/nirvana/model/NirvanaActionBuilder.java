/*
 * Gathers action fields through chained setters and, in build, hands the builder to
 * NirvanaAction's constructor. The type starts at 0 and the other fields start at null.
 */
package com.brarofen.nirvana.model;

import android.os.Bundle;

public class NirvanaActionBuilder {

  /*package*/ Integer type = 0;
  /*package*/ String intent;
  /**
   * Unlike the other fields, intentExtra is public, so it can be assigned directly as well as
   * through setIntentExtra.
   */
  public Bundle intentExtra;
  /*package*/ String url;
  /*package*/ String text;

  public NirvanaActionBuilder setType(Integer type) {
    this.type = type;
    return this;
  }

  public NirvanaActionBuilder setIntent(String intent) {
    this.intent = intent;
    return this;
  }

  public NirvanaActionBuilder setUrl(String url) {
    this.url = url;
    return this;
  }

  public NirvanaActionBuilder setText(String text) {
    this.text = text;
    return this;
  }

  public NirvanaActionBuilder setIntentExtra(Bundle intentExtra) {
    this.intentExtra = intentExtra;
    return this;
  }

  public NirvanaAction build() {
    return new NirvanaAction(this);
  }
}
