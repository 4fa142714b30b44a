/*
 * Supplies CommentItemMapper to Dagger from providers of the date mapper and the curator storage.
 * Each get resolves both and builds a new mapper.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.mapper;

import com.torleno.islearn.coreutils.DateMapper;
import com.torleno.islearn.feature_course_reviews_impl.data.CourseCuratorStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentItemMapper_Factory implements Factory<CommentItemMapper> {
  /**
   * Formats comment dates for each mapper built.
   */
  private final Provider<DateMapper> dateMapperProvider;

  /**
   * Curator source that the mapper uses to mark instructor comments.
   */
  private final Provider<CourseCuratorStorage> curatorStorageProvider;

  public CommentItemMapper_Factory(Provider<DateMapper> dateMapperProvider, Provider<CourseCuratorStorage> curatorStorageProvider) {
    this.dateMapperProvider = dateMapperProvider;
    this.curatorStorageProvider = curatorStorageProvider;
  }

  @Override
  public CommentItemMapper get() {
    // Values go in the mapper's constructor order: date mapper, then curator storage.
    return newInstance(dateMapperProvider.get(), curatorStorageProvider.get());
  }

  public static CommentItemMapper_Factory create(Provider<DateMapper> dateMapperProvider, Provider<CourseCuratorStorage> curatorStorageProvider) {
    return new CommentItemMapper_Factory(dateMapperProvider, curatorStorageProvider);
  }

  public static CommentItemMapper newInstance(DateMapper dateMapper, CourseCuratorStorage curatorStorage) {
    return new CommentItemMapper(dateMapper, curatorStorage);
  }
}
