/*
 * Acts as a hand-written service locator for the review-app feature. `init` stores provider
 * lambdas, and lazy properties use them on first read to build the MVIKotlin store, the view
 * model, the preference stores, the gateway and the offline negative-review sender. `init` must
 * run before any of these properties is read, or the `lateinit` fields throw
 * `UninitializedPropertyAccessException`. Both preference stores read and write the same DataStore
 * file. The gateway, the feedback factory and both stores are built once and shared by every
 * consumer.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_review_app_redesign_impl.ReviewAppViewModel
import com.torleno.islearn.feature_review_app_redesign_impl.domain.FeedbackFactory
import com.torleno.islearn.feature_review_app_redesign_impl.domain.IncCompletedCourseCountUseCase
import com.torleno.islearn.feature_review_app_redesign_impl.domain.OfflineNegativeReviewAutoSender
import com.torleno.islearn.feature_review_app_redesign_impl.domain.PreferencesInteractor
import com.torleno.islearn.feature_review_app_redesign_impl.domain.SendNegativeReviewUseCase
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.PreferencesHandler
import com.torleno.islearn.feature_review_app_redesign_impl.infrastructure.LegacyReviewAppPreferenceStore
import com.torleno.islearn.feature_review_app_redesign_impl.infrastructure.NegativeReviewPreferencesStore
import com.torleno.islearn.feature_review_app_redesign_impl.infrastructure.ReviewAppGateway
import com.torleno.islearn.feature_review_app_redesign_impl.infrastructure.ReviewAppPreferenceStore
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.IReviewAppStore
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.ReviewAppExecutor
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.ReviewAppIntent
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.ReviewAppLabel
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.ReviewAppReducer
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.ReviewAppState
import com.torleno.islearn.feature_review_app_redesign_impl.ui.ReviewAppDialogHolder
import kotlinx.coroutines.Dispatchers

internal object ReviewAppDiCompanion {
    /**
     * Providers are held as lambdas and are invoked only when a lazy initializer runs, so callers
     * can register them before the underlying objects exist.
     */
    private lateinit var mApplicationContextProvider: () -> Context
    private lateinit var mStoreFactoryProvider: () -> StoreFactory
    private lateinit var mAccountInfoProvider: () -> IAccountInfoProvider
    private lateinit var mNetworkStateObservableProvider: () -> NetworkStateObservable
    private lateinit var mAnalyticLoggerProvider: () -> IAnalyticsLogger
    private lateinit var mCurrentDateProvider: () -> IDateProvider
    private lateinit var mOnOpenPlayMarket: () -> Unit

    /**
     * Declared once on the object so that both preference stores get the same DataStore instance.
     * DataStore does not allow two active instances on one file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = REVIEW_APP_DATA_STORE
    )

    /**
     * Shares `mReviewAppPreferenceStore` with the view model's `PreferencesHandler` and the
     * executor's `PreferencesInteractor`, so every consumer reads and writes the same data.
     */
    val canShowDialogUseCase: IncCompletedCourseCountUseCase by lazy {
        IncCompletedCourseCountUseCase(mReviewAppPreferenceStore)
    }

    /**
     * Reading this property forces `store` to be created, and the dialog holder and the view model
     * receive that same instance. `PreferencesHandler` gets both the current store and the legacy
     * context-based store.
     */
    val reviewAppViewModel: ReviewAppViewModel by lazy {
        val dialogHolder = ReviewAppDialogHolder(store)
        ReviewAppViewModel(
            holder = dialogHolder,
            store = store,
            openPlayMarket = mOnOpenPlayMarket,
            preferenceHandler = PreferencesHandler(
                mReviewAppPreferenceStore,
                mCurrentDateProvider(),
                LegacyReviewAppPreferenceStore(mApplicationContextProvider())
            )
        )
    }

    /**
     * `SendNegativeReviewUseCase` inside each executor also gets this instance, so there is one
     * sender per process.
     */
    val offlineNegativeReviewAutoSender: OfflineNegativeReviewAutoSender by lazy {
        OfflineNegativeReviewAutoSender(
            mNetworkStateObservableProvider(),
            mNegativeReviewPreferenceStore,
            mReviewAppGateway,
            mFeedbackFactory,
        )
    }

    /**
     * Reassigning providers after a lazy value has been built does not rebuild it.
     * `currentDateProvider` returns `SimpleCurrentDateProvider`, and it fits the `() ->
     * IDateProvider` field because function return types are covariant.
     */
    fun init(
        applicationContextProvider: () -> Context,
        currentDateProvider: () -> SimpleCurrentDateProvider,
        onOpenPlayMarket: () -> Unit,
        storeFactoryProvider: () -> StoreFactory,
        accountInfoProvider: () -> IAccountInfoProvider,
        networkStateObservableProvider: () -> NetworkStateObservable,
        analyticsLoggerProvider: () -> IAnalyticsLogger,
    ) {
        mApplicationContextProvider = applicationContextProvider
        mCurrentDateProvider = currentDateProvider
        mOnOpenPlayMarket = onOpenPlayMarket
        mStoreFactoryProvider = storeFactoryProvider
        mAccountInfoProvider = accountInfoProvider
        mNetworkStateObservableProvider = networkStateObservableProvider
        mAnalyticLoggerProvider = analyticsLoggerProvider
    }

    // IReviewAppStore backed by the store built by the MVIKotlin factory
    internal val store: IReviewAppStore by lazy {
        // The anonymous object delegates every `Store` member to the factory-created store, so it
        // satisfies `IReviewAppStore` without extra code. The executor lambda is initialized by
        // the time this runs, because lazy blocks only run after the object is constructed.
        object : IReviewAppStore, Store<ReviewAppIntent, ReviewAppState, ReviewAppLabel> by mStoreFactoryProvider().create(
            name = STORE_NAME,
            initialState = ReviewAppState(),
            reducer = ReviewAppReducer(),
            executorFactory = mReviewAppExecutor
        ) {}
    }

    /**
     * Depends on `mCurrentDateProvider`, `mAccountInfoProvider` and `mAnalyticLoggerProvider` as
     * well as the context, so all of them must be set through `init` first.
     */
    private val mReviewAppPreferenceStore: ReviewAppPreferenceStore by lazy {
        ReviewAppPreferenceStore(
            dataStore = mApplicationContextProvider().dataStore,
            analyticsLogger = mAnalyticLoggerProvider(),
            dateProvider = mCurrentDateProvider(),
            accountInfoProvider = mAccountInfoProvider()
        )
    }
    /**
     * A factory rather than a lazy value, so each call builds a fresh executor, interactor and use
     * case, while the gateway, stores and feedback factory stay shared. Preference and send work
     * is handed `Dispatchers.IO`.
     */
    private val mReviewAppExecutor: () -> ReviewAppExecutor = {
        ReviewAppExecutor(
            analyticsLogger = mAnalyticLoggerProvider(),
            preferencesInteractor = PreferencesInteractor(
                dateProvider = mCurrentDateProvider(),
                preferenceStore = mReviewAppPreferenceStore,
                coroutineContext = Dispatchers.IO
            ),
            sendNegativeReviewUseCase = SendNegativeReviewUseCase(
                gateway = mReviewAppGateway,
                coroutineContext = Dispatchers.IO,
                autoSender = offlineNegativeReviewAutoSender,
                preferencesStore = mNegativeReviewPreferenceStore,
                feedbackFactory = mFeedbackFactory
            )
        )
    }
    /**
     * Used both by the executor's send use case and by the offline auto-sender.
     */
    private val mReviewAppGateway by lazy {
        ReviewAppGateway(
            accountInfoProvider = mAccountInfoProvider(),
            networkStateObservable = mNetworkStateObservableProvider(),
            analyticsLogger = mAnalyticLoggerProvider(),
        )
    }

    /**
     * Shared by the send use case and the auto-sender.
     */
    private val mFeedbackFactory by lazy {
        FeedbackFactory(
            applicationContext = mApplicationContextProvider(),
            accountInfoProvider = mAccountInfoProvider()
        )
    }

    /**
     * Points at the same DataStore file as `mReviewAppPreferenceStore`.
     */
    private val mNegativeReviewPreferenceStore by lazy {
        NegativeReviewPreferencesStore(
            dataStore = mApplicationContextProvider().dataStore,
            accountInfoProvider = mAccountInfoProvider()
        )
    }

    /**
     * Passed to `StoreFactory.create` as the store's name.
     */
    private const val STORE_NAME = "ReviewAppStore"
    /**
     * Changing this file name makes DataStore open a new, empty file, so values saved under the
     * old name are no longer read.
     */
    private const val REVIEW_APP_DATA_STORE = "review_app_data_store"
}
