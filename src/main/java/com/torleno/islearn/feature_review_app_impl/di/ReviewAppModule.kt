/*
 * Provides the feature's non-bound dependencies and assembles its MVIKotlin store. Unscoped
 * providers run on each injection, so every consumer of the coroutine scope, date provider or
 * context provider gets a new object. The store provider wires the executor's use cases and the
 * reducer into storeFactory. It is scoped, so one store lives per component.
 */
package com.torleno.islearn.feature_review_app_impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.core.store.Store
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_review_app_impl.domain.OpenPrivacyPolicyUseCase
import com.torleno.islearn.feature_review_app_impl.domain.PreferencesInteractor
import com.torleno.islearn.feature_review_app_impl.domain.common.OnOpenReviewAppUseCase
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.SendNegativeReviewUseCase
import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppExecutor
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppIntent
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppLabel
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppReducer
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppState
import dagger.Module
import dagger.Provides
import ispring.islearn.core_dagger2.FeatureScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
class ReviewAppModule {
  @Provides
  fun dataStore(context: Context): DataStore<Preferences> {
    return context.getDataStore()
  }

  @Provides
  fun coroutineContextProvider() = CoroutineContextProvider.default()

  @Provides
  fun dateProvider(): IDateProvider {
    return SimpleCurrentDateProvider()
  }

  /**
   * Each injection creates an independent scope. With SupervisorJob, a failing child does not
   * cancel its siblings, and nothing here ever cancels the scope.
   */
  @Provides
  fun coroutineScope() = CoroutineScope(SupervisorJob())

  @Provides
  @FeatureScope
  fun reviewAppStore(
    storeFactory: StoreFactory,
    analyticsLogger: IAnalyticsLogger,
    preferencesInteractor: PreferencesInteractor,
    sendNegativeReviewUseCase: SendNegativeReviewUseCase,
    openPrivacyPolicy: OpenPrivacyPolicyUseCase,
    onOpenReviewApp: OnOpenReviewAppUseCase,
    coroutineContextProvider: CoroutineContextProvider,
  ): IReviewAppStore {
    // With no bootstrapper, no action is dispatched at creation. The store starts from
    // ReviewAppState.default() and changes only through intents handled by the executor and
    // reducer.
    val store = storeFactory.create(
      name = "ReviewAppStore",
      initialState = ReviewAppState.default(),
      bootstrapper = null,
      executorFactory = {
        ReviewAppExecutor(
          analyticsLogger = analyticsLogger,
          preferencesInteractor = preferencesInteractor,
          sendNegativeReviewUseCase = sendNegativeReviewUseCase,
          openPrivacyPolicy = openPrivacyPolicy,
          onOpenReviewApp = onOpenReviewApp,
          coroutineContextProvider = coroutineContextProvider,
        )
      },
      reducer = ReviewAppReducer(),
    )
    // Wraps the store in an object that forwards every Store member to it, giving a value typed as
    // IReviewAppStore.
    return object : IReviewAppStore, Store<ReviewAppIntent, ReviewAppState, ReviewAppLabel> by store {}
  }
}
