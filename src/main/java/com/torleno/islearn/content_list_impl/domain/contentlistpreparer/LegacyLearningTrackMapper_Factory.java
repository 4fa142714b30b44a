/*
 * Lets Dagger obtain LegacyLearningTrackMapper objects. The four providers are captured in the
 * constructor, and get() resolves them and hands the values to newInstance, which calls the mapper
 * constructor. create wraps the providers in a new factory, and newInstance serves code that
 * already has resolved dependencies.
 */
package com.torleno.islearn.content_list_impl.domain.contentlistpreparer;

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider;
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies LegacyLearningTrackMapper instances built from the local learning-track storage, the
 * local enrollment-properties storage, the restrictions provider and the local content storage.
 */
public final class LegacyLearningTrackMapper_Factory implements Factory<LegacyLearningTrackMapper> {
  /**
   * Providers are held unresolved, so no dependency is looked up until get() runs. Constructing
   * this factory only assigns fields and never touches any storage.
   */
  private final Provider<ILocalLearningTrackStorage> learningTrackStorageProvider;

  private final Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider;

  private final Provider<ILearningTrackRestrictionsProvider> restrictionsProvider;

  private final Provider<ILocalContentStorage> contentStorageProvider;

  public LegacyLearningTrackMapper_Factory(
      Provider<ILocalLearningTrackStorage> learningTrackStorageProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILearningTrackRestrictionsProvider> restrictionsProvider,
      Provider<ILocalContentStorage> contentStorageProvider) {
    this.learningTrackStorageProvider = learningTrackStorageProvider;
    this.enrollmentPropertiesStorageProvider = enrollmentPropertiesStorageProvider;
    this.restrictionsProvider = restrictionsProvider;
    this.contentStorageProvider = contentStorageProvider;
  }

  @Override
  public LegacyLearningTrackMapper get() {
    // All four providers are queried on every call. No mapper is kept between calls by this
    // class.
    return newInstance(learningTrackStorageProvider.get(), enrollmentPropertiesStorageProvider.get(), restrictionsProvider.get(), contentStorageProvider.get());
  }

  /**
   * Static way to build the factory. It does no checks, so a null provider only fails later, with
   * a NullPointerException when get() calls it.
   */
  public static LegacyLearningTrackMapper_Factory create(
      Provider<ILocalLearningTrackStorage> learningTrackStorageProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILearningTrackRestrictionsProvider> restrictionsProvider,
      Provider<ILocalContentStorage> contentStorageProvider) {
    return new LegacyLearningTrackMapper_Factory(learningTrackStorageProvider, enrollmentPropertiesStorageProvider, restrictionsProvider, contentStorageProvider);
  }

  /**
   * Parameter order matches the mapper's constructor one to one: learning-track storage,
   * enrollment properties, restrictions, then content storage.
   */
  public static LegacyLearningTrackMapper newInstance(
      ILocalLearningTrackStorage learningTrackStorage,
      ILocalEnrollmentPropertiesStorage enrollmentPropertiesStorage,
      ILearningTrackRestrictionsProvider restrictionsProvider,
      ILocalContentStorage contentStorage) {
    return new LegacyLearningTrackMapper(learningTrackStorage, enrollmentPropertiesStorage, restrictionsProvider, contentStorage);
  }
}
