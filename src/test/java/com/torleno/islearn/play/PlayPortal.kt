package com.torleno.islearn.play

import android.webkit.WebView
import com.google.gson.Gson
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import androidx.appcompat.app.AppCompatActivity
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.core_navigation.IAppActivityScreen
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_downloader.di.IDownloaderComponent
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.play.di.IPlayDependencies
import com.torleno.islearn.play.infrastructure.cache.IFileCacheProvider
import com.torleno.islearn.utils.idleMainLooperUntil
import com.torleno.islearn.feature_video_player_impl.openActivity
import portal.PortalServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The players as the app joins them (ModulesInitializer's IPlayComponent.init with what the app's
 * component gives), over the content feature of [ContentPortal], signed in as its learner, whose
 * portal serves the JS connector of [connectorVersion] (0: the app's own). What the
 * host app supplies and the tests only watch records its calls in [content]'s calls.
 */
class PlayPortal(connectorVersion: Long = 0) {
    val content = ContentPortal()
    val server get() = content.server
    val navigator = content.recording<IBaseNavigator>()

    init {
        listOf(4101L, 4103, 4104, 4105, 4106).forEach(content::enrol)
        ICoreNavigationComponent.init()
        val component = content.component
        IPlayComponent.init(object : IPlayDependencies {
            override val applicationContext = content.context
            override val userProvider = object : IUserProvider by content.userRepository {
                override fun getFeatures(): Features = Gson().fromJson("{\"connectorVersion\": $connectorVersion}", Features::class.java)
            }
            override val networkStateProvider = content.networkState
            override val requestWrapper = RequestWrapper(content.networkState, content.logger, content.userRepository, content.io)
            override val fileOpener = content.recording<IFileOpener>()
            override val analyticsLogger = content.logger
            override val boxStore = content.store
            override val featureNavigator = navigator
            override val linkHandler = content.recording<ILinkHandler>()
            override val fileCacheProvider = object : IFileCacheProvider {
                override val cacheDirectory = content.context.cacheDir
            }
            override val downloadManager = content.recording<IAttachmentsDownloadManager>()
            override val statisticsGateway = component.statisticsGateway
            override val contentGateway = component.contentGateway
            override val contentRepository = component.contentRepository
            override val localStatisticsStorage = component.localStatisticsStorage
            override val statisticsRepository = component.statisticsRepository
            override val localContentViewStorage = component.localContentViewStorage
            override val incCompletedCourseCountUseCase = content.recording<IIncCompletedCourseCountUseCase>()
            override val permissionsSettings = PermissionsSettings(content.context)
            override val fileRepository = IDownloaderComponent.getInstance().fileRepository
            override val httpClient = OkHttpClientFactory.getOkHttpClient(content.context)
        })
    }

    /** The learner's enrolment in [contentId], as the portal holds it. */
    fun status(contentId: Long): String = server.status(contentId)

    /** Opens [screen]'s activity as the root navigator does: the screen travels in the intent. */
    fun <T : AppCompatActivity> open(screen: IAppActivityScreen): T = openActivity(screen)

    fun loadedPage(webView: WebView) = com.torleno.islearn.play.loadedPage(webView)

    fun js(webView: WebView, method: String, vararg args: Any?, name: String = "learnApp") = com.torleno.islearn.play.js(webView, method, *args, name = name)

    /** Waits until the portal's state satisfies [done], the main looper running meanwhile. */
    fun waitFor(what: String, done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), { "timed out: $what" }, done)

    fun stop() = content.stop()
}

/** The learner's enrolment in [contentId], as the portal holds it. */
internal fun PortalServer.status(contentId: Long): String = synchronized(portal) {
    portal.data.getAsJsonObject("content").getAsJsonArray("enrollments").map { it.asJsonObject }
        .first { it["userId"].asLong == 101L && it["contentId"].asLong == contentId }["status"].asString
}

/** Waits for the player to load a page into [webView], and gives its base URL and HTML. */
internal fun loadedPage(webView: WebView): Pair<String, String> {
    idleMainLooperUntil(Duration.ofMillis(50), { "no page loaded" }) { shadowOf(webView).lastLoadDataWithBaseURL != null }
    return shadowOf(webView).lastLoadDataWithBaseURL.let { it.baseUrl to it.data }
}

/** Calls [method] of the page's JavaScript interface [name], as the page's script does. */
internal fun js(webView: WebView, method: String, vararg args: Any?, name: String = "learnApp"): Any? {
    val bridge = shadowOf(webView).getJavascriptInterface(name)
    return bridge.javaClass.declaredMethods.first { it.name == method }.apply { isAccessible = true }.invoke(bridge, *args)
}
