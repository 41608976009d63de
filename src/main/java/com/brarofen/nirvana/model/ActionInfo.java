/*
 * Describes an action by its type, intent name with extras, URL and display text.
 */
package com.brarofen.nirvana.model;

import android.os.Bundle;

public interface ActionInfo {

  int getType();

  String getIntent();

  Bundle getIntentExtra();

  String getUrl();

  String getText();
}
