/*
 * Dagger factory for ImageSourceProvider: create() returns one shared factory held in a lazily
 * loaded nested class, and get() builds a new provider on every call.
 */
package com.torleno.islearn.feature_image_viewer_impl.presentation;

import dagger.internal.Factory;

public final class ImageSourceProvider_Factory implements Factory<ImageSourceProvider> {
  @Override
  public ImageSourceProvider get() {
    return newInstance();
  }

  public static ImageSourceProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageSourceProvider newInstance() {
    return new ImageSourceProvider();
  }

  private static final class InstanceHolder {
    private static final ImageSourceProvider_Factory INSTANCE = new ImageSourceProvider_Factory();
  }
}
