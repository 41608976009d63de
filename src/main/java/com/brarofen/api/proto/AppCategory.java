/*
 * Immutable protobuf message holding four optional fields (alias, level, name, type), created
 * through its mutable Builder, whose build() copies the builder's current field values into a new
 * instance. The constructor does not apply the DEFAULT_ constants, so any field left unset on the
 * builder stays null. Equality and hashing both cover all four fields.
 */
package com.brarofen.api.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppCategory extends Message {

  public static final String DEFAULT_ALIAS = "";

  public static final Integer DEFAULT_LEVEL = 0;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_TYPE = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String alias;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer level;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String name;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String type;

  AppCategory(Builder builder) {
    setBuilder(builder);
    this.alias = builder.alias;
    this.level = builder.level;
    this.name = builder.name;
    this.type = builder.type;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppCategory)) return false;
    AppCategory o = (AppCategory) other;
    // Messages are equal only when every one of the four fields matches, with null matching null.
    return equals(alias, o.alias)
     && equals(level, o.level)
     && equals(name, o.name)
     && equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means not yet computed; a field combination
    // whose hash is really 0 is recomputed on every call but still gives the same value.
    int result = hashCode;
    if (result == 0) {
      result = alias != null ? alias.hashCode() : 0;
      // Each step multiplies by 37 before adding the next field, so field order matters: alias
      // hash 1 and level 2 give 1*37+2 = 39 before name is added. A null field adds 0.
      result = result * 37 + (level != null ? level.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AppCategory> {

    public String alias;

    public Integer level;

    public String name;

    public String type;

    public Builder() {
    }

    public Builder(AppCategory message) {
      super(message);
      // A null message leaves every field null, giving the same state as the no-argument builder.
      if (message == null) return;
      this.alias = message.alias;
      this.level = message.level;
      this.name = message.name;
      this.type = message.type;
    }

    public Builder alias(String alias) {
      this.alias = alias;
      return this;
    }

    public Builder level(Integer level) {
      this.level = level;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    @Override
    public AppCategory build() {
      return new AppCategory(this);
    }
  }
}
