/*
 * Declares the application's Dagger component. Its abstract members are supplied by Dagger from
 * AppComponentModule and the two instances bound through the builder, while a few members are put
 * together by hand from those. The companion holds one globally reachable instance, which get()
 * returns. init() hands the component to AppInitializer, which reads many of these members to wire
 * up app-wide observers and static hooks.
 */
package com.torleno.islearn.di

import android.content.Context

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.torleno.islearn.app.LearnApplicationLifecycleObserver
import com.torleno.islearn.core_ui_kit.IUIContextProvider
import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.di.factories.getApplyUserUseCase
import com.torleno.islearn.di.factories.CentrifugeConnectorFactory
import com.torleno.islearn.di.factories.getLaunchContentLegacyUseCase
import com.torleno.islearn.di.factories.getLaunchContentUseCase
import com.torleno.islearn.di.modules.AppComponentModule
import com.torleno.islearn.domain.ApplyUserUseCase
import com.torleno.islearn.domain.IAppLauncherFactory
import com.torleno.islearn.domain.MainMenuItemsProvider
import com.torleno.islearn.domain.UserAnalyticsLogger
import com.torleno.islearn.domain.WebviewInitializer
import com.torleno.islearn.domain.abExperiments.PulseBannerExperimentController
import com.torleno.islearn.domain.contentInfo.ContentLauncher
import com.torleno.islearn.feature_account_impl.domain.account.AccountInfoSettings
import com.torleno.islearn.feature_analytics_impl.domain.FirebasePdfViewerFeatureToggle
import com.torleno.islearn.feature_realtime_notifications_impl_common.ICentrifugeConnector
import com.torleno.islearn.navigation.ContentNavigator
import com.torleno.islearn.navigation.DirectChatScreenProvider
import com.torleno.islearn.navigation.LegacyResourcesNavigator
import com.torleno.islearn.navigation.navigators.LearnAppNavigator
import com.torleno.islearn.proxy.ContentSettingsRepository
import com.torleno.islearn.proxy.RefreshContentListenerProxy

import dagger.BindsInstance
import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(modules = [AppComponentModule::class])
abstract class AppComponent : IAppComponent() {

    /**
     * The getter of this override is exposed on the JVM under the "_2" name, not the inherited
     * getter name. The suppression lets the annotation stand on an overriding member, and the same
     * pattern repeats on the other "_2" members below.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getNavigator_2")
    abstract override val navigator: LearnAppNavigator

    abstract override val fileOpener: IFileOpener

    abstract val viewModelFactory: MultiViewModelFactory

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getPulseBannerExperimentController_2")
    abstract override val pulseBannerExperimentController: PulseBannerExperimentController

    abstract val appLifecycleObserver: LearnApplicationLifecycleObserver

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getContentNavigator_2")
    abstract override val contentNavigator: ContentNavigator

    abstract val appLauncherFactory: IAppLauncherFactory

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getWebviewInitializer_2")
    abstract override val webviewInitializer: WebviewInitializer

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getDirectChatScreenProvider_2")
    abstract override val directChatScreenProvider: DirectChatScreenProvider

    abstract val accountInfoSettings: AccountInfoSettings

    abstract val centrifugeConnectorFactory: CentrifugeConnectorFactory

    abstract val userAnalyticsLogger: UserAnalyticsLogger

    /**
     * Goes through uiLazy instead of a custom getter, so getApplyUserUseCase() runs when the
     * property is first read rather than on every access.
     */
    override val applyUserUseCase: ApplyUserUseCase by uiLazy {
        getApplyUserUseCase()
    }

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getResourcesNavigator_2")
    abstract override val resourcesNavigator: LegacyResourcesNavigator

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getRefreshContentListener_2")
    abstract override val refreshContentListener: RefreshContentListenerProxy

    /**
     * The standard lazy builds this once, on first access, and the later reads share it. It
     * combines the Dagger-provided contentNavigator and fileOpener with a PDF viewer toggle that
     * reads Firebase remote config and logs through analyticsLogger.
     */
    override val contentLauncher: ContentLauncher by lazy {
        ContentLauncher(
            contentNavigator = contentNavigator,
            fileOpener = fileOpener,
            pdfViewerFeatureToggle = FirebasePdfViewerFeatureToggle(
                remoteConfig = Firebase.remoteConfig,
                analyticsLogger = analyticsLogger,
            ),
            coroutineContextProvider = CoroutineContextProvider.default()
        )
    }

    /**
     * This is a custom getter with no backing field, so every read calls the factory function
     * again.
     */
    override val launchContentUseCase: ILaunchContentUseCase
        get() = getLaunchContentUseCase()

    override val launchContentLegacyUseCase: ILaunchContentLegacyUseCase
        get() = getLaunchContentLegacyUseCase()

    /**
     * Asks the factory again on each read, passing the userProvider that is current at that
     * moment.
     */
    override val centrifugeConnector: ICentrifugeConnector
        get() = centrifugeConnectorFactory.get(userProvider)

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getContentSettingsRepository_2")
    abstract override val contentSettingsRepository: ContentSettingsRepository

    abstract val mainMenuItemsProvider: MainMenuItemsProvider

    //region Builder
    @Component.Builder
    interface Builder {
        /**
         * Dagger's builder: context and uiContextProvider are bound as instances into the graph
         * and must both be set before build().
         */
        fun build(): AppComponent

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun uiContextProvider(uiContextProvider: IUIContextProvider): Builder
    }
    //endregion

    //region Lifecycle
    fun init() {
        // Each call creates a fresh AppInitializer and runs its whole setup against this
        // component.
        AppInitializer(this).initialize()
    }
    //endregion

    companion object {
        //region Lifecycle
        var component: AppComponent? = null
        //endregion

        //region Getters
        fun get(): AppComponent {
            // Fails with NeedInitializeDaggerComponentException until something assigns component.
            // Callers such as launchApp therefore depend on that assignment having happened first.
            return component ?: throw NeedInitializeDaggerComponentException()
        }
        //endregion
    }
}
