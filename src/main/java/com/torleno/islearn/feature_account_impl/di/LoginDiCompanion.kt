/*
 * Process-wide service locator: init stores the application context and thirteen provider lambdas
 * in lateinit fields, and each getter except getApplicationContext and getAnalyticsLogger invokes
 * its lambda on every call. Whether a caller gets a fresh or a shared instance therefore depends
 * entirely on the lambda passed to init. init must run before any getter, because reading an unset
 * lateinit field throws UninitializedPropertyAccessException. The analytics logger is not
 * injected: each call builds a new FirebaseAnalyticsLogger from the stored context. The view-model
 * factory functions read all their dependencies through these getters.
 */
package com.torleno.islearn.feature_account_impl.di

import android.content.Context

import com.torleno.islearn.achievements.domain.IGetRankPreviewUseCase
import com.torleno.islearn.achievements.domain.IOpenCertificateUseCase
import com.torleno.islearn.achievements.repository.IAchievementsRepository
import com.torleno.islearn.achievements.repository.IBadgesRepository
import com.torleno.islearn.achievements.repository.ICertificatesRepository
import com.torleno.islearn.achievements.repository.IPointsRepository
import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import com.torleno.islearn.feature_account_api.domain.account.IApplyAccountUseCase
import com.torleno.islearn.feature_account_impl.domain.login.ILoginRepository
import com.torleno.islearn.feature_account_impl.domain.login.init.IUpdateSupportedMAPIVersionsUseCase
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_account_impl.navigation.IUrlInitNavigator
import com.torleno.islearn.feature_account_impl.repository.AccountRepository
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

/**
 * As a Kotlin object there is one instance per class loader, so every caller sees the same
 * providers, and a second init call replaces all of them at once.
 */
object LoginDiCompanion {

    /**
     * Held for the lifetime of the object; it is returned by getApplicationContext and is the
     * context every analytics logger is built with.
     */
    private lateinit var mApplicationContext: Context
    /**
     * Typed as the concrete AccountRepository so that one provider can back both
     * getAccountRepository and getLoginRepository, which requires AccountRepository to implement
     * both interfaces.
     */
    private lateinit var mAccountRepositoryProvider: () -> AccountRepository
    private lateinit var mApplyAccountUseCaseProvider: () -> IApplyAccountUseCase
    private lateinit var mAchievementsRepositoryProvider: () -> IAchievementsRepository
    private lateinit var mPointsRepositoryProvider: () -> IPointsRepository
    private lateinit var mBadgesRepositoryProvider: () -> IBadgesRepository
    private lateinit var mCertificatesRepositoryProvider: () -> ICertificatesRepository
    private lateinit var mOpenCertificateUseCaseProvider: () -> IOpenCertificateUseCase
    private lateinit var mGetRankPreviewUseCaseProvider: () -> IGetRankPreviewUseCase
    private lateinit var mUpdateSupportedVersionsUseCaseProvider: () -> IUpdateSupportedMAPIVersionsUseCase
    private lateinit var mCheckPrivacyPolicyUseCaseProvider: () -> ICheckPrivacyPolicyUseCase
    private lateinit var mFileOpenerProvider: () -> IFileOpener
    private lateinit var mAccountNavigatorProvider: () -> IAccountNavigator
    private lateinit var mUrlInitNavigatorProvider: () -> IUrlInitNavigator

    /**
     * Uses the same provider as getLoginRepository, so the two views are one object whenever the
     * provider returns a shared instance.
     */
    fun getAccountRepository(): IAccountRepository = mAccountRepositoryProvider.invoke()

    fun getLoginRepository(): ILoginRepository = mAccountRepositoryProvider.invoke()

    fun getApplicationContext(): Context = mApplicationContext

    fun getAchievementsRepository(): IAchievementsRepository = mAchievementsRepositoryProvider.invoke()

    fun getPointsRepository(): IPointsRepository = mPointsRepositoryProvider.invoke()

    fun getBadgesRepository(): IBadgesRepository = mBadgesRepositoryProvider.invoke()

    fun getCertificatesRepository(): ICertificatesRepository = mCertificatesRepositoryProvider.invoke()

    fun getOpenCertificatesUseCase(): IOpenCertificateUseCase = mOpenCertificateUseCaseProvider.invoke()

    fun getRankPreviewUseCase(): IGetRankPreviewUseCase = mGetRankPreviewUseCaseProvider.invoke()

    fun getUpdateSupportedVersionsUseCase(): IUpdateSupportedMAPIVersionsUseCase = mUpdateSupportedVersionsUseCaseProvider.invoke()

    fun getApplyAccountUseCase(): IApplyAccountUseCase = mApplyAccountUseCaseProvider.invoke()

    fun getFileOpener(): IFileOpener = mFileOpenerProvider.invoke()

    fun getNavigator(): IAccountNavigator = mAccountNavigatorProvider.invoke()

    fun getUrlInitNavigator(): IUrlInitNavigator = mUrlInitNavigatorProvider.invoke()

    /**
     * Creates a new logger on every call; for example, building a LoginViewModel calls this three
     * times and so creates three separate loggers.
     */
    fun getAnalyticsLogger(): IAnalyticsLogger = FirebaseAnalyticsLogger(mApplicationContext)

    fun getCheckPrivacyPolicyUseCase(): ICheckPrivacyPolicyUseCase = mCheckPrivacyPolicyUseCaseProvider.invoke()

    /**
     * Must be called once before any getter is used. All fourteen arguments are required, and
     * because the parameters share types in several places, callers should pass them by name to
     * avoid crossing providers.
     */
    fun init(applicationContext: Context,
             accountRepositoryProvider: () -> AccountRepository,
             applyAccountUseCaseProvider: () -> IApplyAccountUseCase,
             achievementsRepositoryProvider: () -> IAchievementsRepository,
             pointsRepositoryProvider: () -> IPointsRepository,
             badgesRepositoryProvider: () -> IBadgesRepository,
             certificatesRepositoryProvider: () -> ICertificatesRepository,
             openCertificateUseCaseProvider: () -> IOpenCertificateUseCase,
             getRankPreviewUseCaseProvider: () -> IGetRankPreviewUseCase,
             updateSupportedVersionsUseCaseProvider: () -> IUpdateSupportedMAPIVersionsUseCase,
             fileOpenerProvider: () -> IFileOpener,
             accountNavigatorProvider: () -> IAccountNavigator,
             urlInitNavigatorProvider: () -> IUrlInitNavigator,
             checkPrivacyPolicyUseCaseProvider: () -> ICheckPrivacyPolicyUseCase,
    ) {
        // The assignments run in a different order from the parameter list; this is harmless
        // because nothing reads these fields until init returns.
        mApplicationContext = applicationContext
        mAccountRepositoryProvider = accountRepositoryProvider
        mApplyAccountUseCaseProvider = applyAccountUseCaseProvider
        mAchievementsRepositoryProvider = achievementsRepositoryProvider
        mPointsRepositoryProvider = pointsRepositoryProvider
        mBadgesRepositoryProvider = badgesRepositoryProvider
        mCertificatesRepositoryProvider = certificatesRepositoryProvider
        mOpenCertificateUseCaseProvider = openCertificateUseCaseProvider
        mGetRankPreviewUseCaseProvider = getRankPreviewUseCaseProvider
        mFileOpenerProvider = fileOpenerProvider
        mAccountNavigatorProvider = accountNavigatorProvider
        mUrlInitNavigatorProvider = urlInitNavigatorProvider
        mUpdateSupportedVersionsUseCaseProvider = updateSupportedVersionsUseCaseProvider
        mCheckPrivacyPolicyUseCaseProvider = checkPrivacyPolicyUseCaseProvider
    }
}
