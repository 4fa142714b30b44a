/*
 * Declares what the password reset feature needs from the app: navigation, the application
 * context, API version storage, coroutine contexts, analytics, hidden login, the current user,
 * network state and two feature toggles. It is internal, so only this module reads these
 * properties.
 */
package com.torleno.islearn.feature_password_reset_impl.di

import android.content.Context

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IMAPIVersionStorage
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.login.IHiddenLoginByPasswordUseCase
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFeatureToggle
import com.torleno.islearn.feature_password_reset_impl.navigation.IResetPasswordNavigator

internal interface IResetPasswordDependencies {

    val resetPasswordNavigator: IResetPasswordNavigator

    val applicationContext: Context

    val supportedApiVersionStorage: IMAPIVersionStorage

    val coroutineContextProvider: CoroutineContextProvider

    val analyticsLogger: IAnalyticsLogger

    val hiddenLoginByPasswordUseCase: IHiddenLoginByPasswordUseCase

    val userProvider: IUserProvider

    val networkStateProvider: INetworkStateProvider

    /**
     * This is the same toggle type the link handler checks for each link domain, choosing between
     * the in-app reset and opening the link in the browser.
     */
    val resetPasswordFeatureToggle: IResetPasswordFeatureToggle

    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
}
