/*
 * Lists the objects the host app must supply before the login graph can be built. An
 * implementation is passed once to ILoginComponent.init. Dagger turns each property getter into a
 * binding inside ILoginComponent, so the feature's classes can inject these types directly.
 */
package com.torleno.islearn.feature_account_impl.di

import android.content.Context
import com.torleno.islearn.corefeature.IAppLanguageProvider
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_api.domain.account.IStopAudioUseCase
import com.torleno.islearn.feature_account_api.domain.recaptcha.IRecaptchaTypeProvider
import com.torleno.islearn.feature_account_impl.domain.IContentSettings
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_account_impl.navigation.IUrlInitNavigator
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_analytics_api.eventLogger.ISendAnalyticsUseCase
import com.torleno.islearn.feature_password_reset_api.IPasswordResetLinkErrorObservable
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFragmentProvider
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase
import com.torleno.islearn.feature_terms_of_use_api.domain.ICheckAcceptanceOfTermsOfUseUseCase
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseStringProvider
import io.objectbox.BoxStore

/**
 * Implemented by the host; ILoginComponent takes it through the builder's iLoginDependencies call.
 */
interface ILoginDependencies {

    val webviewInitializer: IWebviewInitializer

    val recaptchaTypeProvider: IRecaptchaTypeProvider

    val termsOfUseStringProvider: ITermsOfUseStringProvider

    val checkAcceptanceOfUseUseCase: ICheckAcceptanceOfTermsOfUseUseCase

    val acceptTermsOfUseUseCase: IAcceptTermsOfUseUseCase

    val stopAudioUseCase: IStopAudioUseCase

    /**
     * ObjectBox store handed in by the host, so the feature works on the host's database.
     */
    val boxStore: BoxStore

    /**
     * Supplies the Context binding that LoginModule uses for the DataStore and for ErrorStrings
     * resources.
     */
    val applicationContext: Context

    val networkStateProvider: INetworkStateProvider

    val accountNavigator: IAccountNavigator

    /**
     * The property name is urlUnitNavigator, while its type is the URL-init navigator.
     */
    val urlUnitNavigator: IUrlInitNavigator

    val analyticsLogger: IAnalyticsLogger

    val sendAnalyticsUseCase: ISendAnalyticsUseCase

    val resetPasswordFragmentProvider: IResetPasswordFragmentProvider

    val passwordResetLinkErrorObservable: IPasswordResetLinkErrorObservable

    val accountContentSettings: IContentSettings

    val applyUserUseCase: IApplyUserUseCase

    val insetsProvider: IInsetsProvider

    /**
     * Source of the coroutine contexts the feature's code can inject instead of fixed dispatchers.
     */
    val coroutineContextProvider: CoroutineContextProvider

    val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider

    val appLanguageProvider: IAppLanguageProvider

    /**
     * Also re-exposed by ILoginComponent under the same name.
     */
    val aBTestingEventLogger: IABTestingEventLogger
}
