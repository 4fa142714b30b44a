/*
 * Dagger Factory that builds a DateMapper through CommentsModule.provideDateMapper. It holds
 * providers for the date provider and the Context rather than the values themselves, and it reads
 * both only when get is called. The static provideDateMapper performs the actual call and rejects
 * a null result through checkNotNullFromProvides.
 */
package com.torleno.islearn.feature_comments_impl.di;

import android.content.Context;

import com.torleno.islearn.coreutils.DateMapper;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentsModule_ProvideDateMapperFactory implements Factory<DateMapper> {
  private final CommentsModule module;

  private final Provider<IThreeTenDateProvider> dateProviderProvider;

  private final Provider<Context> contextProvider;

  public CommentsModule_ProvideDateMapperFactory(CommentsModule module, Provider<IThreeTenDateProvider> dateProviderProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dateProviderProvider = dateProviderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DateMapper get() {
    // Both providers are queried on every get, so each DateMapper receives whatever those
    // providers return at that moment; with the unscoped date provider binding, that is a new date
    // provider each time.
    return provideDateMapper(module, dateProviderProvider.get(), contextProvider.get());
  }

  public static CommentsModule_ProvideDateMapperFactory create(CommentsModule module, Provider<IThreeTenDateProvider> dateProviderProvider, Provider<Context> contextProvider) {
    return new CommentsModule_ProvideDateMapperFactory(module, dateProviderProvider, contextProvider);
  }

  /**
   * Argument order matches the module method: date provider first, then Context.
   */
  public static DateMapper provideDateMapper(CommentsModule instance, IThreeTenDateProvider dateProvider, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateMapper(dateProvider, context));
  }
}
