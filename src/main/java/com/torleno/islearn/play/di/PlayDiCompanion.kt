/*
 * Holds the play module's dependencies for the whole process, each kept as a provider lambda
 * rather than a ready object. The host passes all lambdas plus the application context in one init
 * call, and afterwards each public property forwards to its lambda on every read. Reading any of
 * them before init throws UninitializedPropertyAccessException, because the backing fields are
 * lateinit. Whether reads share one instance or get new ones depends entirely on the lambdas
 * passed in.
 */
package com.torleno.islearn.play.di

import android.content.Context
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.file.IFileRepository
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_review_app_redesign_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.domain.tincan.ITincanRepository
import com.torleno.islearn.play.infrastructure.cache.IFileCacheProvider
import okhttp3.OkHttpClient

object PlayDiCompanion {
    /**
     * Stored as a lambda, not an OkHttpClient, so obtaining the client is deferred until a read
     * and repeated on every read; all reads share one client only if the lambda returns a cached
     * one.
     */
    private lateinit var mOkHttpclientProvider: (() -> OkHttpClient)

    /**
     * Invokes the provider on each access, so two reads return the same object only when the
     * provider does; keep the result in a local if several calls must use one client.
     */
    val okHttpClient: OkHttpClient
        get() = mOkHttpclientProvider()

    private lateinit var mNetworkStateProviderProvider: (() -> INetworkStateProvider)

    val networkStateProvider: INetworkStateProvider
        get() = mNetworkStateProviderProvider()

    private lateinit var mFileRepositoryProvider: (() -> IFileRepository)

    val fileRepository: IFileRepository
        get() = mFileRepositoryProvider()

    /**
     * Receives the init parameter named accountInfoProvider: this field keeps the lambda, while
     * the public property of that name returns what the lambda produces.
     */
    private lateinit var mAccountInfoProviderProvider: (() -> IAccountInfoProvider)

    val accountInfoProvider: IAccountInfoProvider
        get() = mAccountInfoProviderProvider()

    private lateinit var mStatisticsRepositoryProvider: (() -> IStatisticsRepository)

    val statisticsRepository: IStatisticsRepository
        get() = mStatisticsRepositoryProvider()

    private lateinit var mStatisticsStorageProvider: (() -> ILocalStatisticStorage)

    val statisticsStorage: ILocalStatisticStorage
        get() = mStatisticsStorageProvider()

    private lateinit var mEnrollmentStorageProvider: (() -> ILocalEnrollmentStorage)

    val enrollmentStorage: ILocalEnrollmentStorage
        get() = mEnrollmentStorageProvider()

    private lateinit var mStatisticsGatewayProvider: (() -> IStatisticsGateway)

    val statisticsGateway: IStatisticsGateway
        get() = mStatisticsGatewayProvider()

    private lateinit var mContentRepositoryProvider: (() -> IContentRepository)

    val contentRepository: IContentRepository
        get() = mContentRepositoryProvider()

    private lateinit var mContentGatewayProvider: (() -> IContentGateway)

    val contentGateway: IContentGateway
        get() = mContentGatewayProvider()

    private lateinit var mTincanRepositoryProvider: (() -> ITincanRepository)

    val tincanRepository: ITincanRepository
        get() = mTincanRepositoryProvider()

    private lateinit var mViewStateStorageProvider: (() -> ILocalContentViewStateStorage)

    val viewStateStorage: ILocalContentViewStateStorage
        get() = mViewStateStorageProvider()

    private lateinit var mFileOpenerProvider: (() -> IFileOpener)

    val fileOpener: IFileOpener
        get() = mFileOpenerProvider()

    private lateinit var mFileCacheProvider: (() -> IFileCacheProvider)

    val fileCache: IFileCacheProvider
        get() = mFileCacheProvider()

    private lateinit var mCompletedCourseCountUseCaseProvider: (() -> IIncCompletedCourseCountUseCase)

    val completedCourseCountUseCase: IIncCompletedCourseCountUseCase
        get() = mCompletedCourseCountUseCaseProvider()

    /**
     * Stored directly rather than through a lambda and writable only by init; reading it before
     * init throws UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context
        private set

    /**
     * Must finish before any property of this object is read. No lambda is invoked here, so
     * nothing is constructed at init time, and providers may refer to objects created later as
     * long as those exist by the first read. A second call replaces the context and every
     * provider.
     */
    fun init(
        applicationContext: Context,
        okHttpClientProvider: (() -> OkHttpClient),
        fileRepositoryProvider: (() -> IFileRepository),
        statisticsRepositoryProvider: (() -> IStatisticsRepository),
        enrollmentStorageProvider: (() -> ILocalEnrollmentStorage),
        statisticsStorageProvider: (() -> ILocalStatisticStorage),
        statisticsGatewayProvider: (() -> IStatisticsGateway),
        contentRepositoryProvider: (() -> IContentRepository),
        tincanRepositoryProvider: (() -> ITincanRepository),
        viewStateStorageProvider: (() -> ILocalContentViewStateStorage),
        accountInfoProvider: (() -> IAccountInfoProvider),
        networkStateProviderProvider: (() -> INetworkStateProvider),
        fileOpenerProvider: (() -> IFileOpener),
        contentGatewayProvider: (() -> IContentGateway),
        fileCacheProvider: (() -> IFileCacheProvider),
        completedCourseCountUseCaseProvider: (() -> IIncCompletedCourseCountUseCase),
    ) {
        // Assignment order does not matter because nothing reads the fields inside init; a field
        // not assigned here would stay uninitialized and throw on its first read.
        this.applicationContext = applicationContext
        mOkHttpclientProvider = okHttpClientProvider
        mFileRepositoryProvider = fileRepositoryProvider
        mStatisticsRepositoryProvider = statisticsRepositoryProvider
        mEnrollmentStorageProvider = enrollmentStorageProvider
        mContentRepositoryProvider = contentRepositoryProvider
        mViewStateStorageProvider = viewStateStorageProvider
        mTincanRepositoryProvider = tincanRepositoryProvider
        mStatisticsGatewayProvider = statisticsGatewayProvider
        mStatisticsStorageProvider = statisticsStorageProvider
        mAccountInfoProviderProvider = accountInfoProvider
        mNetworkStateProviderProvider = networkStateProviderProvider
        mFileOpenerProvider = fileOpenerProvider
        mContentGatewayProvider = contentGatewayProvider
        mFileCacheProvider = fileCacheProvider
        mCompletedCourseCountUseCaseProvider = completedCourseCountUseCaseProvider
    }
}
