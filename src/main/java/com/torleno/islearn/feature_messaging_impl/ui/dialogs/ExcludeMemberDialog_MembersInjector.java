/*
 * A Dagger MembersInjector for ExcludeMemberDialog. It keeps an image loader provider and on
 * injectMembers writes one provided instance into the dialog's lateinit imageLoader field, asking
 * the provider anew on every call.
 */
package com.torleno.islearn.feature_messaging_impl.ui.dialogs;

import com.torleno.islearn.coreui.ui.view.IImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExcludeMemberDialog_MembersInjector implements MembersInjector<ExcludeMemberDialog> {
  private final Provider<IImageLoader> imageLoaderProvider;

  public ExcludeMemberDialog_MembersInjector(Provider<IImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ExcludeMemberDialog> create(Provider<IImageLoader> imageLoaderProvider) {
    return new ExcludeMemberDialog_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ExcludeMemberDialog instance) {
    // The only member this dialog needs injected.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(ExcludeMemberDialog instance, IImageLoader imageLoader) {
    // Writes the field that backs the Kotlin lateinit property.
    instance.imageLoader = imageLoader;
  }
}
