/*
 * Lets the graph get a GalleryState through the module. Each get calls the module's galleryState
 * again, so no instance is kept. The static galleryState, which get also uses, passes the result
 * through checkNotNullFromProvides, which throws if the module returns null.
 */
package com.torleno.islearn.feature_image_viewer_impl.di;

import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageViewerModule_GalleryStateFactory implements Factory<GalleryState> {
  private final ImageViewerModule module;

  public ImageViewerModule_GalleryStateFactory(ImageViewerModule module) {
    this.module = module;
  }

  @Override
  public GalleryState get() {
    return galleryState(module);
  }

  public static ImageViewerModule_GalleryStateFactory create(ImageViewerModule module) {
    return new ImageViewerModule_GalleryStateFactory(module);
  }

  public static GalleryState galleryState(ImageViewerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.galleryState());
  }
}
