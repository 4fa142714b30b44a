/*
 * Supplies IPublicProfileFragmentProvider by calling publicProfileFragmentProvider on the held
 * PublicProfileApiModule each time get is called.
 */
package com.torleno.islearn.feature_public_profile_impl.di;

import com.torleno.islearn.feature_public_profile_api.ui.IPublicProfileFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicProfileApiModule_PublicProfileFragmentProviderFactory implements Factory<IPublicProfileFragmentProvider> {
  private final PublicProfileApiModule module;

  public PublicProfileApiModule_PublicProfileFragmentProviderFactory(PublicProfileApiModule module) {
    this.module = module;
  }

  @Override
  public IPublicProfileFragmentProvider get() {
    return publicProfileFragmentProvider(module);
  }

  public static PublicProfileApiModule_PublicProfileFragmentProviderFactory create(PublicProfileApiModule module) {
    return new PublicProfileApiModule_PublicProfileFragmentProviderFactory(module);
  }

  public static IPublicProfileFragmentProvider publicProfileFragmentProvider(PublicProfileApiModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches a consumer; the static form works from a module instance without creating
    // this factory.
    return Preconditions.checkNotNullFromProvides(instance.publicProfileFragmentProvider());
  }
}
