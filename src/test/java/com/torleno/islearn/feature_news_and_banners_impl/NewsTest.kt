package com.torleno.islearn.feature_news_and_banners_impl

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.core_ui_kit.view.MessageInputView
import com.torleno.islearn.feature_comments_impl.databinding.ItemCommentBinding
import com.torleno.islearn.feature_comments_impl.ui.RootCommentsFragment
import com.torleno.islearn.feature_news_and_banners_impl.di.INewsAndBannersComponent
import com.torleno.islearn.feature_news_and_banners_impl.ui.NewsAndBannersFragment
import com.torleno.islearn.feature_news_and_banners_impl.ui.newsView.NewsViewFragment
import com.torleno.islearn.feature_pulse.awaitPage
import com.torleno.islearn.feature_pulse.submit
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import portal.publishNews

/** The news feed with its banners, a news item's page with its likes and comments, and the unread news; through the app's graph. */
@Config(qualifiers = "w400dp-h1600dp")
internal class NewsTest : AppTest() {
    private val app = graph.app
    private val navigator get() = graph.component.navigator
    private val context = RuntimeEnvironment.getApplication()

    /** Signs the learner in where the account has news and public profiles, and launches the app. */
    private fun init(): INewsAndBannersComponent {
        synchronized(graph.server.portal) {
            graph.server.portal.account.getAsJsonObject("features").apply {
                addProperty("isNewsEnabled", true)
                addProperty("isPublicProfileEnabled", true)
            }
        }
        graph.signIn()
        graph.launch()
        return INewsAndBannersComponent.get()
    }

    /** The news tab, as the main menu puts it on. */
    private fun openFeed(): RecyclerView {
        navigator.openScreen(object : IAppFragmentScreen {
            override val fragmentFactory: () -> Fragment = { NewsAndBannersFragment.newInstance() }
        })
        return app.await<NewsAndBannersFragment>().requireView().findViewById(R.id.newsAndBanners)
    }

    /** The feed's rows: the carousel's first banner, then the news titles. */
    private fun RecyclerView.rows(): List<String> = (0 until childCount).mapNotNull { i ->
        val row = getChildAt(i)
        row.findViewById<RecyclerView>(R.id.banners)?.let { banners ->
            "banner " + (banners.getChildAt(0)?.findViewById<TextView>(R.id.title)?.text ?: "")
        } ?: row.findViewById<TextView>(R.id.title)?.text?.toString()
    }

    private fun <T> community(read: (JsonObject) -> T): T = synchronized(graph.server.portal) {
        read(graph.server.portal.data.getAsJsonObject("community").getAsJsonObject("news"))
    }

    /** The address of the first activity the app started since the last one looked for that shows one, as a browser. */
    private fun browsed(): String? {
        var url: String? = null
        app.idleUntil {
            while (url == null) url = (shadowOf(context).nextStartedActivity ?: break).takeIf { it.action == Intent.ACTION_VIEW }?.dataString
            url != null
        }
        return url
    }

    private fun back() {
        app.current!!.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the feed shows the banners over the portal's newest news, pages through the rest, and a banner opens its link`() {
        init()
        val feed = openFeed()
        app.idleUntil { feed.rows().firstOrNull() == "banner Onboarding week" && feed.rows().size > 3 }
        assertEquals(listOf("banner Onboarding week", "The new learning portal is open", "Company news 2"), feed.rows().take(3))

        // The end of the first page brings the second.
        app.idleUntil {
            feed.scrollToPosition(feed.adapter!!.itemCount - 1)
            feed.rows().lastOrNull() == "Company news 12"
        }

        feed.scrollToPosition(0)
        app.idleUntil { feed.rows().firstOrNull() == "banner Onboarding week" }
        // The banner's link is not the learner's portal: it opens in the browser.
        feed.getChildAt(0).findViewById<RecyclerView>(R.id.banners).getChildAt(0).performClick()
        assertEquals("https://portal.example.com/courses/onboarding", browsed())
    }

    @Test
    fun `offline the feed says so, trying again online shows it, and another user's sign-in forgets it`() {
        init()
        graph.offline = true
        val feed = openFeed()
        val errorText = { app.current!!.findViewById<TextView>(UiKitR.id.errorText) }
        app.idleUntil { errorText()?.isShown == true }
        assertEquals("No internet connection", errorText().text.toString())

        graph.offline = false
        app.current!!.findViewById<View>(UiKitR.id.tryAgainButton).performClick()
        // The banners too: a request still on its way would store the feed again after it is forgotten.
        app.idleUntil { feed.rows().take(2) == listOf("banner Onboarding week", "The new learning portal is open") && !errorText().isShown }

        // Another user's sign-in forgets the feed: offline, the feed opened again has nothing to show. The navigator opens
        // no screen over the same one: the feed is left through it first.
        INewsAndBannersComponent.get().newsRepository.clear()
        graph.offline = true
        navigator.back()
        openFeed()
        app.idleUntil { app.shown()?.view?.findViewById<TextView>(UiKitR.id.errorText)?.isShown == true }
    }

    @Test
    fun `a news item's page is liked, downloads its files, opens its links, a comment is added through the comments, and the feed shows the new counts`() {
        init()
        val feed = openFeed()
        app.idleUntil { feed.rows().getOrNull(1) == "The new learning portal is open" }
        val first = feed.getChildAt(1)
        assertEquals("1", first.findViewById<TextView>(R.id.reactionsCount).text.toString())
        assertEquals("1", first.findViewById<TextView>(R.id.commentsCount).text.toString())
        first.performClick()

        val article = app.await<NewsViewFragment>()
        val webView = { (article.view?.findViewById<ViewGroup>(R.id.webViewContent))?.getChildAt(0) as? WebView }
        val page = app.awaitPage(webView)
        assertTrue(page, page.contains("Welcome to the new learning portal.") && page.contains("1 likes") && page.contains("NewsConnector"))

        // The page's like form, as its browser sends it.
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val base = shadowOf(webView()!!).lastLoadDataWithBaseURL.baseUrl
        assertTrue(submit(java.net.URI(base).resolve(action).toString(), emptyMap()).contains("2 likes"))

        // The page's file, outside link and comments button, through the app's JavaScript interface.
        val js = shadowOf(webView()!!).getJavascriptInterface("newsApp") as NewsViewFragment.NewsJSInterface
        js.downloadFile("https://portal.example.com/files/rules.pdf", "rules.pdf")
        js.openLink("https://example.org/story")
        assertEquals("https://example.org/story", browsed())
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        val queued = { (0L..downloads.requestCount).mapNotNull { downloads.getRequest(it) }.map { shadowOf(it).run { "$title $uri" } } }
        app.idleUntil { queued().isNotEmpty() }
        assertEquals(listOf("rules.pdf https://portal.example.com/files/rules.pdf"), queued())
        js.openComments("list")
        val comments = app.await<RootCommentsFragment>()
        val list = { comments.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<RecyclerView>(UiKitR.id.recyclerView) }
        val shown = {
            list()?.let { rows -> (0 until rows.childCount).map { ItemCommentBinding.bind(rows.getChildAt(it)).run { "${userName.text}: ${commentary.text}" } } }
        }
        app.idleUntil { shown() == listOf("Sam Supervisor: Finally, everything in one place!") }
        val input = comments.requireView().findViewById<MessageInputView>(UiKitR.id.messageInputView)
        input.text = "See you there"
        app.idleUntil { comments.store.currentState.messageInputViewState.comment == "See you there" }
        input.findViewById<View>(UiKitR.id.buttonLayout).performClick()
        app.idleUntil { shown()?.size == 2 }
        assertEquals("See you there", community { it.getAsJsonArray("comments").last().asJsonObject["text"].asString })

        back()
        app.await<NewsViewFragment>()
        back()
        app.await<NewsAndBannersFragment>()
        app.idleUntil {
            val row = feed.getChildAt(1)
            row.findViewById<TextView>(R.id.reactionsCount).text == "2" && row.findViewById<TextView>(R.id.commentsCount).text == "2"
        }
    }

    @Test
    fun `offline a news item's page says so, and trying again online opens it`() {
        init()
        graph.offline = true
        navigator.openNewsView("n1")
        val article = app.await<NewsViewFragment>()
        val errorText = { article.view?.findViewById<TextView>(UiKitR.id.errorText) }
        app.idleUntil { errorText()?.isShown == true }
        assertEquals("No internet connection", errorText()!!.text.toString())

        graph.offline = false
        article.requireView().findViewById<View>(UiKitR.id.tryAgainButton).performClick()
        val page = app.awaitPage { article.view?.findViewById<ViewGroup>(R.id.webViewContent)?.getChildAt(0) as? WebView }
        assertTrue(page, page.contains("Welcome to the new learning portal."))
    }

    @Test
    fun `a push about a comment opens the news item's page with the comment's thread over it`() {
        init()
        navigator.openNewsView("n1", "nc1", null)
        val comments = app.await<RootCommentsFragment>()
        val list = { comments.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<RecyclerView>(UiKitR.id.recyclerView) }
        app.idleUntil { list()?.getChildAt(0)?.let { ItemCommentBinding.bind(it).commentary.text.toString() } == "Finally, everything in one place!" }

        back()
        app.await<NewsViewFragment>()
    }

    @Test
    fun `the unread news follow the portal, the feed read clearing them and news published since bringing them back`() {
        val component = init()
        val unread = component.unreadNewsProvider
        // The app's start made the updater, which asks the portal while the app is in front.
        app.backgroundAndBack()
        app.idleUntil { unread.hasUnreadNews.value }

        val feed = openFeed()
        // The feed reads its second page once its first is shown: news published while that page is on its way come with it.
        val footer = (feed.adapter as ConcatAdapter).adapters.last() as LoadStateAdapter<*>
        app.idleUntil { feed.rows().size > 3 && footer.loadState.endOfPaginationReached && !unread.hasUnreadNews.value }

        synchronized(graph.server.portal) { graph.server.portal.publishNews("n13", "The canteen moves") }
        // The updater asks again a few minutes later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        app.idleUntil { unread.hasUnreadNews.value }
        val note = app.await<NewsAndBannersFragment>().requireView().findViewById<View>(R.id.fab)
        app.idleUntil { note.translationY == 0f }

        // The note reads the feed anew, with the news on top.
        note.performClick()
        app.idleUntil { feed.rows().getOrNull(1) == "The canteen moves" && !unread.hasUnreadNews.value }
    }
}
