/*
 * Holds the search feature's dependencies as provider lambdas that init stores, and each public
 * property invokes its lambda again on every read. Nothing here caches what those lambdas return,
 * so whether a read yields the same instance depends on the lambda the caller passed. Only
 * searchRepository and typeNameProvider are built here, through delegates, from providers read
 * when the delegates are first evaluated. Every property needs init to have run first, because
 * reading an unset lateinit provider throws UninitializedPropertyAccessException.
 */
package com.torleno.islearn.search.di

import android.content.Context

import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.presentation.ContentTypeNameProviderFactory
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion
import com.torleno.islearn.search.domain.repository.ISearchRepository
import com.torleno.islearn.search.repository.SearchRepository

import io.objectbox.BoxStore

internal object SearchDiCompanion {
    /**
     * Built once, on first access, with the BoxStore that the provider returns at that moment; a
     * later init with another BoxStore does not rebuild it.
     */
    val searchRepository : ISearchRepository by lazy {
        SearchRepository(mBoxStoreProvider(), DateUtils)
    }

    /**
     * Reads applicationContent and contentTypeNamingVersion when it is evaluated, so init must
     * have run before the first read.
     */
    val typeNameProvider : ITypeNameProvider by uiLazy {
        ContentTypeNameProviderFactory.getForStandalone(applicationContent.resources, contentTypeNamingVersion)
    }

    /**
     * Each lateinit provider in this object stays unset until init runs, and its paired getter
     * throws if read before then.
     */
    private lateinit var mContentTypeNamingVersionProvider: () -> ContentTypeNamingVersion
    val contentTypeNamingVersion : ContentTypeNamingVersion
        get() = mContentTypeNamingVersionProvider()

    private lateinit var mContentRepositoryProvider: () -> IContentRepository
    val contentRepository : IContentRepository
        get() = mContentRepositoryProvider()

    private lateinit var mContentStorageProvider: () -> ILocalContentStorage
    val contentLocalStorage : ILocalContentStorage
        get() = mContentStorageProvider()

    private lateinit var mCatalogStorageProvider: () -> ILocalCatalogStorage
    val catalogLocalStorage : ILocalCatalogStorage
        get() = mCatalogStorageProvider()

    private lateinit var mAccountInfoProviderProvider: () -> IAccountInfoProvider
    val accountInfoProvider : IAccountInfoProvider
        get() = mAccountInfoProviderProvider()

    /**
     * Has no public getter; here it is used only to build searchRepository.
     */
    private lateinit var mBoxStoreProvider : () -> BoxStore

    private lateinit var mNavigatorProvider: () -> ISearchNavigator
    val navigator : ISearchNavigator
        get() = mNavigatorProvider()

    private lateinit var mEmptyListImageFeatureToggleProvider: () -> IEmptyListImageFeatureToggle
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
        get() = mEmptyListImageFeatureToggleProvider()

    private lateinit var mApplicationContent: () -> Context
    val applicationContent: Context get() = mApplicationContent()

    private lateinit var mLocalLearningTrackStorageProvider: () -> ILocalLearningTrackStorage
    val localLearningTrackStorage: ILocalLearningTrackStorage get() = mLocalLearningTrackStorageProvider()

    /**
     * Only stores the lambdas and calls none of them, so their targets need not be ready yet, only
     * by the first property read. Calling it again swaps every provider but leaves values the
     * delegates already built untouched.
     */
    fun init(
            contentTypeNamingVersionProvider: () -> ContentTypeNamingVersion,
            contentRepositoryProvider: () -> IContentRepository,
            contentStorageProvider: () -> ILocalContentStorage,
            catalogStorageProvider: () -> ILocalCatalogStorage,
            accountInfoProviderSource: () -> IAccountInfoProvider,
            navigatorProvider: () -> ISearchNavigator,
            boxStoreProvider: () -> BoxStore,
            emptyListImageFeatureToggleProvider: () -> IEmptyListImageFeatureToggle,
            applicationContent: () -> Context,
            localLearningTrackStorageProvider: () -> ILocalLearningTrackStorage,
    ) {
        this.mContentTypeNamingVersionProvider = contentTypeNamingVersionProvider
        this.mContentRepositoryProvider = contentRepositoryProvider
        this.mAccountInfoProviderProvider = accountInfoProviderSource
        this.mNavigatorProvider = navigatorProvider
        this.mBoxStoreProvider = boxStoreProvider
        this.mContentStorageProvider = contentStorageProvider
        this.mCatalogStorageProvider = catalogStorageProvider
        this.mEmptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider
        this.mApplicationContent = applicationContent
        this.mLocalLearningTrackStorageProvider = localLearningTrackStorageProvider
    }


}
