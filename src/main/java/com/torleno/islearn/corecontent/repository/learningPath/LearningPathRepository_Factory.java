/*
 * Builds LearningPathRepository objects by resolving six dependency providers on demand. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() calls
 * each provider's get() in parameter order and hands the results to newInstance, which calls the
 * repository constructor. Because newInstance always uses new, every get() call yields a distinct
 * repository. Whether the six dependencies are shared between those repositories depends on the
 * providers passed in.
 */
package com.torleno.islearn.corecontent.repository.learningPath;

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LearningPathRepository_Factory implements Factory<LearningPathRepository> {
  /**
   * Held for the factory's lifetime and queried again on every get(); the same holds for the five
   * provider fields below.
   */
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider;

  private final Provider<ITrainingTypesStorage> trainingTypesStorageProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ILocalContentStorage> localContentStorageProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * No null checks here, so a null provider only shows up later as a NullPointerException when
   * get() dereferences it.
   */
  public LearningPathRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider,
      Provider<ITrainingTypesStorage> trainingTypesStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ILocalContentStorage> localContentStorageProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.chapterProgressStorageProvider = chapterProgressStorageProvider;
    this.trainingTypesStorageProvider = trainingTypesStorageProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.localContentStorageProvider = localContentStorageProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public LearningPathRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in this fixed order,
    // box store first and coroutine context last. The argument order must match the repository
    // constructor's parameter order.
    return newInstance(boxStoreProvider.get(), chapterProgressStorageProvider.get(), trainingTypesStorageProvider.get(), analyticsLoggerProvider.get(), localContentStorageProvider.get(), coroutineContextProvider.get());
  }

  public static LearningPathRepository_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<ILocalChapterProgressStorage> chapterProgressStorageProvider,
      Provider<ITrainingTypesStorage> trainingTypesStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ILocalContentStorage> localContentStorageProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new LearningPathRepository_Factory(boxStoreProvider, chapterProgressStorageProvider, trainingTypesStorageProvider, analyticsLoggerProvider, localContentStorageProvider, coroutineContextProvider);
  }

  /**
   * Lets callers that already hold the concrete dependencies build a repository directly, without
   * going through the providers.
   */
  public static LearningPathRepository newInstance(BoxStore boxStore,
      ILocalChapterProgressStorage chapterProgressStorage,
      ITrainingTypesStorage trainingTypesStorage, IAnalyticsLogger analyticsLogger,
      ILocalContentStorage localContentStorage,
      CoroutineContextProvider coroutineContextProvider) {
    return new LearningPathRepository(boxStore, chapterProgressStorage, trainingTypesStorage, analyticsLogger, localContentStorage, coroutineContextProvider);
  }
}
