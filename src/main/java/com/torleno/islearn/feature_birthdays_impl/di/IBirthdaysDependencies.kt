/*
 * Lists everything the birthdays feature needs from outside, such as the context, networking, the
 * user, storage, UI insets, navigation, analytics, language and WebView setup. Whatever builds the
 * feature's component must supply an implementation of this interface.
 */
package com.torleno.islearn.feature_birthdays_impl.di

import android.content.Context
import com.torleno.islearn.corefeature.IAppLanguageProvider
import com.torleno.islearn.corefeature.IAppLaunchMethodProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_birthdays_api.IBirthdayFeatureHandler
import com.torleno.islearn.feature_birthdays_impl.navigation.IBirthdaysNavigator
import io.objectbox.BoxStore
import okhttp3.OkHttpClient

interface IBirthdaysDependencies {
    val applicationContext: Context

    val requestWrapper: RequestWrapper
    val coroutineContextProvider: CoroutineContextProvider
    val userProvider: IUserProvider
    /**
     * ObjectBox store supplied from outside, not opened by this feature.
     */
    val boxStore: BoxStore

    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val insetsProvider: IInsetsProvider
    val notificationFeatureHandler: IBirthdayFeatureHandler
    val appLaunchMethodProvider: IAppLaunchMethodProvider
    /**
     * The suppression lets JvmName apply to an interface property. The renamed getter cannot clash
     * with a getFeatureNavigator of a different return type from another interface that the same
     * class implements.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getFeatureNavigator_10")
    val featureNavigator: IBirthdaysNavigator
    val analyticsLogger: IAnalyticsLogger
    val appLanguageProvider: IAppLanguageProvider
    /**
     * The same client is passed to WebPageLoader in BirthdaysModule.
     */
    val httpClient: OkHttpClient
    val webviewInitializer: IWebviewInitializer
}
