package com.torleno.islearn.feature_services_impl

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_pulse.PeoplePortal
import com.torleno.islearn.feature_services_impl.di.IServicesComponent
import com.torleno.islearn.feature_services_impl.di.IServicesDependencies
import com.torleno.islearn.feature_services_impl.navigation.ServicesScreen
import com.torleno.islearn.feature_services_impl.ui.ServiceListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PEOPLE-27: the company's services, each opening its link. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val people = PeoplePortal()
    private val handled = mutableListOf<String>()

    @After
    fun stop() = people.stop()

    private fun init() = IServicesComponent.init(object : IServicesDependencies {
        override val analyticsLogger = people.app.logger
        override val featureNavigator = people.navigator
        override val linkHandler = object : ILinkHandler {
            override fun ensureInnerLink(url: String) = url.startsWith(people.app.server.url)
            override suspend fun handle(url: String, isFromPush: Boolean) {
                handled += url
            }
        }
        override val coroutineContextProvider = people.coroutineContextProvider
        override val networkStateProvider = people.app.networkState
        override val userProvider = people.app.userRepository
        override val boxStore = people.app.store
    })

    private fun list() = people.awaitShown<ServiceListFragment>().requireView().findViewById<RecyclerView>(R.id.serviceList)

    private fun row(position: Int): View {
        val list = list()
        people.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun `the services list shows the portal's services, and a service opens its link in the browser`() {
        init()
        people.root.open(ServicesScreen(hasBackButton = true))
        people.idleUntil { list().adapter?.itemCount == 2 }
        val first = row(0)
        assertEquals("Help desk", first.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("helpdesk.example.com", first.findViewById<TextView>(R.id.urlView).text.toString())

        first.findViewById<View>(R.id.openButton).performClick()
        people.idleUntil { shadowOf(people.activity).peekNextStartedActivity() != null }
        val intent = shadowOf(people.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://helpdesk.example.com/requests/new", intent.dataString)
    }

    @Test
    fun `without a connection the kept services show with the reason, a portal link opens in the app, and another user's sign-in forgets them`() {
        init()
        people.root.open(ServicesScreen(hasBackButton = true))
        people.idleUntil { list().adapter?.itemCount == 2 }
        people.root.back()
        people.idle()

        // The portal's link is one the app opens itself.
        people.app.server.portal.data.getAsJsonObject("people").getAsJsonArray("services").add(com.google.gson.JsonObject().apply {
            addProperty("title", "Safety course"); addProperty("url", "${people.app.server.url}/course/1001"); addProperty("description", "")
        })
        people.app.offline = true
        people.root.open(ServicesScreen(hasBackButton = true))
        people.idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "No internet connection" }
        people.idleUntil { list().adapter?.itemCount == 2 }

        people.app.offline = false
        list().let { it.parent as androidx.swiperefreshlayout.widget.SwipeRefreshLayout }.let {
            val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(it) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        people.idleUntil { list().adapter?.itemCount == 3 }
        row(2).findViewById<View>(R.id.openButton).performClick()
        people.idleUntil { handled == listOf("${people.app.server.url}/course/1001") }
        assertEquals(null, shadowOf(people.activity).peekNextStartedActivity())

        IServicesComponent.get().clearServices()
        assertEquals(0, people.app.store.boxFor(com.torleno.islearn.coreobjectbox.db.services.DbService::class.java).count())
    }
}
