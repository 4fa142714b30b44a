/*
 * Checks the events feature's refresh and error rules end to end. Each test signs in, shows a tab,
 * and changes the portal's events JSON under its lock. It then triggers a refresh through the
 * tab's view model and waits until the list, the ObjectBox store, or a toast reflects the change.
 * A change becomes visible to a sync when the portal's events clock is bumped and the changed
 * item's updated field is set to the new value. Narrowing the API versions to 3.0 and 3.1 gives
 * the events tab the learner's meetings and webinars instead of trainings.
 */
package com.torleno.islearn.feature_events_impl

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coreobjectbox.db.events.DbEvent
import com.torleno.islearn.coreobjectbox.db.trainings.DbTraining
import com.torleno.islearn.feature_calendar_sync_impl.R as CalendarR
import com.torleno.islearn.feature_calendar_sync_impl.ui.CalendarFragment
import com.torleno.islearn.feature_events_impl.ui.list.EventsListFragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_events_impl.presentation.catalog.CatalogEventListViewModel
import com.torleno.islearn.feature_events_impl.presentation.list.EventListViewModel
import com.torleno.islearn.feature_events_impl.ui.catalog.CatalogEventListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * The rules the events rest on: syncing the trainings by timestamp, errors when offline, the
 * older list's ended events, and the calendar sync's retry, through the app's events and calendar sync components.
 */
internal class EventsRulesTest : AppTest() {
    /**
     * Getters, so each access reaches the server and store of the current graph.
     */
    private val portal get() = graph.server.portal
    /**
     * The events section of the portal's data is changed in place, so writes to it are made under
     * the portal lock.
     */
    private val events: JsonObject get() = portal.data.getAsJsonObject("events")
    /**
     * The app's ObjectBox store, used to read and to clear what the sync saved locally.
     */
    private val store get() = graph.component.boxStore

    private fun idleUntil(done: () -> Boolean) = graph.app.idleUntil(done)

    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    /** The learner signed in, the app launched, and the events tab shown as the main menu shows it; [apiVersions] narrows what the portal serves. */
    private fun eventsTab(apiVersions: String? = null): Pair<EventsListFragment, RecyclerView> {
        // Sign-in completes with the main menu shown before the tab opens, so the menu cannot
        // replace the tab.
        graph.signInToEvents(apiVersions)
        val tab = graph.showTab { EventsListFragment() }
        return tab to tab.view(R.id.recyclerView)
    }

    /** A pull to refresh on the events tab. */
    private fun pull(tab: EventsListFragment) =
        ViewModelProvider(tab, IEventsComponent.get().viewModelFactory)[EventListViewModel::class.java].onRefresh()

    @Test
    fun `a refresh takes what changed on the portal and keeps the rest, and trainings named by id alone but not stored are loaded in full`() {
        val (tab, list) = eventsTab()
        idleUntil { list.texts().contains("Cloud security") }
        synchronized(portal) {
            // The new clock is one past the current value and also becomes the training's updated
            // field. A sync by timestamp then sees only this training as changed.
            val clock = events["clock"].asLong + 1
            events.addProperty("clock", clock)
            events.getAsJsonArray("trainings").map { it.asJsonObject }.first { it["id"].asString == "tr-security" }.apply {
                addProperty("title", "Cloud security in practice")
                addProperty("updated", clock)
            }
        }
        // The refresh must bring the new title while the untouched training stays listed.
        pull(tab)
        idleUntil { list.texts().contains("Cloud security in practice") }
        assertTrue(list.texts().any { "Leading a team" in it })

        // Emptying the trainings box leaves registrations that name trainings by id alone. The
        // next refresh has to load those trainings in full for both titles to show again.
        store.boxFor(DbTraining::class.java).removeAll()
        pull(tab)
        idleUntil { list.texts().any { "Leading a team" in it } && list.texts().contains("Cloud security in practice") }
    }

    @Test
    fun `a catalog refresh keeps the learner's training that the catalog no longer lists, out of the catalog`() {
        graph.signInToEvents()
        val tab = graph.showTab { CatalogEventListFragment() }
        // A lambda, so each wait reads the currently stored record.
        val security = { store.boxFor(DbTraining::class.java).all.find { it.serverId == "tr-security" } }
        // The training first arrives flagged as coming from the catalog.
        idleUntil { security()?.isFromCatalog == true }
        // The training is dropped from the portal's catalog, while the learner's enrolment in it
        // remains.
        synchronized(portal) { events.getAsJsonArray("trainings").map { it.asJsonObject }.first { it["id"].asString == "tr-security" }.addProperty("inCatalog", false) }
        ViewModelProvider(tab, IEventsComponent.get().viewModelFactory)[CatalogEventListViewModel::class.java].onRefresh()
        // After the catalog refresh the record loses its catalog flag but is kept, and its
        // enrolments with it.
        idleUntil { security()?.isFromCatalog != true }
        assertTrue(security()!!.enrollments.isNotEmpty())
    }

    @Test
    fun `a refresh without a connection tells so and keeps the list`() {
        val (tab, list) = eventsTab()
        idleUntil { list.texts().contains("Cloud security") }
        // Offline, the refresh fails with a toast, and the list already shown must stay as it was.
        graph.offline = true
        pull(tab)
        idleUntil { ShadowToast.getTextOfLatestToast() == "No internet connection" }
        assertTrue(list.texts().contains("Cloud security"))
    }

    @Test
    fun `the older events list leaves out the events that have ended`() {
        // Narrowed versions switch the tab to meetings and webinars.
        val (tab, list) = eventsTab(apiVersions = "3.0,3.1")
        idleUntil { list.texts().contains("Team offsite") }
        // A meeting of the learner's that ended yesterday, changed since the first load.
        synchronized(portal) {
            // The clock is bumped as for any change, so the next refresh picks up the added
            // meeting.
            val clock = events["clock"].asLong + 1
            events.addProperty("clock", clock)
            val meetings = events.getAsJsonArray("meetings")
            // A deep copy of an existing meeting gets a new id and title, a negative startIn and a
            // duration shorter than its magnitude. Since -1500 + 60 is still below zero, the
            // meeting has ended.
            meetings.add(meetings.map { it.asJsonObject }.first { it["id"].asString == "ev-offsite" }.deepCopy().apply {
                addProperty("id", "ev-past"); addProperty("title", "Yesterday's workshop")
                addProperty("startIn", -1500); addProperty("duration", 60); addProperty("updated", clock)
            })
        }
        pull(tab)
        // Waits for the store first, so the assertions below test that the list leaves the meeting
        // out, not that it has not arrived yet.
        idleUntil { store.boxFor(DbEvent::class.java).all.any { it.uid == "ev-past" } }
        val refreshing = tab.view<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Also waits for the pull's spinner to stop, so the refresh has finished before the list
        // is read.
        idleUntil { !refreshing.isRefreshing }
        assertTrue(list.texts().contains("Team offsite"))
        assertFalse(list.texts().contains("Yesterday's workshop"))
    }

    @Test
    fun `the calendar sync offline shows the error, and a retry online shows the link`() {
        eventsTab()
        val sync = CalendarFragment()
        // The sync dialog is shown directly on the current activity's fragment manager.
        sync.show(graph.app.current!!.supportFragmentManager, "sync")
        idleUntil { sync.view?.texts()?.contains("Other calendar") == true }
        graph.offline = true
        // The calendar choice is made while offline, which must show the error layout and its
        // message.
        sync.requireView().withText("Other calendar").performClick()
        idleUntil { sync.requireView().findViewById<View>(CalendarR.id.errorLayout)?.isShown == true }
        assertEquals("No internet connection", sync.requireView().findViewById<TextView>(CalendarR.id.layError).text)
        graph.offline = false
        // The retry goes through the error view's buttonLayout, pressed once the connection is
        // back.
        sync.requireView().findViewById<View>(CalendarR.id.buttonLayout).performClick()
        idleUntil { sync.requireView().findViewById<TextView>(CalendarR.id.syncLinkField)?.isShown == true }
        assertTrue(sync.requireView().findViewById<TextView>(CalendarR.id.syncLinkField).text.contains("/calendar_sync/feed/"))
    }
}
