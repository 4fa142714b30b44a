/*
 * Covers the services list: loading it from the server, opening a link in the browser, and showing
 * stored services while offline. It also covers opening a server link inside the app, clearing
 * stored services when another user signs in, and how the adapter applies quick successive
 * updates. open() navigates to the screen and waits for its fragment. list() and row() look that
 * fragment up again on every call. The last test builds its own adapter and RecyclerView, so
 * layout happens only when the test calls layOut().
 */
package com.torleno.islearn.feature_services_impl

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coreobjectbox.db.services.DbService
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.feature_services_impl.navigation.ServicesScreen
import com.torleno.islearn.feature_services_impl.ui.ServiceItem
import com.torleno.islearn.feature_services_impl.ui.ServiceListAdapter
import com.torleno.islearn.feature_services_impl.ui.ServiceListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The company's services, each opening its link, through the app's graph. */
internal class ServicesTest : AppTest() {
    private val app = graph.app

    private fun open(): ServiceListFragment {
        graph.component.navigator.openScreen(ServicesScreen(hasBackButton = true))
        return app.await()
    }

    /**
     * The list is found anew on each call, because after going back and opening again a new
     * fragment holds it.
     */
    private fun list() = app.await<ServiceListFragment>().requireView().findViewById<RecyclerView>(R.id.serviceList)

    private fun row(position: Int): View {
        val list = list()
        // A holder exists only after the list has laid out that position, so this waits for it.
        app.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun `the services list shows the portal's services, and a service opens its link in the browser`() {
        graph.signIn()
        graph.launch()
        open()
        app.idleUntil { list().adapter?.itemCount == 2 }
        val first = row(0)
        assertEquals("Help desk", first.findViewById<TextView>(R.id.titleView).text.toString())
        // The URL view shows only the host, while the link opened below has a scheme and a path.
        assertEquals("helpdesk.example.com", first.findViewById<TextView>(R.id.urlView).text.toString())

        first.findViewById<View>(R.id.openButton).performClick()
        // The click starts the activity through the current activity, so its shadow records the
        // intent.
        app.idleUntil { shadowOf(app.current).peekNextStartedActivity() != null }
        val intent = shadowOf(app.current).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://helpdesk.example.com/requests/new", intent.dataString)
    }

    @Test
    fun `without a connection the kept services show with the reason, a portal link opens in the app, and another user's sign-in forgets them`() {
        graph.signIn()
        graph.launch()
        open()
        app.idleUntil { list().adapter?.itemCount == 2 }
        // Leaving the screen means the next open() builds it again and loads the services again.
        graph.component.navigator.back()

        // The portal's link is one the app opens itself.
        synchronized(graph.server.portal) {
            graph.server.portal.data.getAsJsonObject("people").getAsJsonArray("services").add(JsonObject().apply {
                // This link lies under the server's own /content/info/ path. The app opens it as
                // an in-app screen with the id 1001 and does not send it to the browser.
                addProperty("title", "Safety path"); addProperty("url", "${graph.server.url}/content/info/1001"); addProperty("description", "")
            })
        }
        graph.offline = true
        // While offline the load fails and a toast says why. The list still shows the two services
        // kept from the first load, without the one just added.
        open()
        app.idleUntil { ShadowToast.getTextOfLatestToast() == "No internet connection" }
        app.idleUntil { list().adapter?.itemCount == 2 }

        // Back online, the list is refreshed through SwipeRefreshLayout's private listener,
        // because the class offers no public method to call it.
        graph.offline = false
        (list().parent as SwipeRefreshLayout).let {
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(it) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        // The list now has three services, and the added one is last, at position 2.
        app.idleUntil { list().adapter?.itemCount == 3 }
        row(2).findViewById<View>(R.id.openButton).performClick()
        // The fragment's arguments are printed as a Bundle string, and the text between
        // "contentId=" and the next comma is expected to be "1001".
        assertEquals("1001", app.await<LearningPathInfoFragment>().requireArguments().toString().substringAfter("contentId=").substringBefore(","))
        // No browser intent was started for the server link.
        assertEquals(null, shadowOf(app.current).peekNextStartedActivity())

        graph.signIn("supervisor")
        // Signing in with another login leaves the DbService box empty.
        assertEquals(0, graph.component.boxStore.boxFor(DbService::class.java).count())
    }

    @Test
    fun `a service changed twice before it is laid out again shows both changes`() {
        graph.signIn()
        graph.launch()
        open()
        app.idleUntil { list().adapter?.itemCount == 2 }
        @Suppress("UNCHECKED_CAST")
        val services = (list().adapter as ListAdapter<ServiceItem, *>).currentList

        // The services adapter, as the screen makes it, on a list laid out only when the test lays it out.
        val adapter = ServiceListAdapter {}
        val list = RecyclerView(app.current!!).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // submitList diffs on a background thread and then calls the callback. Waiting for the
        // callback makes each submit finish before the next one starts.
        fun submit(items: List<ServiceItem>) { var done = false; adapter.submitList(items) { done = true }; app.idleUntil { done } }
        // The list is measured and laid out at a fixed 1080 × 2000 px, and this is the only time
        // it lays out.
        fun layOut() = list.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2000) }
        submit(services)
        layOut()
        // The title and then the URL are changed in two separate submits with no layout between
        // them. The row is bound only at the second layOut, so it must show both changes.
        val retitled = services.map { it.copy(title = "Service desk") }
        submit(retitled)
        submit(retitled.map { it.copy(url = "https://desk.example.com/") })
        layOut()
        val row = list.getChildAt(0)
        assertEquals("Service desk" to "desk.example.com", row.findViewById<TextView>(R.id.titleView).text.toString() to row.findViewById<TextView>(R.id.urlView).text.toString())
    }
}
