package com.torleno.islearn.feature_awards_impl

import android.content.Context
import android.provider.Settings
import android.view.View
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_awards_impl.di.IAwardsComponent
import com.torleno.islearn.feature_awards_impl.di.IAwardsDependencies
import com.torleno.islearn.feature_awards_impl.presentation.award.AwardViewModel
import com.torleno.islearn.feature_awards_impl.presentation.awardsList.AwardsListViewModel
import io.objectbox.BoxStore
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * What AppComponent gives the awards component, over the test's signed-in user and the app's feature
 * navigator. The main menu, the app's part, records the awards section being opened (and says
 * whether it is shown, [awardsShown]).
 */
class AwardsApp(
    context: Context,
    userProvider: IUserProvider,
    store: BoxStore,
    logger: IAnalyticsLogger,
    networkState: INetworkStateProvider,
    navigator: IBaseNavigator,
    webviewInitializer: IWebviewInitializer,
) {
    /** The main menu's awards section opened: with or without the way back. */
    val menu = mutableListOf<Boolean>()
    var awardsShown = true

    /** The component's background work, ended with the test ([stop]): its image refresher outlives any screen. */
    private val io = Executors.newFixedThreadPool(4).asCoroutineDispatcher()

    val dependencies = object : IAwardsDependencies {
        override val applicationContext = context
        override val mainMenuItemsNavigator = object : IMainMenuItemsNavigator {
            override fun openAwards(withBackUp: Boolean) = awardsShown.also { menu += withBackUp }
            override fun openMessaging(withBackUp: Boolean) = false
            override fun openEmployeeAppraisal(withBackUp: Boolean) = false
            override fun openSupervisorDashboard(openRequests: Boolean) = false
            override fun openNews() = false
            override fun openOnTheJobTraining(withBackUp: Boolean) = false
            override fun openNewEmployees(withBackUp: Boolean) = false
            override fun openCatalog(categoryId: Long?, withBackUp: Boolean) = false
            override fun openEvents() = false
            override fun openPulse(withBackUp: Boolean) = false
            override fun openRemark(withBackUp: Boolean) = false
            override fun openKnowledgeBase(withBackUp: Boolean) = false
            override fun openAssignmentAssessment(withBackUp: Boolean) = false
        }
        override val featureNavigator = navigator
        override val httpClient = OkHttpClientFactory.getOkHttpClient(context)
        override val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, io, Dispatchers.Default)
        override val requestWrapper = RequestWrapper(networkState, logger, userProvider, coroutineContextProvider)
        override val userProvider = userProvider
        override val analyticsLogger = logger
        override val boxStore = store
        override val webviewInitializer = webviewInitializer
        override val networkStateObservable = NetworkStateObservable(context)
        override val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { false }
    }

    fun init() {
        // Animations off, as on a test device: the sheet's confetti and the images' spinners are endless
        // and would keep the paused main looper busy for ever.
        Settings.Global.putFloat(dependencies.applicationContext.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        IAwardsComponent.init(dependencies)
    }

    /** The awards pages' WebViews live as long as their view models; a test's go with it, as does the background work. */
    fun stop() {
        listOf(AwardsListViewModel::class, AwardViewModel::class).forEach { WebViewStorage.destroy(it.toString()) }
        io.close()
    }
}

/** Every window's root view, the activity's and those of dialogs and sheets, the latest last. */
@Suppress("UNCHECKED_CAST")
fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}
