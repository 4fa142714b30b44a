package com.torleno.islearn.feature_events_impl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreobjectbox.db.events.DbEvent
import com.torleno.islearn.coreobjectbox.db.trainings.DbTraining
import com.torleno.islearn.feature_calendar_sync_impl.R as CalendarR
import com.torleno.islearn.feature_calendar_sync_impl.ui.CalendarFragment
import com.torleno.islearn.feature_events_impl.ui.list.EventsListFragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_events_impl.presentation.list.EventListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The rules the events rest on: syncing the trainings by timestamp, errors when offline, the
 * older list's ended events, and the calendar sync's retry.
 */
@RunWith(RobolectricTestRunner::class)
class EventsRulesTest {
    private var app: EventsPortal? = null

    @After
    fun stop() {
        app?.stop()
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOfNotNull(text?.toString()?.takeIf { isShown })
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun eventsTab(apiVersions: String? = null): Pair<EventsPortal, RecyclerView> {
        val app = EventsPortal(apiVersions).also { app = it }
        val tab = app.showTab(EventsListFragment())
        return app to with(app) { tab.view<RecyclerView>(R.id.recyclerView) }
    }

    /** A pull to refresh on the events tab. */
    private fun pull(app: EventsPortal) {
        val tab = app.shown as EventsListFragment
        ViewModelProvider(tab, IEventsComponent.get().viewModelFactory)[EventListViewModel::class.java].onRefresh()
    }

    private fun View.withText(text: String): View = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).withText(text) }.getOrNull() }
        else -> throw NoSuchElementException(text)
    }

    @Test
    fun `a refresh takes what changed on the portal and keeps the rest, and trainings named by id alone but not stored are loaded in full`() {
        val (app, list) = eventsTab()
        app.idleUntil { list.texts().contains("Cloud security") }
        val events = app.events
        val clock = events["clock"].asLong + 1
        events.addProperty("clock", clock)
        events.getAsJsonArray("trainings").map { it.asJsonObject }.first { it["id"].asString == "tr-security" }.apply {
            addProperty("title", "Cloud security in practice")
            addProperty("updated", clock)
        }
        pull(app)
        app.idleUntil { list.texts().contains("Cloud security in practice") }
        assertTrue(list.texts().any { "Leading a team" in it })

        app.account.store.boxFor(DbTraining::class.java).removeAll()
        pull(app)
        app.idleUntil { list.texts().any { "Leading a team" in it } && list.texts().contains("Cloud security in practice") }
    }

    @Test
    fun `a refresh without a connection tells so and keeps the list`() {
        val (app, list) = eventsTab()
        app.idleUntil { list.texts().contains("Cloud security") }
        app.account.offline = true
        pull(app)
        app.idleUntil { ShadowToast.getTextOfLatestToast() == "No internet connection" }
        assertTrue(list.texts().contains("Cloud security"))
    }

    @Test
    fun `the older events list leaves out the events that have ended`() {
        val (app, list) = eventsTab(apiVersions = "3.0,3.1")
        app.idleUntil { list.texts().contains("Team offsite") }
        // A meeting of the learner's that ended yesterday, changed since the first load.
        val events = app.events
        val clock = events["clock"].asLong + 1
        events.addProperty("clock", clock)
        val meetings = events.getAsJsonArray("meetings")
        meetings.add(meetings.map { it.asJsonObject }.first { it["id"].asString == "ev-offsite" }.deepCopy().apply {
            addProperty("id", "ev-past"); addProperty("title", "Yesterday's workshop")
            addProperty("startIn", -1500); addProperty("duration", 60); addProperty("updated", clock)
        })
        pull(app)
        app.idleUntil { app.account.store.boxFor(DbEvent::class.java).all.any { it.uid == "ev-past" } }
        val refreshing = with(app) { (app.shown as EventsListFragment).view<SwipeRefreshLayout>(R.id.swipeRefreshLayout) }
        app.idleUntil { !refreshing.isRefreshing }
        assertTrue(list.texts().contains("Team offsite"))
        assertFalse(list.texts().contains("Yesterday's workshop"))
    }

    @Test
    fun `the calendar sync offline shows the error, and a retry online shows the link`() {
        val (app, _) = eventsTab()
        val sync = CalendarFragment()
        sync.show(app.activity.supportFragmentManager, "sync")
        app.idleUntil { sync.view?.texts()?.contains("Other calendar") == true }
        app.account.offline = true
        sync.requireView().withText("Other calendar").performClick()
        app.idleUntil { sync.requireView().findViewById<View>(CalendarR.id.errorLayout)?.isShown == true }
        assertEquals("No internet connection", sync.requireView().findViewById<TextView>(CalendarR.id.layError).text)
        app.account.offline = false
        sync.requireView().findViewById<View>(CalendarR.id.buttonLayout).performClick()
        app.idleUntil { sync.requireView().findViewById<TextView>(CalendarR.id.syncLinkField)?.isShown == true }
        assertTrue(sync.requireView().findViewById<TextView>(CalendarR.id.syncLinkField).text.contains("/calendar_sync/feed/"))
    }
}
