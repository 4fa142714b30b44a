/*
 * Declares what the remark feature must be handed from outside. This covers platform context,
 * networking, user and analytics access, webview setup, coroutine contexts and its navigator. An
 * implementation exposes each of these as a read-only property, so the feature's classes can be
 * built without reaching into the host.
 */
package com.torleno.islearn.feature_remark.di

import android.content.Context

import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_remark.navigation.IRemarkNavigator

import okhttp3.OkHttpClient

interface IRemarkDependencies {
    val applicationContext: Context
    val httpClient: OkHttpClient
    val requestWrapper: RequestWrapper
    val userProvider: IUserProvider
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val webviewInitializer: IWebviewInitializer
    val analyticsLogger: IAnalyticsLogger

    val coroutineContextProvider: CoroutineContextProvider
    /**
     * The suppression lets JvmName sit on this interface getter, which the compiler would
     * otherwise report. The annotation makes the JVM getter getFeatureNavigator_21 rather than the
     * default getFeatureNavigator.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getFeatureNavigator_21")
    val featureNavigator: IRemarkNavigator
}
