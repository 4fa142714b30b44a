/*
 * Supplies an IReviewAppStore by taking one value from each of seven providers and passing them,
 * with a fixed ReviewAppModule instance, to that module's reviewAppStore method. Callers either
 * build a factory with create and call get, or call the static reviewAppStore directly when they
 * already hold the dependencies. Nothing is cached here, so each get call asks every provider
 * again and invokes the module method again. A null store from the module is rejected with an
 * exception instead of being handed on.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_review_app_impl.domain.OpenPrivacyPolicyUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.PreferencesInteractor;
import com.torleno.islearn.feature_review_app_impl.domain.common.OnOpenReviewAppUseCase;
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.SendNegativeReviewUseCase;
import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewAppModule_ReviewAppStoreFactory implements Factory<IReviewAppStore> {
  /**
   * Module whose reviewAppStore method builds the store; it is held for the factory's whole life
   * and used on every get call.
   */
  private final ReviewAppModule module;

  /**
   * Each dependency is kept as an unresolved provider and queried only inside get, so constructing
   * the factory builds none of them.
   */
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<PreferencesInteractor> preferencesInteractorProvider;

  private final Provider<SendNegativeReviewUseCase> sendNegativeReviewUseCaseProvider;

  private final Provider<OpenPrivacyPolicyUseCase> openPrivacyPolicyProvider;

  private final Provider<OnOpenReviewAppUseCase> onOpenReviewAppProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Only stores the references, without calling any provider or checking for null; a null provider
   * fails only when get runs.
   */
  public ReviewAppModule_ReviewAppStoreFactory(ReviewAppModule module,
      Provider<StoreFactory> storeFactoryProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<PreferencesInteractor> preferencesInteractorProvider,
      Provider<SendNegativeReviewUseCase> sendNegativeReviewUseCaseProvider,
      Provider<OpenPrivacyPolicyUseCase> openPrivacyPolicyProvider,
      Provider<OnOpenReviewAppUseCase> onOpenReviewAppProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.storeFactoryProvider = storeFactoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.preferencesInteractorProvider = preferencesInteractorProvider;
    this.sendNegativeReviewUseCaseProvider = sendNegativeReviewUseCaseProvider;
    this.openPrivacyPolicyProvider = openPrivacyPolicyProvider;
    this.onOpenReviewAppProvider = onOpenReviewAppProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public IReviewAppStore get() {
    // Providers are resolved left to right in parameter order, so any provider that fails stops
    // the ones after it from being called, and no store is built.
    return reviewAppStore(module, storeFactoryProvider.get(), analyticsLoggerProvider.get(), preferencesInteractorProvider.get(), sendNegativeReviewUseCaseProvider.get(), openPrivacyPolicyProvider.get(), onOpenReviewAppProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with the same argument order and no extra
   * checks.
   */
  public static ReviewAppModule_ReviewAppStoreFactory create(ReviewAppModule module,
      Provider<StoreFactory> storeFactoryProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<PreferencesInteractor> preferencesInteractorProvider,
      Provider<SendNegativeReviewUseCase> sendNegativeReviewUseCaseProvider,
      Provider<OpenPrivacyPolicyUseCase> openPrivacyPolicyProvider,
      Provider<OnOpenReviewAppUseCase> onOpenReviewAppProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ReviewAppModule_ReviewAppStoreFactory(module, storeFactoryProvider, analyticsLoggerProvider, preferencesInteractorProvider, sendNegativeReviewUseCaseProvider, openPrivacyPolicyProvider, onOpenReviewAppProvider, coroutineContextProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the store without providers; get
   * delegates here, so both paths share the null check.
   */
  public static IReviewAppStore reviewAppStore(ReviewAppModule instance,
      StoreFactory storeFactory, IAnalyticsLogger analyticsLogger,
      PreferencesInteractor preferencesInteractor,
      SendNegativeReviewUseCase sendNegativeReviewUseCase,
      OpenPrivacyPolicyUseCase openPrivacyPolicy, OnOpenReviewAppUseCase onOpenReviewApp,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get never receive a null store.
    return Preconditions.checkNotNullFromProvides(instance.reviewAppStore(storeFactory, analyticsLogger, preferencesInteractor, sendNegativeReviewUseCase, openPrivacyPolicy, onOpenReviewApp, coroutineContextProvider));
  }
}
