/*
 * Builds a FileCopier for Dagger: get takes a Context from contextProvider on each call and passes
 * it to newInstance, so every get returns a new FileCopier.
 */
package com.torleno.islearn.feature_messaging_impl.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileCopier_Factory implements Factory<FileCopier> {
  private final Provider<Context> contextProvider;

  public FileCopier_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileCopier get() {
    return newInstance(contextProvider.get());
  }

  public static FileCopier_Factory create(Provider<Context> contextProvider) {
    return new FileCopier_Factory(contextProvider);
  }

  public static FileCopier newInstance(Context context) {
    return new FileCopier(context);
  }
}
