/*
 * Supplies the login feature with app-level services by adapting the app-wide component: a
 * recaptcha style chosen from platform availability, two navigators that pass login outcomes on to
 * the app navigator, and content settings wrapped in a proxy. Every member is a getter, so each
 * access builds a fresh adapter that reads AppComponent at that moment.
 */
package com.torleno.islearn.di.dependencies

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_platform_services_integration.isAvailable
import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.feature_account_api.domain.recaptcha.IRecaptchaTypeProvider
import com.torleno.islearn.feature_account_api.domain.recaptcha.RecaptchaType
import com.torleno.islearn.feature_account_impl.di.ILoginDependencies
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_account_impl.navigation.IUrlInitNavigator
import com.torleno.islearn.feature_analytics_api.abTesting.ABTestingEvent
import com.torleno.islearn.feature_onboarding_impl.navigation.InstructionOnboardingScreen
import com.torleno.islearn.platform_services_common.PlatformService
import com.torleno.islearn.proxy.ContentSettingsProxy

internal interface ILoginDependenciesImpl : ILoginDependencies {
    override val recaptchaTypeProvider: IRecaptchaTypeProvider
        get() = object : IRecaptchaTypeProvider {
            // Decided on each provide() call, not cached: when the GMS platform service is
            // available the dialog recaptcha is used, otherwise the web view variant.
            override fun provide(): RecaptchaType = when {
                applicationContext.isAvailable(PlatformService.GMS) -> RecaptchaType.DIALOG
                else -> RecaptchaType.WEBVIEW
            }
        }

    override val accountNavigator: IAccountNavigator
        get() = object : IAccountNavigator, IBaseNavigator by AppComponent.get().navigator {
            override fun openMainMenu(accountUrl: String) {
                // The first-screen A/B event is logged before navigating, because it carries the
                // account URL that the main menu call does not receive.
                AppComponent.get().abTestingEventLogger.log(ABTestingEvent.Auth.FirstScreenOpen(accountUrl))
                AppComponent.get().navigator.openMainMenu()
            }

            override fun openTermsOfUse(accountUrl: String) {
                AppComponent.get().navigator.openTermsOfUse(accountUrl)
            }
        }

    /**
     * A new proxy around the current app content settings on every read.
     */
    override val accountContentSettings: ContentSettingsProxy get() = ContentSettingsProxy(AppComponent.get().contentSettings)

    override val urlUnitNavigator: IUrlInitNavigator
        get() = object : IUrlInitNavigator, IBaseNavigator by AppComponent.get().navigator {
            override fun openMainMenu(accountUrl: String) {
                AppComponent.get().abTestingEventLogger.log(ABTestingEvent.Auth.FirstScreenOpen(accountUrl))
                AppComponent.get().navigator.openMainMenu()
                AppComponent.get().contentSettings
            }

            // URL instructions reuse the onboarding instruction screen through the generic
            // openScreen call.
            override fun openUrlInstructions() {
                AppComponent.get().navigator.openScreen(InstructionOnboardingScreen)
            }
        }
}
