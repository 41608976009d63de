/*
 * Single-method contract that maps one URL string to another.
 */
package com.brarofen.nirvana.volley;

public interface UrlTransformer {
  String transform(String originalUrl);
}
