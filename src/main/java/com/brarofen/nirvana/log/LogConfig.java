/*
 * Supplies the fixed values the base log package builder asks for, all taken from the constructor.
 * It also hands back the analytics tracker as the log callback, so the tracker sees every sent
 * batch.
 */
package com.brarofen.nirvana.log;

import com.brarofen.logv3.LogCallback;
import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.logv3.toolkit.BaseLogPackageBuilder;

/**
 * The app's log envelope: product, install source, udid and account, with the analytics tracker
 * told of every upload.
 */
public class LogConfig extends BaseLogPackageBuilder {

  private final ClientPackage.Product product;
  private final String source;
  private final AnalyticsTracker tracker;
  private final String udid;
  private final String uid;

  public LogConfig(ClientPackage.Product product, String source, AnalyticsTracker tracker,
      String udid, String uid) {
    this.product = product;
    this.source = source;
    this.tracker = tracker;
    this.udid = udid;
    this.uid = uid;
  }

  @Override
  protected String getUdid() {
    return udid;
  }

  @Override
  protected ClientPackage.Product getProduct() {
    return product;
  }

  @Override
  protected String getFirstSource() {
    return source;
  }

  /**
   * The first and last source are the same value, so every upload reports one install source.
   */
  @Override
  protected String getLastSource() {
    return source;
  }

  @Override
  protected String getUid() {
    return uid;
  }

  /**
   * No telephone or email is sent; both fields are left null.
   */
  @Override
  protected String getTelephone() {
    return null;
  }

  @Override
  protected String getEmail() {
    return null;
  }

  @Override
  public LogCallback getLogCallback() {
    return tracker;
  }
}
