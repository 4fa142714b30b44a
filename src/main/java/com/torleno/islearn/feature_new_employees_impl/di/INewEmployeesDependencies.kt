/*
 * Declares everything the new-employees feature takes from the rest of the app, from Android
 * context and coroutine dispatching to network state, navigation, insets, the current user,
 * analytics and the avatar-change screen. Whatever implements it supplies these objects to the
 * feature's dependency graph, which reads them as plain properties.
 */
package com.torleno.islearn.feature_new_employees_impl.di

import android.content.Context
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_avatar_change_api.IAvatarChangeFragmentProvider
import com.torleno.islearn.feature_new_employees_impl.navigation.INewEmployeesNavigator

interface INewEmployeesDependencies {
    val applicationContext: Context
    val coroutineContextProvider: CoroutineContextProvider
    val networkStateProvider: INetworkStateProvider
    /**
     * Renames the JVM getter to getFeatureNavigator_11, so an implementing class that also has
     * another featureNavigator getter gets no clashing signature; the suppression silences the
     * warning about using JvmName on an interface member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getFeatureNavigator_11")
    val featureNavigator: INewEmployeesNavigator
    val insetsProvider: IInsetsProvider
    val userProvider: IUserProvider
    val analyticsLogger: IAnalyticsLogger
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val avatarChangeFragmentProvider: IAvatarChangeFragmentProvider
}
