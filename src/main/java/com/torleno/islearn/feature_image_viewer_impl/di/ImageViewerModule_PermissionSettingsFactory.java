/*
 * Builds PermissionsSettings for the graph. get asks the context provider for the application
 * context and passes it to the module's permissionSettings. The static permissionSettings throws
 * if the module returns null. create and the constructor only store the module and provider, so
 * nothing is built before get.
 */
package com.torleno.islearn.feature_image_viewer_impl.di;

import android.content.Context;

import com.torleno.islearn.coreutils.permissions.PermissionsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageViewerModule_PermissionSettingsFactory implements Factory<PermissionsSettings> {
  private final ImageViewerModule module;

  private final Provider<Context> applicationContextProvider;

  public ImageViewerModule_PermissionSettingsFactory(ImageViewerModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PermissionsSettings get() {
    // Each get builds a new PermissionsSettings, and the context provider is asked only at this
    // point.
    return permissionSettings(module, applicationContextProvider.get());
  }

  public static ImageViewerModule_PermissionSettingsFactory create(ImageViewerModule module,
      Provider<Context> applicationContextProvider) {
    return new ImageViewerModule_PermissionSettingsFactory(module, applicationContextProvider);
  }

  public static PermissionsSettings permissionSettings(ImageViewerModule instance,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.permissionSettings(applicationContext));
  }
}
