package com.torleno.islearn;

/**
 * Fields from the variant currently being built.
 */
public final class BuildConfig {
  /**
   * The variant's application ID.
   */
  public static final String APPLICATION_ID = "com.torleno.islearn";

  /** The build type. */
  public static final String BUILD_TYPE = "release";

  /** Whether this is a debug build. */
  public static final boolean DEBUG = false;

  /**
   * The code version of your app.
   */
  public static final int VERSION_CODE = 41381;

  /** The version name of your app. */
  public static final String VERSION_NAME = "4.78.0";

  // Field from the product flavor: gms
  public static final String FLAVOR = "gms";
}
