package com.torleno.islearn.feature_news_and_banners_impl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.core_ui_kit.view.MessageInputView
import com.torleno.islearn.coreui.ui.fragments.InsetsProvider
import com.torleno.islearn.feature_analytics_api.IOriginalAppFeatureToggle
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_comments_api.ICommentsSource
import com.torleno.islearn.feature_comments_impl.databinding.ItemCommentBinding
import com.torleno.islearn.feature_comments_impl.di.ICommentsComponent
import com.torleno.islearn.feature_comments_impl.di.ICommentsDependencies
import com.torleno.islearn.feature_comments_impl.navigation.ICommentsNavigator
import com.torleno.islearn.feature_comments_impl.ui.RootCommentsFragment
import com.torleno.islearn.feature_news_and_banners_impl.di.INewsAndBannersComponent
import com.torleno.islearn.feature_news_and_banners_impl.di.INewsAndBannersDependencies
import com.torleno.islearn.feature_news_and_banners_impl.navigation.INewsNavigator
import com.torleno.islearn.feature_news_and_banners_impl.navigation.NewsViewScreen
import com.torleno.islearn.feature_news_and_banners_impl.ui.NewsAndBannersFragment
import com.torleno.islearn.feature_news_and_banners_impl.ui.newsView.NewsViewFragment
import com.torleno.islearn.feature_pulse.PeoplePortal
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import portal.publishNews

/** PEOPLE-18, 19, 20: the news feed with its banners, a news item's page with its likes and comments, and the unread news. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class NewsTest {
    private val people = PeoplePortal("""{"isNewsEnabled":true,"isPublicProfileEnabled":true}""")
    private val foreground = MutableStateFlow(true)
    private val handledLinks = mutableListOf<String>()
    private val browsed = mutableListOf<String>()

    @After
    fun stop() = people.stop()

    /** The news component as ModulesInitializer joins it, and the comments part that its navigator opens. */
    private fun init(): INewsAndBannersComponent {
        // The feed's settings are one DataStore per process; each test is a new process.
        val delegate = Class.forName("com.torleno.islearn.feature_news_and_banners_impl.di.NewsAndBannerModuleKt")
            .getDeclaredField("unreadNewsDataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        INewsAndBannersComponent.init(object : INewsAndBannersDependencies {
            override val userProvider = people.app.userRepository
            override val boxStore = people.app.store
            override val httpClient = people.httpClient
            override val webviewInitializer = people.webviewInitializer
            override val foregroundFlow = foreground
            override val networkStateProvider = people.app.networkState
            override val requestWrapper = people.requestWrapper
            override val applicationContext = people.context
            override val coroutineContextProvider = people.coroutineContextProvider
            override val downloadManager = people.app.recording<IAttachmentsDownloadManager>()
            override val analyticsLogger = people.app.logger
            override val eventAnalyticsLogger = people.app.recording<IAnalyticsEventsLogger>()
            override val emptyListImageFeatureToggle = people.emptyListImageFeatureToggle
            override val originalAppFeatureToggle = people.app.recording<IOriginalAppFeatureToggle>()
            override val featureNavigator = object : INewsNavigator {
                override fun openScreen(screen: IAppScreen) = people.root.open(screen)
                override fun clear(count: Int) = people.root.clear(count)
                override fun back() = people.root.back()
                override fun openNewsView(id: String?) = people.root.open(NewsViewScreen(newsId = id!!))
                override fun openComments(source: ICommentsSource) = ICommentsComponent.get().commentsOpener.open(source)
                override fun openInBrowser(url: String) {
                    browsed += url
                }
            }
            override val linkHandler = object : ILinkHandler {
                override fun ensureInnerLink(url: String) = url.startsWith("https://portal.example.com/")
                override suspend fun handle(url: String, withBackUp: Boolean) {
                    handledLinks += url
                }
            }
        })
        val news = INewsAndBannersComponent.get()
        ICommentsComponent.init(object : ICommentsDependencies {
            override val emptyListImageFeatureToggle = people.emptyListImageFeatureToggle
            override val featureNavigator_13 = object : ICommentsNavigator {
                override fun openScreen(screen: IAppScreen) = people.root.open(screen)
                override fun clear(count: Int) = people.root.clear(count)
                override fun back() = people.root.back()
                override fun openComplaintCreation(source: ComplaintSource) = Unit
                override fun openPublicProfile(employeeId: String) = Unit
            }
            override val reactionsVibrator = news.reactionsVibrator
            override val textViewInternalLinkHandler = object : ITextViewInternalLinkHandler {
                override fun handleOn(textView: TextView) = Unit
            }
            override val userProvider = people.app.userRepository
            override val applicationContext = people.context
            override val insetsProvider = InsetsProvider
        })
        return news
    }

    /** The news tab, as the main menu puts it on. */
    private fun openFeed(): RecyclerView {
        people.root.open(object : IAppFragmentScreen {
            override val fragmentFactory: () -> Fragment = { NewsAndBannersFragment.newInstance() }
        })
        return people.awaitShown<NewsAndBannersFragment>().requireView().findViewById(R.id.newsAndBanners)
    }

    /** The feed's rows: the carousel's first banner, then the news titles. */
    private fun RecyclerView.rows(): List<String> = (0 until childCount).mapNotNull { i ->
        val row = getChildAt(i)
        row.findViewById<RecyclerView>(R.id.banners)?.let { banners ->
            "banner " + (banners.getChildAt(0)?.findViewById<TextView>(R.id.title)?.text ?: "")
        } ?: row.findViewById<TextView>(R.id.title)?.text?.toString()
    }

    private fun <T> community(read: (JsonObject) -> T): T = synchronized(people.app.server.portal) {
        read(people.app.server.portal.data.getAsJsonObject("community").getAsJsonObject("news"))
    }

    @Test
    fun `the feed shows the banners over the portal's newest news, pages through the rest, and a banner opens its link`() {
        init()
        val feed = openFeed()
        people.idleUntil { feed.rows().firstOrNull() == "banner Onboarding week" && feed.rows().size > 3 }
        assertEquals(listOf("banner Onboarding week", "The new learning portal is open", "Company news 2"), feed.rows().take(3))

        // The end of the first page brings the second.
        people.idleUntil {
            feed.scrollToPosition(feed.adapter!!.itemCount - 1)
            feed.rows().lastOrNull() == "Company news 12"
        }

        feed.scrollToPosition(0)
        people.idleUntil { feed.rows().firstOrNull() == "banner Onboarding week" }
        feed.getChildAt(0).findViewById<RecyclerView>(R.id.banners).getChildAt(0).performClick()
        people.idleUntil { handledLinks.isNotEmpty() }
        assertEquals(listOf("https://portal.example.com/courses/onboarding"), handledLinks)
    }

    @Test
    fun `offline the feed says so, trying again online shows it, and another user's sign-in forgets it`() {
        init()
        people.app.offline = true
        val feed = openFeed()
        val errorText = { people.activity.findViewById<TextView>(UiKitR.id.errorText) }
        people.idleUntil { errorText()?.isShown == true }
        assertEquals("No internet connection", errorText().text.toString())

        people.app.offline = false
        people.activity.findViewById<View>(UiKitR.id.tryAgainButton).performClick()
        people.idleUntil { feed.rows().getOrNull(1) == "The new learning portal is open" && !errorText().isShown }

        // Another user's sign-in forgets the feed: offline there is nothing to show again.
        INewsAndBannersComponent.get().newsRepository.clear()
        people.app.offline = true
        openFeed()
        people.idleUntil { people.shown()?.view?.findViewById<TextView>(UiKitR.id.errorText)?.isShown == true }
    }

    @Test
    fun `a news item's page is liked, downloads its files, opens its links, a comment is added through the comments, and the feed shows the new counts`() {
        init()
        val feed = openFeed()
        people.idleUntil { feed.rows().getOrNull(1) == "The new learning portal is open" }
        val first = feed.getChildAt(1)
        assertEquals("1", first.findViewById<TextView>(R.id.reactionsCount).text.toString())
        assertEquals("1", first.findViewById<TextView>(R.id.commentsCount).text.toString())
        first.performClick()

        val article = people.awaitShown<NewsViewFragment>()
        val webView = { (article.view?.findViewById<ViewGroup>(R.id.webViewContent))?.getChildAt(0) as? WebView }
        val page = people.awaitPage(webView)
        assertTrue(page, page.contains("Welcome to the new learning portal.") && page.contains("1 likes") && page.contains("NewsConnector"))

        // The page's like form, as its browser sends it.
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val base = shadowOf(webView()!!).lastLoadDataWithBaseURL.baseUrl
        assertTrue(people.submit(java.net.URI(base).resolve(action).toString(), emptyMap()).contains("2 likes"))

        // The page's file, outside link and comments button, through the app's JavaScript interface.
        val js = shadowOf(webView()!!).getJavascriptInterface("newsApp") as NewsViewFragment.NewsJSInterface
        js.downloadFile("https://portal.example.com/files/rules.pdf", "rules.pdf")
        js.openLink("https://example.org/story")
        people.idleUntil { browsed.isNotEmpty() }
        assertEquals(listOf("https://example.org/story"), browsed)
        people.app.assertCalled("IAttachmentsDownloadManager.download(rules.pdf, https://portal.example.com/files/rules.pdf")
        js.openComments("list")
        val comments = people.awaitShown<RootCommentsFragment>()
        val list = { comments.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<RecyclerView>(UiKitR.id.recyclerView) }
        val shown = {
            list()?.let { rows -> (0 until rows.childCount).map { ItemCommentBinding.bind(rows.getChildAt(it)).run { "${userName.text}: ${commentary.text}" } } }
        }
        people.idleUntil { shown() == listOf("Sam Supervisor: Finally, everything in one place!") }
        val input = comments.requireView().findViewById<MessageInputView>(UiKitR.id.messageInputView)
        input.text = "See you there"
        people.idleUntil { comments.store.currentState.messageInputViewState.comment == "See you there" }
        input.findViewById<View>(UiKitR.id.buttonLayout).performClick()
        people.idleUntil { shown()?.size == 2 }
        assertEquals("See you there", community { it.getAsJsonArray("comments").last().asJsonObject["text"].asString })

        people.back()
        people.awaitShown<NewsViewFragment>()
        people.back()
        people.awaitShown<NewsAndBannersFragment>()
        people.idleUntil {
            val row = feed.getChildAt(1)
            row.findViewById<TextView>(R.id.reactionsCount).text == "2" && row.findViewById<TextView>(R.id.commentsCount).text == "2"
        }
    }

    @Test
    fun `offline a news item's page says so, and trying again online opens it`() {
        init()
        people.app.offline = true
        people.root.open(NewsViewScreen(newsId = "n1"))
        val article = people.awaitShown<NewsViewFragment>()
        val errorText = { article.view?.findViewById<TextView>(UiKitR.id.errorText) }
        people.idleUntil { errorText()?.isShown == true }
        assertEquals("No internet connection", errorText()!!.text.toString())

        people.app.offline = false
        article.requireView().findViewById<View>(UiKitR.id.tryAgainButton).performClick()
        val page = people.awaitPage { article.view?.findViewById<ViewGroup>(R.id.webViewContent)?.getChildAt(0) as? WebView }
        assertTrue(page, page.contains("Welcome to the new learning portal."))
    }

    @Test
    fun `a push about a comment opens the news item's page with the comment's thread over it`() {
        init()
        people.root.open(NewsViewScreen(newsId = "n1", rootCommentId = "nc1"))
        val comments = people.awaitShown<RootCommentsFragment>()
        val list = { comments.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<RecyclerView>(UiKitR.id.recyclerView) }
        people.idleUntil { list()?.getChildAt(0)?.let { ItemCommentBinding.bind(it).commentary.text.toString() } == "Finally, everything in one place!" }

        people.back()
        people.awaitShown<NewsViewFragment>()
    }

    @Test
    fun `the unread news follow the portal, the feed read clearing them and news published since bringing them back`() {
        val component = init()
        val unread = component.unreadNewsProvider
        // The app's start makes the updater, which asks the portal while the app is in front.
        component.unreadNewsPeriodicUpdater
        people.idleUntil { unread.hasUnreadNews.value }

        val feed = openFeed()
        people.idleUntil { feed.rows().size > 3 && !unread.hasUnreadNews.value }

        synchronized(people.app.server.portal) { people.app.server.portal.publishNews("n13", "The canteen moves") }
        // The updater asks again a few minutes later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        people.idleUntil { unread.hasUnreadNews.value }
        val note = people.awaitShown<NewsAndBannersFragment>().requireView().findViewById<View>(R.id.fab)
        people.idleUntil { note.translationY == 0f }

        // The note reads the feed anew, with the news on top.
        note.performClick()
        people.idleUntil { feed.rows().getOrNull(1) == "The canteen moves" && !unread.hasUnreadNews.value }
    }
}
