/*
 * Declares what the password change feature needs from outside: analytics logging, a feature
 * toggle, coroutine contexts, API version storage, password reset, user data, network state and
 * navigation.
 */
package com.torleno.islearn.feature_password_change_impl.di

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IMAPIVersionStorage
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_password_change_impl.navigation.IPasswordChangeNavigator
import com.torleno.islearn.feature_password_reset_api.IResetPasswordUseCase

/**
 * Each property is read-only, so an implementation need only expose an instance; nothing here
 * requires the same instance on every read.
 */
interface IPasswordChangeDependencies {
    val analyticsLogger: IAnalyticsLogger
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val coroutineContextProvider: CoroutineContextProvider
    val supportedApiVersionStorage: IMAPIVersionStorage
    val resetPasswordUseCase: IResetPasswordUseCase
    val userRepository: IUserRepository
    val networkStateProvider: INetworkStateProvider
    val passwordChangeNavigator: IPasswordChangeNavigator
}
