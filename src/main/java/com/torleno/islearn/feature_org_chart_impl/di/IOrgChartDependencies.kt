/*
 * Lists what the org chart feature needs from the host application: an HTTP client, application
 * context, webview setup, user and leave-status data, public profile screens and mappers,
 * navigation, network state and analytics. An implementation must supply every member.
 */
package com.torleno.islearn.feature_org_chart_impl.di

import android.content.Context

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger
import com.torleno.islearn.feature_org_chart_impl.navigation.IOrgChartNavigator
import com.torleno.islearn.feature_public_profile_api.IUserFieldStringMapper
import com.torleno.islearn.feature_public_profile_api.ui.IPublicProfileFragmentProvider
import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper

import okhttp3.OkHttpClient

interface IOrgChartDependencies {
    val httpClient: OkHttpClient
    val applicationContext: Context
    val webviewInitializer: IWebviewInitializer
    val userProvider: IUserProvider
    val publicProfileFragmentProvider: IPublicProfileFragmentProvider
    val userLeaveStatusUiMapper: IUserLeaveStatusUiMapper
    val userLeaveStatusMapper: IUserLeaveStatusMapper
    val userFieldStringMapper: IUserFieldStringMapper
    /**
     * The getter gets an explicit JVM name, so a class that implements several dependency
     * interfaces, each declaring a featureNavigator of a different type, ends up with distinct
     * getters instead of a clash. The suppression silences the compiler's objection to JvmName on
     * an interface member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getFeatureNavigator_7")
    val featureNavigator: IOrgChartNavigator
    val analyticsEventsLogger: IAnalyticsEventsLogger
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val networkStateProvider: INetworkStateProvider
    val analyticsLogger: IAnalyticsLogger
}
