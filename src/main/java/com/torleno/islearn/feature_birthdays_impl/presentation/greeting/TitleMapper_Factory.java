/*
 * Supplies TitleMapper to Dagger. get() takes a Context from its provider on each call and passes
 * it to newInstance, which calls the TitleMapper constructor; create only keeps the provider.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation.greeting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitleMapper_Factory implements Factory<TitleMapper> {
  private final Provider<Context> contextProvider;

  public TitleMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TitleMapper get() {
    return newInstance(contextProvider.get());
  }

  public static TitleMapper_Factory create(Provider<Context> contextProvider) {
    return new TitleMapper_Factory(contextProvider);
  }

  public static TitleMapper newInstance(Context context) {
    return new TitleMapper(context);
  }
}
