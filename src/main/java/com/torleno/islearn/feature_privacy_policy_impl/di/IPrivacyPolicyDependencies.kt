/*
 * Read-only properties for every outside object the privacy-policy component can inject; init
 * takes one implementation, and the component reads the matching property whenever a binding needs
 * one of these types.
 */
package com.torleno.islearn.feature_privacy_policy_impl.di

import android.content.Context
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_audio_player.ISimpleAudioPlayer
import com.torleno.islearn.feature_privacy_policy_impl.navigation.IPrivacyPolicyNavigator

/**
 * What the app's graph hands the privacy policy feature.
 */
interface IPrivacyPolicyDependencies {
    /**
     * Logout and user data come from the account feature's API.
     */
    val logoutUseCase: ILogoutUseCase
    val userRepository: IUserRepository
    val applicationContext: Context
    /**
     * Read synchronously: CheckPrivacyPolicyUseCase asks its isOffline before doing anything else.
     */
    val networkStateProvider: INetworkStateProvider
    val analyticsLogger: IAnalyticsLogger
    val coroutineContextProvider: CoroutineContextProvider
    val networkStateObservable: NetworkStateObservable
    val privacyPolicyNavigator: IPrivacyPolicyNavigator
    val simpleAudioPlayer: ISimpleAudioPlayer
    val webviewInitializer: IWebviewInitializer
}
