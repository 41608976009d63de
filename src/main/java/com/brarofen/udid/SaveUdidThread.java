/*
 * Background thread that stores a value under the given key in the context's default shared
 * preferences, then hands the editor to SharePrefSubmitor to persist it. TextUtils.isEmpty is true
 * for both null and empty strings, so neither is ever written and an existing entry stays
 * untouched.
 */
package com.brarofen.udid;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.brarofen.base.utils.SharePrefSubmitor;

final class SaveUdidThread extends Thread
{
  final Context context;
  final String key;
  final String value;

  SaveUdidThread(String value, Context context, String key)
  {
    this.value = value;
    this.context = context;
    this.key = key;
  }

  public void run()
  {
    if (!TextUtils.isEmpty(this.value))
    {
      SharedPreferences.Editor localEditor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
      localEditor.putString(this.key, this.value);
      SharePrefSubmitor.submit(localEditor);
    }
  }
}
