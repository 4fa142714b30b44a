/*
 * Builds SubtitleFactory instances for Dagger. It takes a type-name provider, an Android Context
 * and a StringPreparer from the three Providers fixed at construction, and passes them in that
 * order to the SubtitleFactory constructor.
 */
package com.torleno.islearn.content_list_impl.presentation;

import android.content.Context;

import com.torleno.islearn.corecontent.presentation.ITypeNameProvider;
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleFactory_Factory implements Factory<SubtitleFactory> {
  private final Provider<ITypeNameProvider> typeNameProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StringPreparer> stringPreparerProvider;

  public SubtitleFactory_Factory(Provider<ITypeNameProvider> typeNameProvider,
      Provider<Context> contextProvider, Provider<StringPreparer> stringPreparerProvider) {
    this.typeNameProvider = typeNameProvider;
    this.contextProvider = contextProvider;
    this.stringPreparerProvider = stringPreparerProvider;
  }

  @Override
  public SubtitleFactory get() {
    // Every call asks all three providers again and builds a new SubtitleFactory through
    // newInstance. Nothing is cached here, so any sharing of instances depends on how the
    // providers are bound.
    return newInstance(typeNameProvider.get(), contextProvider.get(), stringPreparerProvider.get());
  }

  public static SubtitleFactory_Factory create(Provider<ITypeNameProvider> typeNameProvider,
      Provider<Context> contextProvider, Provider<StringPreparer> stringPreparerProvider) {
    return new SubtitleFactory_Factory(typeNameProvider, contextProvider, stringPreparerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a SubtitleFactory without
   * providers. get() goes through this method too, so the argument order only has to change here.
   */
  public static SubtitleFactory newInstance(ITypeNameProvider typeNameProvider, Context context,
      StringPreparer stringPreparer) {
    return new SubtitleFactory(typeNameProvider, context, stringPreparer);
  }
}
