/*
 * Drives the remark-tests feature through the app: the list screen, the player that loads a test's
 * page into a WebView, and the count provider. openList() signs the learner in, marks them
 * enrolled on the server, refreshes the profile, launches the activity and opens the list. It
 * keeps the activity's controller so a test can recreate it. The first test posts the player
 * page's form straight to the server, then expects the list and the count to change. The second
 * turns the player and simulates a redirect to sign-in. The third goes offline and checks that the
 * list survives failed reloads.
 */
package com.torleno.islearn.feature_remark

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_pulse.awaitPage
import com.torleno.islearn.feature_pulse.submit
import com.torleno.islearn.feature_remark.di.IRemarkComponent
import com.torleno.islearn.feature_remark.navigation.RemarkTestListScreen
import com.torleno.islearn.feature_remark.ui.list.RemarkTestListFragment
import com.torleno.islearn.feature_remark.ui.player.RemarkTestPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The user's tests, one taken in the player, and the count the main menu shows; through the app's graph. */
internal class RemarkTest : AppTest() {
    private val app = graph.app
    /**
     * openList() sets this controller, and recreate() on it turns the activity as a configuration
     * change would.
     */
    private lateinit var run: ActivityController<*>

    /** Whether the portal's learner is enrolled in tests, as the profile the app asks for says. */
    private fun enrolled(value: Boolean) {
        // The flag is changed on the server's copy of the profile under the portal's lock. The
        // app's profile is then requested again so it reads the new value.
        synchronized(graph.server.portal) {
            graph.server.portal.users.first { it["login"].asString == "learner" }.getAsJsonObject("profile").addProperty("hasRemarkTestsEnrolled", value)
        }
        graph.run { ILoginComponent.get().userRepository.requestProfileInfo() }
    }

    /** Signs the learner, enrolled in tests, in, and opens the list of tests. */
    private fun openList(): RemarkTestListFragment {
        graph.signIn()
        enrolled(true)
        run = graph.launch()
        graph.component.navigator.openScreen(RemarkTestListScreen(hasBackButton = true))
        // await() takes the fragment type from the return type and waits until that fragment is
        // shown.
        return app.await()
    }

    private fun row(list: RecyclerView, position: Int): View {
        // The holder exists only once the adapter holds the item and the list has laid it out, so
        // this waits for both.
        app.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `a test opens from the list, and finishing it updates the list and the menu's count`() {
        val list = openList().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // This is the count the main menu reads. It starts at 1 while one test is still
        // unfinished.
        val count = IRemarkComponent.get().remarkTestCountProvider.count
        app.idleUntil { count.value == 1 }
        // The adapter holds three items. The rows checked below are at positions 1 and 2.
        app.idleUntil { list.adapter!!.itemCount == 3 }
        val first = row(list, 1)
        assertEquals("Psychological test", first.text(R.id.testTitle))
        assertEquals("3 questions", first.text(R.id.questionCountText))
        assertEquals("From 40 to 60 minutes", first.text(R.id.durationText))
        assertEquals("Test finished", row(list, 2).text(R.id.testTitle))

        first.findViewById<View>(R.id.openButton).performClick()
        val player = app.await<RemarkTestPlayerFragment>()
        // The player puts its WebView as the first child of its root view. This is a lambda so
        // every call finds the WebView currently there.
        val webView = { (player.view as? ViewGroup)?.getChildAt(0) as? WebView }
        // awaitPage waits for the page and returns the HTML last loaded into the WebView.
        val page = app.awaitPage(webView)
        assertTrue(page, page.contains("I often worry about small things."))

        // The page's form finishes the test.
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // The page was loaded with loadDataWithBaseURL, so a relative action is resolved against
        // that base URL to get the address to post to.
        val url = java.net.URI(shadowOf(webView()!!).lastLoadDataWithBaseURL.baseUrl).resolve(action).toString()
        // One answer is posted for each of the three questions the row announced, sent straight to
        // the server and not through the WebView.
        submit(url, mapOf("q0" to "yes", "q1" to "no", "q2" to "yes"))

        // Going back from the player returns to the list, which must reload to show the finished
        // test.
        app.current!!.onBackPressedDispatcher.onBackPressed()
        val shown = app.await<RemarkTestListFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The count drops from 1 to 0 because the only unfinished test is now finished.
        app.idleUntil { count.value == 0 }
        // The finished test now sits at position 1.
        app.idleUntil { shown.findViewHolderForAdapterPosition(1)?.itemView?.text(R.id.testTitle) == "Test finished" }
    }

    @Test
    fun `the player, turned, opens again a page whose web session ended`() {
        row(openList().requireView().findViewById(R.id.recyclerView), 1).findViewById<View>(R.id.openButton).performClick()
        val player = app.await<RemarkTestPlayerFragment>()
        app.awaitPage { (player.view as? ViewGroup)?.getChildAt(0) as? WebView }
        // recreate() runs the activity through destroy and create, and the player fragment is
        // restored in the new activity.
        run.recreate()
        val view = (app.await<RemarkTestPlayerFragment>().view as ViewGroup).getChildAt(0) as WebView
        // The last load record is kept so it can be compared by identity. A new load produces a
        // new record even when the content is the same.
        val shown = shadowOf(view).lastLoadDataWithBaseURL
        // The page's web session is over: it is sent to the portal's sign-in page, and the player opens it again.
        shadowOf(view).webViewClient.onPageStarted(view, "${graph.server.url}/login", null)
        // The check uses !== so that reloading the same content still counts as a new load.
        app.idleUntil { shadowOf(view).lastLoadDataWithBaseURL !== shown }
    }

    @Test
    fun `a refresh that fails keeps the list and says why, and a user not enrolled in tests counts none`() {
        val fragment = openList()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.idleUntil { list.adapter!!.itemCount == 3 }
        // With graph.offline set, the app's requests fail as they would with no network.
        graph.offline = true
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refresher).let {
            it.isRefreshing = true
            // SwipeRefreshLayout has no public method that calls its listener, and setting
            // isRefreshing does not call it. The private mListener field is therefore read by
            // reflection and invoked.
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(it) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        app.idleUntil { ShadowToast.getTextOfLatestToast() == "No internet connection" }
        // The failed refresh leaves the three items already shown in place.
        assertEquals(3, list.adapter!!.itemCount)

        // Back from a test's player, the list's reload fails as well, and the list shows again.
        row(list, 1).findViewById<View>(R.id.openButton).performClick()
        app.await<RemarkTestPlayerFragment>()
        // The toast record is cleared so the wait below sees a new toast and not the one left by
        // the refresh.
        ShadowToast.reset()
        app.current!!.onBackPressedDispatcher.onBackPressed()
        val shown = app.await<RemarkTestListFragment>().requireView()
        app.idleUntil { ShadowToast.getTextOfLatestToast() == "No internet connection" }
        // isShown is true only if the refresh layout and every parent of it are visible.
        assertTrue(shown.findViewById<View>(R.id.refresher).isShown)

        // The app goes back online first so that the profile request inside enrolled() can
        // succeed.
        graph.offline = false
        enrolled(false)
        val count = IRemarkComponent.get().remarkTestCountProvider
        // update() runs inside graph.run and is read right after. With enrollment turned off, the
        // count becomes 0 without opening the list.
        graph.run { count.update() }
        assertEquals(0, count.count.value)
    }
}
