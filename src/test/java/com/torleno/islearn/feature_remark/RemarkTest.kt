package com.torleno.islearn.feature_remark

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_pulse.PeoplePortal
import com.torleno.islearn.feature_remark.di.IRemarkComponent
import com.torleno.islearn.feature_remark.di.IRemarkDependencies
import com.torleno.islearn.feature_remark.navigation.IRemarkNavigator
import com.torleno.islearn.feature_remark.navigation.RemarkTestListScreen
import com.torleno.islearn.feature_remark.ui.list.RemarkTestListFragment
import com.torleno.islearn.feature_remark.ui.player.RemarkTestPlayerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PEOPLE-28, 29, 30: the user's tests, one taken in the player, and the count the main menu shows. */
@RunWith(RobolectricTestRunner::class)
class RemarkTest {
    private val people = PeoplePortal().apply { app.user = app.user.copy(hasRemarkTestsEnrolled = true) }

    @After
    fun stop() = people.stop()

    private fun init() = IRemarkComponent.init(object : IRemarkDependencies {
        override val applicationContext = people.context
        override val httpClient = people.httpClient
        override val requestWrapper = people.requestWrapper
        override val userProvider = people.app.userRepository
        override val emptyListImageFeatureToggle = people.emptyListImageFeatureToggle
        override val webviewInitializer = people.webviewInitializer
        override val analyticsLogger = people.app.logger
        override val coroutineContextProvider = people.coroutineContextProvider
        override val featureNavigator = object : IRemarkNavigator, com.torleno.islearn.core_navigation.IBaseNavigator by people.navigator {
            override fun openMainMenu() = Unit
        }
    })

    private fun row(list: RecyclerView, position: Int): View {
        people.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `a test opens from the list, and finishing it updates the list and the menu's count`() {
        init()
        val count = IRemarkComponent.get().remarkTestCountProvider.count
        people.idleUntil { count.value == 1 }

        people.root.open(RemarkTestListScreen(hasBackButton = true))
        val list = people.awaitShown<RemarkTestListFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        people.idleUntil { list.adapter!!.itemCount == 3 }
        val first = row(list, 1)
        assertEquals("Psychological test", first.text(R.id.testTitle))
        assertEquals("3 questions", first.text(R.id.questionCountText))
        assertEquals("From 40 to 60 minutes", first.text(R.id.durationText))
        assertEquals("Test finished", row(list, 2).text(R.id.testTitle))

        first.findViewById<View>(R.id.openButton).performClick()
        val player = people.awaitShown<RemarkTestPlayerFragment>()
        val webView = { (player.view as? ViewGroup)?.getChildAt(0) as? WebView }
        val page = people.awaitPage(webView)
        assertTrue(page, page.contains("I often worry about small things."))

        // The page's form finishes the test.
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val url = java.net.URI(shadowOf(webView()!!).lastLoadDataWithBaseURL.baseUrl).resolve(action).toString()
        people.submit(url, mapOf("q0" to "yes", "q1" to "no", "q2" to "yes"))

        people.back()
        val shown = people.awaitShown<RemarkTestListFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        people.idleUntil { count.value == 0 }
        people.idleUntil { shown.findViewHolderForAdapterPosition(1)?.itemView?.text(R.id.testTitle) == "Test finished" }
    }

    @Test
    fun `a refresh that fails keeps the list and says why, and a user not enrolled in tests counts none`() {
        init()
        people.root.open(RemarkTestListScreen(hasBackButton = true))
        val fragment = people.awaitShown<RemarkTestListFragment>()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        people.idleUntil { list.adapter!!.itemCount == 3 }
        people.app.offline = true
        fragment.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refresher).let {
            it.isRefreshing = true
            val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(it) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        people.idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "No internet connection" }
        assertEquals(3, list.adapter!!.itemCount)

        people.app.offline = false
        people.app.user = people.app.user.copy(hasRemarkTestsEnrolled = false)
        init()
        val count = IRemarkComponent.get().remarkTestCountProvider
        kotlinx.coroutines.runBlocking { count.update() }
        assertEquals(0, count.count.value)
    }
}
