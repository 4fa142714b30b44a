/*
 * Builds ItemsMapper for Dagger from a Context provider. get asks the provider on each call and
 * hands the Context to newInstance, which only calls the constructor. create wraps a provider in a
 * new factory.
 */
package com.torleno.islearn.feature_remark.presentation.list;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsMapper_Factory implements Factory<ItemsMapper> {
  private final Provider<Context> contextProvider;

  public ItemsMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemsMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ItemsMapper_Factory create(Provider<Context> contextProvider) {
    return new ItemsMapper_Factory(contextProvider);
  }

  public static ItemsMapper newInstance(Context context) {
    return new ItemsMapper(context);
  }
}
