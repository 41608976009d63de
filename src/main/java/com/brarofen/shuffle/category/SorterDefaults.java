/*
 * Shared configuration whose flag and name drive the category classes' debug logging.
 */
package com.brarofen.shuffle.category;

public class SorterDefaults {

  public static final SorterConfig defaultConfig = new SorterConfig(true, true, "SorterByCategory");
}
