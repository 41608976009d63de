/*
 * Listener for ShareHelper's QQ share call whose three callbacks all do nothing.
 */
package com.brarofen.shuffle.share;

final class TencentShareListener implements com.tencent.tauth.b {
  @Override
  public void a(Object response) {}

  @Override
  public void a(com.tencent.tauth.d error) {}

  @Override
  public void a() {}
}
