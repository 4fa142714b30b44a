/*
 * Dagger factory for MaxSizeErrorStringMapper: each get() takes a Context from its provider and
 * builds a new mapper. newInstance builds one from a Context the caller passes.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaxSizeErrorStringMapper_Factory implements Factory<MaxSizeErrorStringMapper> {
  private final Provider<Context> contextProvider;

  public MaxSizeErrorStringMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MaxSizeErrorStringMapper get() {
    // The Context provider is called once for each mapper built.
    return newInstance(contextProvider.get());
  }

  public static MaxSizeErrorStringMapper_Factory create(Provider<Context> contextProvider) {
    return new MaxSizeErrorStringMapper_Factory(contextProvider);
  }

  public static MaxSizeErrorStringMapper newInstance(Context context) {
    return new MaxSizeErrorStringMapper(context);
  }
}
