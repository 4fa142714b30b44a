/*
 * Declares everything the settings component needs from outside the feature. That covers the
 * application context, user and account data, content settings, coroutine contexts, feature
 * toggles, analytics, launcher icons, terms-of-use strings, theme settings, logout and navigation.
 * An implementation is handed to the component's init, and Dagger exposes each property as a
 * binding inside the component.
 */
package com.torleno.islearn.settings.di

import android.content.Context
import com.torleno.islearn.coreui.ui.view.ILauncherIconProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountFeedbackEmailProvider
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseFeatureToggle
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseStringProvider
import com.torleno.islearn.settings.domain.IContentSettingsRepository
import com.torleno.islearn.settings.domain.IMutableThemeSettings
import com.torleno.islearn.settings.navigation.ISettingsNavigator

interface ISettingsDependencies {
    val applicationContext: Context
    /**
     * Supplies the user whose account URL goes into the feedback email's details.
     */
    val userProvider: IUserProvider
    val contentSettingsRepository: IContentSettingsRepository
    val coroutineContextProvider: CoroutineContextProvider
    val offlineModeFeatureToggle: IOfflineModeFeatureToggle
    val analyticsLogger: IAnalyticsLogger
    val launcherIconProvider: ILauncherIconProvider
    val termsOfUseFeatureToggle: ITermsOfUseFeatureToggle
    val termsOfUseStringProvider: ITermsOfUseStringProvider
    val themeSettings: IMutableThemeSettings
    val logoutUseCase: ILogoutUseCase
    val featureNavigator: ISettingsNavigator
    /**
     * FeedbackEmailRepository asks this provider for the recipient address for the current user; a
     * blank answer makes it return null.
     */
    val accountFeedbackEmailProvider: IAccountFeedbackEmailProvider
}
