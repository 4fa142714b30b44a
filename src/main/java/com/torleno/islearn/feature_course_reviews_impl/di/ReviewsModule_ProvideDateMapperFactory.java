/*
 * Dagger factory for DateMapper. On every get it fetches a Context and an IThreeTenDateProvider
 * from their providers and hands both to ReviewsModule.provideDateMapper.
 */
package com.torleno.islearn.feature_course_reviews_impl.di;

import android.content.Context;

import com.torleno.islearn.coreutils.DateMapper;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewsModule_ProvideDateMapperFactory implements Factory<DateMapper> {
  private final ReviewsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IThreeTenDateProvider> dateProvider;

  public ReviewsModule_ProvideDateMapperFactory(ReviewsModule module, Provider<Context> contextProvider, Provider<IThreeTenDateProvider> dateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public DateMapper get() {
    // Both providers are asked anew on each call, so two DateMappers share a date provider only if
    // that provider returns the same object twice.
    return provideDateMapper(module, contextProvider.get(), dateProvider.get());
  }

  public static ReviewsModule_ProvideDateMapperFactory create(ReviewsModule module, Provider<Context> contextProvider, Provider<IThreeTenDateProvider> dateProvider) {
    return new ReviewsModule_ProvideDateMapperFactory(module, contextProvider, dateProvider);
  }

  /**
   * The arguments run context first and date provider second. DateMapper's constructor takes them
   * in the opposite order, and the module method swaps them.
   */
  public static DateMapper provideDateMapper(ReviewsModule instance, Context context, IThreeTenDateProvider dateProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateMapper(context, dateProvider));
  }
}
