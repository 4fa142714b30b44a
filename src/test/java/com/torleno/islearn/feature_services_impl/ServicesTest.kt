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
}
