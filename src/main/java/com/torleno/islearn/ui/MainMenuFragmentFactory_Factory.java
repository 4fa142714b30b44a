/*
 * Builds MainMenuFragmentFactory objects for Dagger: each get() call fetches a
 * ContentListFragmentProvider from the held Provider and hands it to the constructor through
 * newInstance.
 */
package com.torleno.islearn.ui;

import com.torleno.islearn.content_list_impl.di.ContentListFragmentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMenuFragmentFactory_Factory implements Factory<MainMenuFragmentFactory> {
  private final Provider<ContentListFragmentProvider> contentListFragmentProvider;

  public MainMenuFragmentFactory_Factory(
      Provider<ContentListFragmentProvider> contentListFragmentProvider) {
    this.contentListFragmentProvider = contentListFragmentProvider;
  }

  @Override
  public MainMenuFragmentFactory get() {
    // The dependency is looked up here rather than in the constructor, so it is not fetched until
    // an instance is asked for, and each call constructs a new MainMenuFragmentFactory.
    return newInstance(contentListFragmentProvider.get());
  }

  public static MainMenuFragmentFactory_Factory create(
      Provider<ContentListFragmentProvider> contentListFragmentProvider) {
    return new MainMenuFragmentFactory_Factory(contentListFragmentProvider);
  }

  public static MainMenuFragmentFactory newInstance(
      ContentListFragmentProvider contentListFragmentProvider) {
    return new MainMenuFragmentFactory(contentListFragmentProvider);
  }
}
