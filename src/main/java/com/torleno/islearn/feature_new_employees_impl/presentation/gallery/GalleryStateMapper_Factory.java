/*
 * Builds GalleryStateMapper for injection, resolving the user provider and a Context on each get.
 * The mapper reads feature flags from that provider every time it builds card fields, so it
 * follows the provider's current state.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.gallery;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryStateMapper_Factory implements Factory<GalleryStateMapper> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<Context> contextProvider;

  public GalleryStateMapper_Factory(Provider<IUserProvider> userProvider, Provider<Context> contextProvider) {
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryStateMapper get() {
    return newInstance(userProvider.get(), contextProvider.get());
  }

  public static GalleryStateMapper_Factory create(Provider<IUserProvider> userProvider, Provider<Context> contextProvider) {
    return new GalleryStateMapper_Factory(userProvider, contextProvider);
  }

  public static GalleryStateMapper newInstance(IUserProvider userProvider, Context context) {
    return new GalleryStateMapper(userProvider, context);
  }
}
