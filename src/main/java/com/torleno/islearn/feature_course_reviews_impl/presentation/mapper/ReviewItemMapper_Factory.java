/*
 * Supplies ReviewItemMapper to Dagger from a date mapper provider; each get builds a new mapper
 * around the value that provider returns.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.mapper;

import com.torleno.islearn.coreutils.DateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewItemMapper_Factory implements Factory<ReviewItemMapper> {
  /**
   * Source of the date formatter given to each mapper this factory builds.
   */
  private final Provider<DateMapper> dateMapperProvider;

  public ReviewItemMapper_Factory(Provider<DateMapper> dateMapperProvider) {
    this.dateMapperProvider = dateMapperProvider;
  }

  @Override
  public ReviewItemMapper get() {
    return newInstance(dateMapperProvider.get());
  }

  public static ReviewItemMapper_Factory create(Provider<DateMapper> dateMapperProvider) {
    return new ReviewItemMapper_Factory(dateMapperProvider);
  }

  public static ReviewItemMapper newInstance(DateMapper dateMapper) {
    return new ReviewItemMapper(dateMapper);
  }
}
