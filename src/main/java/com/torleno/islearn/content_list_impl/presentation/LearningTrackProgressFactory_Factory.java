/*
 * Supplies LearningTrackProgressFactory from a local learning-track storage and an Android
 * Context. The two providers are stored at construction and queried in get. Each request therefore
 * creates a new LearningTrackProgressFactory around whatever the providers return at that moment.
 */
package com.torleno.islearn.content_list_impl.presentation;

import android.content.Context;

import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningTrackProgressFactory_Factory implements Factory<LearningTrackProgressFactory> {
  private final Provider<ILocalLearningTrackStorage> learningTrackStorageProvider;

  private final Provider<Context> contextProvider;

  public LearningTrackProgressFactory_Factory(
      Provider<ILocalLearningTrackStorage> learningTrackStorageProvider,
      Provider<Context> contextProvider) {
    this.learningTrackStorageProvider = learningTrackStorageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LearningTrackProgressFactory get() {
    // Storage goes first and Context second, the reverse of ContentListViewStateFactory_Factory.
    // The order must follow this constructor, not the neighbouring factories.
    return newInstance(learningTrackStorageProvider.get(), contextProvider.get());
  }

  public static LearningTrackProgressFactory_Factory create(
      Provider<ILocalLearningTrackStorage> learningTrackStorageProvider,
      Provider<Context> contextProvider) {
    return new LearningTrackProgressFactory_Factory(learningTrackStorageProvider, contextProvider);
  }

  public static LearningTrackProgressFactory newInstance(
      ILocalLearningTrackStorage learningTrackStorage, Context context) {
    return new LearningTrackProgressFactory(learningTrackStorage, context);
  }
}
