/*
 * Supplies `MaterialTypeStringMapper` instances, each built from the Context its provider returns
 * when `get()` is called. The factory keeps no other state.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialTypeStringMapper_Factory implements Factory<MaterialTypeStringMapper> {
  private final Provider<Context> contextProvider;

  public MaterialTypeStringMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MaterialTypeStringMapper get() {
    return newInstance(contextProvider.get());
  }

  public static MaterialTypeStringMapper_Factory create(Provider<Context> contextProvider) {
    return new MaterialTypeStringMapper_Factory(contextProvider);
  }

  /**
   * Builds the mapper from a Context the caller already holds, bypassing the provider.
   */
  public static MaterialTypeStringMapper newInstance(Context context) {
    return new MaterialTypeStringMapper(context);
  }
}
