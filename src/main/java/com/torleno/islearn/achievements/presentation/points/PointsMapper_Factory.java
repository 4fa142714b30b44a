/*
 * Supplies PointsMapper instances to Dagger: get reads the StringPreparer provider once per call
 * and passes the result to newInstance, which calls the mapper constructor, so each call yields a
 * new mapper.
 */
package com.torleno.islearn.achievements.presentation.points;

import com.torleno.islearn.achievements.utils.StringPreparer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsMapper_Factory implements Factory<PointsMapper> {
  private final Provider<StringPreparer> stringPreparerProvider;

  public PointsMapper_Factory(Provider<StringPreparer> stringPreparerProvider) {
    this.stringPreparerProvider = stringPreparerProvider;
  }

  @Override
  public PointsMapper get() {
    return newInstance(stringPreparerProvider.get());
  }

  public static PointsMapper_Factory create(Provider<StringPreparer> stringPreparerProvider) {
    return new PointsMapper_Factory(stringPreparerProvider);
  }

  /**
   * Takes the preparer directly, bypassing the provider.
   */
  public static PointsMapper newInstance(StringPreparer stringPreparer) {
    return new PointsMapper(stringPreparer);
  }
}
