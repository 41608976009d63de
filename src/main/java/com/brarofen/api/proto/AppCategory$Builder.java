package com.brarofen.api.proto;

import com.squareup.wire.Message$Builder;

public final class AppCategory$Builder extends Message$Builder<AppCategory> {

  public String alias;

  public Integer level;

  public String name;

  public String type;

  public AppCategory$Builder() {
  }

  public AppCategory$Builder(AppCategory message) {
    super(message);
    // A null message gives an empty builder with every field left null.
    if (message == null) return;
    this.alias = message.alias;
    this.level = message.level;
    this.name = message.name;
    this.type = message.type;
  }

  /**
   * Setters return this builder so calls can be chained.
   */
  public AppCategory$Builder alias(String alias) {
    this.alias = alias;
    return this;
  }

  public AppCategory$Builder level(Integer level) {
    this.level = level;
    return this;
  }

  public AppCategory$Builder name(String name) {
    this.name = name;
    return this;
  }

  public AppCategory$Builder type(String type) {
    this.type = type;
    return this;
  }

  @Override
  public AppCategory build() {
    return new AppCategory(this);
  }
}
