/*
 * Supplies ContentSettings objects for Dagger: get() takes a Context from the stored provider and
 * passes it to newInstance, which calls the constructor, so every get() yields a new instance.
 */
package com.torleno.islearn.corecontent.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentSettings_Factory implements Factory<ContentSettings> {
  private final Provider<Context> contextProvider;

  public ContentSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentSettings get() {
    return newInstance(contextProvider.get());
  }

  public static ContentSettings_Factory create(Provider<Context> contextProvider) {
    return new ContentSettings_Factory(contextProvider);
  }

  /**
   * Skips the provider, so a caller that already holds a Context can build the settings directly.
   */
  public static ContentSettings newInstance(Context context) {
    return new ContentSettings(context);
  }
}
