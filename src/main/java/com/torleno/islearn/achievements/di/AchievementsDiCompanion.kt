/*
 * Holds the achievements feature's dependencies in one process-wide object. The host calls init
 * once with a context and factory lambdas, and the repositories are built lazily on first access.
 * The points, badges, ranks and certificates repositories each get a BoxStore from the same
 * provider. The achievements repository combines them with a remote API built from the account,
 * network and features providers. Reading any member before init throws, because every member
 * depends on unset lateinit fields.
 */
package com.torleno.islearn.achievements.di

import android.annotation.SuppressLint
import android.content.Context
import com.torleno.islearn.achievements.domain.ICertificateDownloader
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import com.torleno.islearn.achievements.repository.AchievementsRepository
import com.torleno.islearn.achievements.repository.BadgesRepository
import com.torleno.islearn.achievements.repository.CertificatesRepository
import com.torleno.islearn.achievements.repository.IAchievementsRepository
import com.torleno.islearn.achievements.repository.IBadgesRepository
import com.torleno.islearn.achievements.repository.ICertificatesRepository
import com.torleno.islearn.achievements.repository.IPointsRepository
import com.torleno.islearn.achievements.repository.IRanksRepository
import com.torleno.islearn.achievements.repository.PointsRepository
import com.torleno.islearn.achievements.repository.RanksRepository
import com.torleno.islearn.achievements.repository.local.GamificationSettings
import com.torleno.islearn.achievements.repository.remote.AchievementsAPI
import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.features.Features
import io.objectbox.BoxStore

/**
 * The object keeps an application Context in a static field for the life of the process, and this
 * annotation silences the lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
object AchievementsDiCompanion {

    /**
     * Only init sets this, because the setter is private.
     */
    lateinit var applicationContext: Context
        private set

    /**
     * The providers are lambdas, so each object is produced only when a getter or lazy block
     * invokes its provider.
     */
    internal lateinit var mBoxStoreProvider: () -> BoxStore
    internal lateinit var mCertificateDownloaderProvider: () -> ICertificateDownloader
    internal lateinit var mAccountInfoProviderProvider: () -> IAccountInfoProvider
    private lateinit var mFileOpenerProvider: () -> IFileOpener
    internal lateinit var mNetworkStateProviderProvider: () -> INetworkStateProvider
    internal lateinit var mFeaturesProvider: () -> Features
    private lateinit var mNavigatorProvider: () -> IAchievementsNavigator


    /**
     * Built once on first read, and it needs init to have set applicationContext beforehand.
     */
    val settings: GamificationSettings by lazy { GamificationSettings(applicationContext) }


    /**
     * The first read calls the three providers once and keeps their results inside the API.
     * Anything the providers return after that is not seen here.
     */
    val achievementsRepository: IAchievementsRepository by lazy {
        val accountInfoProvider= mAccountInfoProviderProvider()
        val networkStateProvider= mNetworkStateProviderProvider()
        val features= mFeaturesProvider()

        AchievementsRepository(
                AchievementsAPI(accountInfoProvider, networkStateProvider, features),
                mPointsRepository,
                mBadgesRepository,
                mRanksRepository,
                mCertificatesRepository
        )
    }

    /**
     * Reading the points repository also builds settings, because the repository takes it as a
     * constructor argument.
     */
    internal val mPointsRepository by lazy { PointsRepository(mBoxStoreProvider(),settings) }

    internal val mBadgesRepository by lazy { BadgesRepository(mBoxStoreProvider()) }

    internal val mRanksRepository by lazy { RanksRepository(mBoxStoreProvider()) }

    /**
     * Calls the downloader provider once. The certificateDownloader getter below calls it again on
     * every read, so the two can hold different instances if the provider returns a new one each
     * time.
     */
    internal val mCertificatesRepository by lazy {
        CertificatesRepository(mBoxStoreProvider(), mCertificateDownloaderProvider())
    }

    /**
     * These public getters expose the cached internal instances through their interfaces.
     */
    val pointsRepository: IPointsRepository
        get() = mPointsRepository

    val badgesRepository: IBadgesRepository
        get() = mBadgesRepository


    val ranksRepository: IRanksRepository
        get() = mRanksRepository

    val certificatesRepository: ICertificatesRepository
        get() = mCertificatesRepository


    /**
     * Calls the provider on every read, with no caching.
     */
    val navigator: IAchievementsNavigator
        get() = mNavigatorProvider()

    /**
     * Creates a new logger on every read.
     */
    val analyticsLogger: IAnalyticsLogger
        get() = FirebaseAnalyticsLogger(applicationContext)

    val certificateDownloader: ICertificateDownloader
        get() = mCertificateDownloaderProvider()

    val fileOpener: IFileOpener
        get() = mFileOpenerProvider()


    /**
     * Must run before any other member is used. Calling it again replaces the context and
     * providers, but repositories already built keep their earlier dependencies.
     */
    fun init(
            applicationContext: Context,
            boxStoreProvider: () -> BoxStore,
            certificateDownloaderProvider: () -> ICertificateDownloader,
            accountInfoProviderProvider: () -> IAccountInfoProvider ,
            fileOpenerProvider: () -> IFileOpener,
            networkStateProviderProvider :() -> INetworkStateProvider,
            featuresProvider: () -> Features,
            navigatorProvider: () -> IAchievementsNavigator
            ) {
        this.applicationContext = applicationContext

        this.mBoxStoreProvider = boxStoreProvider
        this.mCertificateDownloaderProvider= certificateDownloaderProvider
        this.mAccountInfoProviderProvider = accountInfoProviderProvider
        this.mFileOpenerProvider = fileOpenerProvider
        this.mNetworkStateProviderProvider = networkStateProviderProvider
        this.mFeaturesProvider= featuresProvider
        this.mNavigatorProvider = navigatorProvider
    }
}
