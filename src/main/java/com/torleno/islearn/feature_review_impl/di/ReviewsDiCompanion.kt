/*
 * Wires the review feature's dependencies: init stores the context, the account and network
 * provider lambdas and the BoxStore, and the lazily built storages, API and dispatcher read them
 * on first use. Every member that reaches those lateinit fields needs init to have run first, or
 * the read throws. The storages, API and background dispatcher are built once and shared.
 * ReviewsService, ReviewDraftService, RatingRepository and ReviewsServiceProvider are new on each
 * call or read.
 */
package com.torleno.islearn.feature_review_impl.di

import android.content.Context
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_review_impl.domain.ReviewsSettings
import com.torleno.islearn.feature_review_impl.service.RatingRepository
import com.torleno.islearn.feature_review_impl.service.ReviewDraftService
import com.torleno.islearn.feature_review_impl.service.ReviewsService
import com.torleno.islearn.feature_review_impl.service.ReviewsServiceProvider
import com.torleno.islearn.feature_review_impl.service.objectbox.RatingStorage
import com.torleno.islearn.feature_review_impl.service.objectbox.ReviewDraftStorage
import com.torleno.islearn.feature_review_impl.service.objectbox.ReviewsStorage
import com.torleno.islearn.feature_review_impl.service.remote.ReviewsApi
import io.objectbox.BoxStore
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

internal object ReviewsDiCompanion
{
    private lateinit var applicationContext: Context
    // Invoked on every read of accountProvider, so each service call gets the provider current at
    // that moment.
    private lateinit var mAccountInfoProviderSource: () -> IAccountInfoProvider
    private lateinit var mNetworkStateProviderSource: () -> INetworkStateProvider
    private lateinit var mBoxStore: BoxStore


    // One thread, so background work from all review and draft services runs one job at a time.
    private val backgroundContext: ExecutorCoroutineDispatcher by lazy { Executors.newSingleThreadExecutor().asCoroutineDispatcher() }
    private val ratingStorage: RatingStorage by lazy { RatingStorage(mBoxStore) }
    private val reviewDraftStorage: ReviewDraftStorage by lazy { ReviewDraftStorage(mBoxStore) }
    // Captures whichever providers the lambdas return at first use and keeps them afterwards.
    private val reviewsApi: ReviewsApi by lazy { ReviewsApi(accountProvider, networkStateProvider) }
    private val reviewsStorage: ReviewsStorage by lazy { ReviewsStorage(mBoxStore) }

    val settings: ReviewsSettings by lazy {  ReviewsSettings(applicationContext)  }

    val reviewsServiceProvider: ReviewsServiceProvider
        get() = ReviewsServiceProvider()

    private val accountProvider: IAccountInfoProvider
        get() = mAccountInfoProviderSource()

    private val networkStateProvider: INetworkStateProvider
        get() = mNetworkStateProviderSource()


    // A second call replaces the fields, but lazy values already built keep the context and store
    // they were made with.
    fun init(applicationContext: Context,
             accountInfoProviderSource: () -> IAccountInfoProvider,
             networkStateProviderSource: () -> INetworkStateProvider,
             boxStore: BoxStore)
    {
        this.applicationContext = applicationContext
        this.mAccountInfoProviderSource = accountInfoProviderSource
        this.mNetworkStateProviderSource = networkStateProviderSource
        this.mBoxStore = boxStore
    }

    fun getReviewService(contentId: Long): ReviewsService {
        // The account is read on each call, and the user id is passed on as an Int.
        return ReviewsService(contentId, reviewsApi, reviewsStorage, backgroundContext, accountProvider.account.userId.toInt())
    }

    val ratingRepository: RatingRepository
        get() = RatingRepository(reviewsApi, ratingStorage)

    fun getReviewDraftService(contentId: Long): ReviewDraftService {
        // Unlike getReviewService, the user id is passed without conversion.
        return ReviewDraftService(reviewDraftStorage, backgroundContext, contentId,  accountProvider.account.userId)
    }
}
