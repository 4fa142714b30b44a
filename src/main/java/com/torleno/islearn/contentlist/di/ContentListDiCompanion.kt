/*
 * Holds, in one process-wide object, the dependencies the content-list module uses but does not
 * build itself. The host calls init once with an application Context and a source for each
 * dependency. After that, every public getter except catalogTabsNavigator calls its stored source
 * on each read and returns the result. Any read before init fails, because the backing fields are
 * lateinit and stay unassigned until then. The type-name provider and the catalog tabs navigator
 * are the only values created here rather than supplied.
 */
package com.torleno.islearn.contentlist.di

import android.content.Context
import com.torleno.islearn.contentlist.navigation.CatalogTabsNavigator
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.presentation.ContentTypeNameProviderFactory
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion
import com.torleno.islearn.feature_events_api.IOpenMeetingsFragmentProvider
import com.torleno.islearn.feature_events_api.filters.ICatalogTrainingsFiltersProvider
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_reviews_api.service.IReviewsServiceProvider

object ContentListDiCompanion {

    /**
     * Stored as the raw Context rather than as a source, and read directly by applicationContext
     * and typeNameProvider, so reading either before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mApplicationContext: Context
    /**
     * Each DiGetter field is invoked like a function by its matching public getter below. Init
     * only stores these fields and never invokes them, so a source is first called when its getter
     * is first read.
     */
    private lateinit var mLogoutUseCaseSource: DiGetter<ILogoutUseCase>
    private lateinit var mCheckPrivacyPolicyUseCaseProvider: DiGetter<ICheckPrivacyPolicyUseCase>
    private lateinit var mContentTypeNamingVersionSource: DiGetter<ContentTypeNamingVersion>
    private lateinit var mContentRepositorySource: DiGetter<IContentRepository>
    private lateinit var mCatalogRepositorySource: DiGetter<ICatalogRepository>
    private lateinit var mAccountRepositorySource: DiGetter<IAccountRepository>
    private lateinit var mNavigatorSource: DiGetter<IContentListNavigator>
    private lateinit var mEnrollmentPropertiesStorageSource: DiGetter<ILocalEnrollmentPropertiesStorage>
    private lateinit var mLearningTracksStorageSource: DiGetter<ILocalLearningTrackStorage>
    private lateinit var mReviewsServiceProvider: DiGetter<IReviewsServiceProvider>
    private lateinit var mContentStorageProvider: DiGetter<ILocalContentStorage>
    private lateinit var mCatalogStorageProvider: DiGetter<ILocalCatalogStorage>
    private lateinit var mAnalyticLogger: DiGetter<IAnalyticsLogger>
    private lateinit var mOpenMeetingsFragmentProviderProvider: DiGetter<IOpenMeetingsFragmentProvider>
    private lateinit var mMeetingsFilterRepositoryProvider: DiGetter<ICatalogTrainingsFiltersProvider>
    private lateinit var mEmptyListImageFeatureToggleProvider: DiGetter<IEmptyListImageFeatureToggle>
    /**
     * Built here with no arguments, so unlike the injected dependencies it does not need init to
     * have run.
     */
    private val mCatalogTabsNavigator by uiLazy {
        CatalogTabsNavigator()
    }
    /**
     * Its block passes the application resources and the naming version into
     * ContentTypeNameProviderFactory.getForStandalone. The naming version comes from calling
     * contentTypeNamingVersion, which invokes its source. Both values come from init, so this
     * property must not be read before init.
     */
    val typeNameProvider: ITypeNameProvider by uiLazy {
        ContentTypeNameProviderFactory.getForStandalone(
            mApplicationContext.resources, contentTypeNamingVersion
        )
    }



    /**
     * These getters have no backing field: each read invokes the stored source, so callers get
     * whatever the source returns at that moment and this object keeps no copy. A read before init
     * throws UninitializedPropertyAccessException.
     */
    val logoutUseCase get() = mLogoutUseCaseSource()
    val checkPrivacyPolicyUseCase get() = mCheckPrivacyPolicyUseCaseProvider()
    val contentTypeNamingVersion get() = mContentTypeNamingVersionSource()
    val contentRepository get() = mContentRepositorySource()
    val catalogRepository get() = mCatalogRepositorySource()
    val contentLocalStorage get() = mContentStorageProvider()
    val catalogLocalStorage get() = mCatalogStorageProvider()
    val accountRepository get() = mAccountRepositorySource()
    val enrollmentPropertiesStorage get() = mEnrollmentPropertiesStorageSource()
    val learningTracksStorage get() = mLearningTracksStorageSource()
    val meetingsFragmentProvider get() = mOpenMeetingsFragmentProviderProvider()
    val meetingsFilterRepository get() = mMeetingsFilterRepositoryProvider()
    val navigator get() = mNavigatorSource()
    val reviewServiceProvider get() = mReviewsServiceProvider()
    val analyticsLogger get() = mAnalyticLogger()
    val emptyListImageFeatureToggle get() = mEmptyListImageFeatureToggleProvider()
    /**
     * Returns the locally created navigator instead of calling an injected source.
     */
    val catalogTabsNavigator get() = mCatalogTabsNavigator
    /**
     * Returns the Context passed to init, unchanged.
     */
    val applicationContext get() = mApplicationContext

    /**
     * Assigns every argument to its field and calls none of the sources. All seventeen fields are
     * lateinit, so each must be set here before any getter is used. Calling init again replaces
     * the stored sources, and later reads through the source-backed getters use the new ones.
     */
    fun init(
        applicationContext: Context,
        logoutUseCaseSource: DiGetter<ILogoutUseCase>,
        contentTypeNamingVersionSource: DiGetter<ContentTypeNamingVersion>,
        contentRepositorySource: DiGetter<IContentRepository>,
        catalogRepositorySource: DiGetter<ICatalogRepository>,
        accountRepositorySource: DiGetter<IAccountRepository>,
        navigatorSource: DiGetter<IContentListNavigator>,
        enrollmentPropertiesStorageSource: DiGetter<ILocalEnrollmentPropertiesStorage>,
        learningTracksStorageSource: DiGetter<ILocalLearningTrackStorage>,
        reviewsServiceProvider: DiGetter<IReviewsServiceProvider>,
        contentStorageProvider: DiGetter<ILocalContentStorage>,
        catalogStorageProvider: DiGetter<ILocalCatalogStorage>,
        meetingsFragmentProviderProvider: DiGetter<IOpenMeetingsFragmentProvider>,
        meetingsFilterRepositoryProvider: DiGetter<ICatalogTrainingsFiltersProvider>,
        analyticsLogger: DiGetter<IAnalyticsLogger>,
        emptyListImageFeatureToggleProvider: DiGetter<IEmptyListImageFeatureToggle>,
        checkPrivacyPolicyUseCaseProvider: DiGetter<ICheckPrivacyPolicyUseCase>
    ) {
        mApplicationContext = applicationContext
        mLogoutUseCaseSource = logoutUseCaseSource
        mContentTypeNamingVersionSource = contentTypeNamingVersionSource
        mContentRepositorySource = contentRepositorySource
        mCatalogRepositorySource = catalogRepositorySource
        mAccountRepositorySource = accountRepositorySource
        mNavigatorSource = navigatorSource
        mEnrollmentPropertiesStorageSource = enrollmentPropertiesStorageSource
        mLearningTracksStorageSource = learningTracksStorageSource
        mReviewsServiceProvider = reviewsServiceProvider
        mContentStorageProvider = contentStorageProvider
        mCatalogStorageProvider = catalogStorageProvider
        mOpenMeetingsFragmentProviderProvider = meetingsFragmentProviderProvider
        mMeetingsFilterRepositoryProvider = meetingsFilterRepositoryProvider
        mAnalyticLogger = analyticsLogger
        mEmptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider
        mCheckPrivacyPolicyUseCaseProvider = checkPrivacyPolicyUseCaseProvider
    }
}
