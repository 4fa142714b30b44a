package com.torleno.islearn.feature_pulse

import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torleno.islearn.app.AppRun
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.utils.idleMainLooperUntil
import kotlinx.coroutines.Dispatchers
import okhttp3.FormBody
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The people parts (org chart, pulse, services, remark, questions and answers) as the app joins them:
 * the stand-in portal's learner signed in (ContentPortal) with the account's [features], an activity
 * with the root navigator, and what AppComponent gives their components (the feature navigator over
 * the root navigator, the web view initializer, the HTTP client).
 */
class PeoplePortal(features: String = "{}") {
    val app = ContentPortal().apply { user = user.copy(features = Gson().fromJson(features, Features::class.java)) }
    val context = app.context.also { ZonedDateTimeFormatter.resources = it.resources }
    val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
    val requestWrapper = RequestWrapper(app.networkState, app.logger, app.userRepository, app.io)
    val httpClient = OkHttpClientFactory.getOkHttpClient(context)
    val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { false }
    val webviewInitializer = object : IWebviewInitializer {
        override fun init(webview: WebView, client: WebViewClient?, needClearCookie: Boolean, initializer: (WebView) -> Unit) {
            webview.settings.javaScriptEnabled = true
            client?.let { webview.webViewClient = it }
            initializer(webview)
        }
    }

    val activity = run {
        ICoreNavigationComponent.init()
        Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
            .also { it.rootNavigatorFactory.get(AppNavigatorActivityAdapter(it)).attach() }
    }
    val root = activity.navigator
    val navigator = object : IBaseNavigator {
        override fun openScreen(screen: IAppScreen) = root.open(screen)
        override fun clear(count: Int) = root.clear(count)
        override fun back() = root.back()
    }

    /** The screen on top of the root navigator. */
    fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer)

    inline fun <reified T : Fragment> awaitShown(): T {
        idleUntil { shown() is T && shown()!!.view != null }
        return shown() as T
    }

    fun idleUntil(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), { "timed out; calls: ${app.calls}" }, done)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** The page a WebView shows once the screen loaded it (through JsInjector) and the loaded page completes. */
    fun awaitPage(webView: () -> WebView?): String = awaitLoadedPage(::idleUntil, webView)

    /** Posts a form of a portal page, as the page's browser does. */
    fun submit(url: String, fields: Map<String, String>): String = com.torleno.islearn.feature_pulse.submit(url, fields)

    fun stop() = app.stop()
}

/** The page a WebView shows once the app's screen loaded it (through JsInjector) and the loaded page completes. */
internal fun AppRun.awaitPage(webView: () -> WebView?): String = awaitLoadedPage(::idleUntil, webView)

private fun awaitLoadedPage(idleUntil: (() -> Boolean) -> Unit, webView: () -> WebView?): String {
    idleUntil { webView()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
    val view = webView()!!
    val loaded = shadowOf(view).lastLoadDataWithBaseURL
    shadowOf(view).webViewClient.onPageFinished(view, loaded.baseUrl)
    shadowOf(Looper.getMainLooper()).idle()
    return loaded.data
}

/** Posts a form of a portal page, as the page's browser does. */
fun submit(url: String, fields: Map<String, String>): String {
    val body = FormBody.Builder().apply { fields.forEach { (name, value) -> add(name, value) } }.build()
    val client = OkHttpClientFactory.getOkHttpClient(org.robolectric.RuntimeEnvironment.getApplication())
    return client.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.body()!!.string() }
}
