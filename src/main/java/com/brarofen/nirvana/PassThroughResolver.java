/*
 * UrlTransformer that returns every URL unchanged; StorageModule registers it when no other
 * transformer exists.
 */
package com.brarofen.nirvana;

import com.brarofen.nirvana.volley.UrlTransformer;

public class PassThroughResolver implements UrlTransformer {
  @Override
  public String transform(String url) {
    return url;
  }
}
