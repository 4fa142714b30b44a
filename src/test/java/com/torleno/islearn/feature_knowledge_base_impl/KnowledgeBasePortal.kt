package com.torleno.islearn.feature_knowledge_base_impl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppGraph
import android.net.Uri
import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.Request
import com.torleno.islearn.content_list_impl.ContentListPortal
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_knowledge_base_legacy.di.IResourcesBaseDependencies
import com.torleno.islearn.feature_knowledge_base_legacy.di.ResourcesBaseDiCompanion
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.ResourceFile
import com.torleno.islearn.feature_knowledge_base_legacy.navigation.IResourcesNavigator
import com.torleno.islearn.utils.idleMainLooperUntil
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_account_impl.userProviderOf
import com.torleno.islearn.feature_analytics_api.IOriginalAppFeatureToggle
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_comments_api.ICommentsSource
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseComponent
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseDependencies
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.FolderImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import java.io.File
import java.time.Duration

/**
 * The knowledge base's parts as the app joins them (ModulesInitializer, AppComponent's side of
 * their dependencies), signed in as the stand-in portal's learner, their screens on an activity's
 * root navigator. What the app's navigators do outside the feature is recorded in [opened].
 */
internal class KnowledgeBasePortal {
    val content = ContentListPortal()
    val app get() = content.app
    val activity get() = content.activity
    val data: JsonObject get() = app.server.portal.data
    val io = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.IO)
    val requestWrapper = RequestWrapper(app.networkState, app.logger, app.userRepository, io)
    /** Downloads as the platform's download service would: fetched from the portal into the folder asked for. */
    val downloadManager = object : IAttachmentsDownloadManager {
        override fun hasPermission() = true
        override fun download(attachmentName: String, downloadUrl: String, headers: Map<String, String>, folderPath: String?) = flow {
            val id = downloads.size + 1L
            downloads += downloadUrl
            emit(DownloadState.Started(attachmentName, id))
            val bytes = OkHttpClientFactory.getOkHttpClient(app.context).newCall(Request.Builder().url(downloadUrl).build()).execute()
                .use { it.body()!!.bytes() }
            val file = File(folderPath ?: app.context.getExternalFilesDir("Download")!!.path, attachmentName).apply { writeBytes(bytes) }
            emit(DownloadState.Complete(DownloadState.Progress(bytes.size, bytes.size), Uri.fromFile(file), id))
        }.flowOn(Dispatchers.IO)
        override fun cancel(downloadId: Long) = Unit
        override fun observeState(downloadId: Long) = emptyFlow<DownloadState>()
    }

    /** The addresses the app downloaded files from. */
    val downloads = mutableListOf<String>()

    /** Links, files and other screens the app's navigators were asked to open. */
    val opened = mutableListOf<Any>()

    /** The app's LegacyResourcesNavigator. */
    val resourcesNavigator = object : IResourcesNavigator {
        override fun openLink(url: String) = opened.add(url)
        override fun openFile(file: ResourceFile) = opened.add(file)
        override fun back() = activity.navigator.back()
    }

    fun initResourcesBase() = ResourcesBaseDiCompanion.init(object : IResourcesBaseDependencies {
        override val resourcesNavigator = this@KnowledgeBasePortal.resourcesNavigator
        override val applicationContext = app.context
        override val httpClient = OkHttpClient()
        override val requestWrapper = this@KnowledgeBasePortal.requestWrapper
        override val boxStore = app.store
        override val coroutineContextProvider = io
        override val userProvider = app.userRepository
        override val downloadManager = this@KnowledgeBasePortal.downloadManager
        override val analyticsLogger = app.logger
        override val networkStateProvider = app.networkState
        override val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { true }
    })

    /** The learner as the portal's account gives them: the knowledge base in its latest version. */
    val learner = app.user.copy(
        features = com.google.gson.Gson().fromJson(
            """{"isResourcesBaseEnabled":true,"preferredKnowledgeBaseVersion":"V_7","isCoursesCatalogEnabled":true}""",
            com.torleno.islearn.feature_account_api.domain.account.Features::class.java,
        )
    )

    /** The app's LearnAppNavigator as the knowledge base sees it. */
    val navigator = object : IKnowledgeBaseNavigator {
        override fun openScreen(screen: IAppScreen) = activity.navigator.open(screen)
        override fun back() = activity.navigator.back()
        override fun clear(count: Int) = Unit
        override fun openComments(source: ICommentsSource) { opened += source }
        override fun openSearchFromKnowledgeBase() { opened += "search" }
    }

    /** The app's main menu: the knowledge base tab is there. */
    val mainMenu = Proxy.newProxyInstance(IMainMenuItemsNavigator::class.java.classLoader, arrayOf(IMainMenuItemsNavigator::class.java)) { _, method, _ ->
        opened += method.name
        true
    } as IMainMenuItemsNavigator

    /** Files the app's file opener was asked to open. */
    val openedFiles = mutableListOf<java.io.File>()

    fun initKnowledgeBase() = IKnowledgeBaseComponent.init(object : IKnowledgeBaseDependencies {
        override val requestWrapper = this@KnowledgeBasePortal.requestWrapper
        override val httpClient: OkHttpClient = OkHttpClientFactory.getOkHttpClient(app.context)
        override val featureNavigator = navigator
        override val linkHandler = object : ILinkHandler {
            override fun ensureInnerLink(url: String) = url.startsWith(app.server.url)
            override suspend fun handle(url: String, isFromPush: Boolean) { opened += "link:$url" }
        }
        override val mainMenuItemsNavigator = mainMenu
        override val userProvider = userProviderOf(learner)
        override val applicationContext = app.context
        override val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { true }
        override val originalAppFeatureToggle = IOriginalAppFeatureToggle { false }
        override val analyticsLogger = app.logger
        override val materialImageLoader = MaterialImageLoader()
        override val folderImageLoader = FolderImageLoader()
        override val webviewInitializer = object : IWebviewInitializer {
            override fun init(webview: WebView, client: WebViewClient?, needClearCookie: Boolean, initializer: (WebView) -> Unit) {
                client?.let(webview::setWebViewClient)
                initializer(webview)
            }
        }
        override val coroutineContextProvider = io
        override val fileOpener = object : IFileOpener {
            override fun openWithCopyToCache(path: String, fileName: String?) { openedFiles += java.io.File(path) }
            override fun open(file: java.io.File) { openedFiles += file }
        }
        override val boxStore = app.store
        override val downloadManager = this@KnowledgeBasePortal.downloadManager
    })

    fun open(screen: IAppScreen) = activity.navigator.open(screen)

    /** The screen the root navigator shows. */
    val shown: Fragment? get() = activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer)

    fun await(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), { "timed out; opened: $opened" }, done)

    fun stop() = app.stop()
}

/**
 * Signs the portal's learner in through the app's graph with the knowledge base in its latest version, the resources
 * base and the course catalog on, and launches the app's activity, whose navigator opens the screens.
 */
internal fun AppGraph.signInToKnowledgeBase() {
    synchronized(server.portal) {
        server.portal.account.getAsJsonObject("features").apply {
            addProperty("isResourcesBaseEnabled", true)
            addProperty("isCourseCatalogEnabled", true)
            getAsJsonObject("settings").add("knowledgeBase", JsonObject().apply { add("versions", com.google.gson.JsonArray().apply { add(7) }) })
        }
    }
    signIn()
    launch()
}

/** The texts of the views with [id] in the rows a list shows, laid out on a tall screen. */
internal fun RecyclerView.texts(id: Int): List<String> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 8000)
    return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}

/** The row of a list whose view [id] shows [text]. */
internal fun RecyclerView.row(id: Int, text: String): View? {
    texts(id)
    return (0 until childCount).map { getChildAt(it) }.find { it.findViewById<TextView>(id)?.text?.toString() == text }
}

internal fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

internal fun ViewGroup.allTexts(): List<String> = (0 until childCount).flatMap {
    when (val child = getChildAt(it)) {
        is ViewGroup -> child.allTexts()
        is TextView -> listOf(child.text.toString())
        else -> emptyList()
    }
}

/** Pulls to refresh, as the user's swipe does. */
internal fun SwipeRefreshLayout.pull() =
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

/** The texts of the rows of a list and of the lists in them, laid out on a tall screen. */
internal fun RecyclerView.shownTexts(): List<String> {
    texts(0)
    return (0 until childCount).flatMap { (getChildAt(it) as? ViewGroup)?.allTexts().orEmpty() }.filter { it.isNotBlank() }
}

/**
 * Taps the row of this list (or of a list in it) that shows [text], on its clickable area where
 * it has one, as the user's tap does.
 */
internal fun RecyclerView.tap(text: String) {
    shownTexts()
    fun find(group: ViewGroup): View? = (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOfOrNull { child ->
        when {
            child is TextView && child.text.toString() == text -> child
            child is ViewGroup -> find(child)
            else -> null
        }
    }
    var row: View = find(this) ?: error("no row shows $text")
    while ((row.parent as View) !is RecyclerView) row = row.parent as View
    (row.findViewById<View>(com.torleno.islearn.feature_knowledge_base_impl.R.id.clickableArea) ?: row).performClick()
}

/** Taps the view that shows [text], or the clickable view it lies in. */
internal fun View.tapText(text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var target: View = find(this) ?: error("nothing shows $text")
    while (!target.isClickable) target = target.parent as View
    target.performClick()
}
