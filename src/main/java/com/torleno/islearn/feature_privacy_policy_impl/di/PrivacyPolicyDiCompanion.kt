/*
 * Acts as a process-wide holder for the privacy-policy feature's dependencies. init must run
 * before any property is read: it fills the lateinit fields, and reading a property first throws
 * UninitializedPropertyAccessException. acceptedPrivacyPolicyStorage, gateway and
 * checkPrivacyPolicyUseCase are built once on first access and then cached, together with the
 * providers' results they captured. The other properties call their provider on every read, and
 * navigator builds a new wrapper each time.
 */
package com.torleno.islearn.feature_privacy_policy_impl.di

import android.content.Context
import com.torleno.islearn.corefeature.navigation.IAppNavigator
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.NetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_privacy_policy_impl.domain.CheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_privacy_policy_impl.domain.IOfflineAcceptedPrivacyPolicyAutoSender
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.AcceptedPrivacyPolicyStorage
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.PrivacyPolicyGateway
import com.torleno.islearn.feature_privacy_policy_impl.navigation.PrivacyPolicyNavigator
import com.torleno.islearn.play_api.domain.ISimpleAudioPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

object PrivacyPolicyDiCompanion {

    /**
     * Dependencies are kept as provider lambdas so that the objects are obtained only when a
     * property is read, not when init runs.
     */
    private lateinit var mNetworkStateProvider: () -> INetworkStateProvider
    private lateinit var mApplicationContext: Context
    private lateinit var mAccountRepository: () -> IAccountRepository
    private lateinit var mLogoutUseCaseProvider: () -> ILogoutUseCase
    private lateinit var mNavigatorProvider: () -> IAppNavigator
    private lateinit var mOfflineAcceptedPrivacyPolicyAutoSenderProvider: () -> IOfflineAcceptedPrivacyPolicyAutoSender
    private lateinit var mSimpleAudioPlayerProvider: () -> ISimpleAudioPlayer


    /**
     * Calling init again replaces the providers, but lazy properties that were already built keep
     * the instances they captured earlier.
     */
    fun init(
        applicationContext: Context,
        networkStateProvider: () -> NetworkStateProvider,
        accountRepository: () -> IAccountRepository,
        logoutUseCaseProvider: () -> ILogoutUseCase,
        navigatorProvider: () -> IAppNavigator,
        offlineAcceptedPrivacyPolicyAutoSenderProvider: () -> IOfflineAcceptedPrivacyPolicyAutoSender,
        simpleAudioPlayerProvider: () -> ISimpleAudioPlayer
    ) {

        mApplicationContext = applicationContext
        mNetworkStateProvider = networkStateProvider
        mAccountRepository = accountRepository
        mLogoutUseCaseProvider = logoutUseCaseProvider
        mNavigatorProvider = navigatorProvider
        mOfflineAcceptedPrivacyPolicyAutoSenderProvider = offlineAcceptedPrivacyPolicyAutoSenderProvider
        mSimpleAudioPlayerProvider = simpleAudioPlayerProvider
    }

    val acceptedPrivacyPolicyStorage: AcceptedPrivacyPolicyStorage
            by lazy { AcceptedPrivacyPolicyStorage(mApplicationContext, Dispatchers.IO) }

    /**
     * Reading accountRepository here calls its provider once, so the cached gateway keeps that
     * first repository instance.
     */
    val gateway: PrivacyPolicyGateway
            by lazy { PrivacyPolicyGateway(accountRepository, mNetworkStateProvider.invoke()) }

    val checkPrivacyPolicyUseCase: CheckPrivacyPolicyUseCase
            by lazy {
                CheckPrivacyPolicyUseCase(
                    accountRepository,
                    GlobalScope,
                    acceptedPrivacyPolicyStorage,
                    mNetworkStateProvider.invoke()
                )
            }

    val accountRepository: IAccountRepository
        get() = mAccountRepository.invoke()

    val logoutUseCase: ILogoutUseCase
        get() = mLogoutUseCaseProvider.invoke()


    /**
     * Each read creates a new PrivacyPolicyNavigator around the current app navigator.
     */
    val navigator: PrivacyPolicyNavigator
        get() = PrivacyPolicyNavigator(mNavigatorProvider.invoke())

    val offlineAcceptedPrivacyPolicyAutoSender: IOfflineAcceptedPrivacyPolicyAutoSender
        get() = mOfflineAcceptedPrivacyPolicyAutoSenderProvider()


    val simpleAudioPlayer: ISimpleAudioPlayer
        get() = mSimpleAudioPlayerProvider()
}
