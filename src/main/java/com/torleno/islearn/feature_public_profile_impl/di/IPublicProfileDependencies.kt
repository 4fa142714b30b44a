/*
 * Declares the outside objects the public profile feature needs, each as an abstract read-only
 * property. An implementation of this interface has to supply every one of them, since none has a
 * default. Feature code can then depend on these abstractions, such as navigation, analytics,
 * network state, user data and formatting, without knowing which concrete classes stand behind
 * them.
 */
package com.torleno.islearn.feature_public_profile_impl.di

import android.content.Context

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_awards_api.IAwardImageUrlMapper
import com.torleno.islearn.feature_org_chart_api.IOrgChartEventBus
import com.torleno.islearn.feature_public_profile_api.presentation.IFilterIdsFactory
import com.torleno.islearn.feature_public_profile_api.ui.IEmployeeListAdapterFactory
import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase

/**
 * Adding a property here forces every implementation to provide it.
 */
interface IPublicProfileDependencies {
    val applicationContext: Context

    val awardImageUrlMapper: IAwardImageUrlMapper

    /**
     * This is the same type EmployeesPagerFactory passes to Pager alongside the employees data
     * source.
     */
    val coroutineContextProvider: CoroutineContextProvider

    val employeeListAdapterFactory: IEmployeeListAdapterFactory

    val openComplaintCreationUseCase: IOpenComplaintCreationUseCase

    val filterIdsFactory: IFilterIdsFactory

    val networkStateProvider: INetworkStateProvider

    /**
     * Paired with networkStateProvider, both taken from the same remote networkState package.
     */
    val requestWrapper: RequestWrapper

    val publicProfileNavigator: IPublicProfileNavigator

    val userFieldFormatter: IUserFieldFormatter

    val analyticsLogger: IAnalyticsLogger

    val orgChartEventBus: IOrgChartEventBus

    val userProvider: IUserProvider

    val userLeaveStatusMapper: IUserLeaveStatusMapper
}
