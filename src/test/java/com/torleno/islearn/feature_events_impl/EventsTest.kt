package com.torleno.islearn.feature_events_impl

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleno.islearn.coreobjectbox.db.trainings.DbTraining
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.feature_calendar_sync_impl.ui.CalendarFragment
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_events_impl.ui.EventActivity
import com.torleno.islearn.feature_events_impl.ui.catalog.CatalogCategoriesBottomSheetFragment
import com.torleno.islearn.feature_events_impl.ui.catalog.CatalogEventListFragment
import com.torleno.islearn.feature_events_impl.ui.catalogFilters.CatalogEventListFilterFragment
import com.torleno.islearn.feature_events_impl.ui.list.EventsListFragment
import com.torleno.islearn.feature_events_impl.ui.training.TrainingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * SOC-1..8 and SHELL-13: the events tab, the catalog's events with their filters and categories,
 * a training's enrolment and joining, the meeting and webinar screens, the background refresh
 * and the calendar sync, through the events and calendar sync components against the portal.
 */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    private var app: EventsPortal? = null

    private fun portal(apiVersions: String? = null) = EventsPortal(apiVersions).also { app = it }

    @After
    fun stop() {
        app?.stop()
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOfNotNull(text?.toString()?.takeIf { isShown })
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The row of [list] that shows [text]. */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { row -> row.texts().any { text in it } }

    private fun View.withText(text: String): View = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).withText(text) }.getOrNull() }
        else -> throw NoSuchElementException(text)
    }

    private fun registration(app: EventsPortal, sessionId: String) = app.events.getAsJsonArray("registrations")
        .map { it.asJsonObject }.find { it["userId"].asLong == 101L && it["sessionId"].takeUnless { s -> s.isJsonNull }?.asString == sessionId }

    private fun startedUrl() = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity?.dataString

    /** Opens the event screen the navigator started, as the system would. */
    private fun eventActivity(app: EventsPortal): EventActivity {
        app.idleUntil { shadowOf(app.activity).peekNextStartedActivity() != null }
        val intent = shadowOf(app.activity).nextStartedActivity
        return Robolectric.buildActivity(EventActivity::class.java, intent).setup().get()
    }

    @Test
    fun `the events tab lists the learner's trainings from the portal, one still waiting for a session first`() {
        val app = portal()
        val tab = app.showTab(EventsListFragment())
        val list = with(app) { tab.view<RecyclerView>(R.id.recyclerView) }
        app.idleUntil { list.texts().contains("Cloud security") }
        val texts = list.texts()
        assertTrue(texts.indexOfFirst { "Leading a team" in it } in 0 until texts.indexOf("Cloud security"))
    }

    @Test
    fun `a portal before API 3_2 gives the events tab the learner's meetings and webinars, and a tap opens the meeting`() {
        val app = portal(apiVersions = "3.0,3.1")
        val tab = app.showTab(EventsListFragment())
        val list = with(app) { tab.view<RecyclerView>(R.id.recyclerView) }
        app.idleUntil { list.texts().containsAll(listOf("Team offsite", "Product webinar")) }
        list.row("Team offsite").findViewById<View>(R.id.clickableArea).performClick()
        val meeting = eventActivity(app)
        app.idleUntil { meeting.findViewById<TextView>(R.id.title)?.text == "Team offsite" }
    }

    @Test
    fun `the catalog tab lists the catalog's trainings that have a session to choose`() {
        val app = portal()
        val tab = app.showTab(CatalogEventListFragment())
        val list = with(app) { tab.view<RecyclerView>(R.id.recyclerView) }
        app.idleUntil { list.texts().containsAll(listOf("Negotiation basics", "Data analysis")) }
        assertTrue("Cloud security" !in list.texts())
    }

    @Test
    fun `the catalog filter narrows the list to a category`() {
        val app = portal()
        val tab = app.showTab(CatalogEventListFragment())
        val list = with(app) { tab.view<RecyclerView>(R.id.recyclerView) }
        app.idleUntil { list.texts().contains("Data analysis") }
        val filters = CatalogEventListFilterFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, filters).commitNow()
        val options = with(app) { filters.view<RecyclerView>(R.id.recyclerView) }
        app.idleUntil { (options.adapter?.itemCount ?: 0) > 0 }
        options.scrollToPosition(options.adapter!!.itemCount - 1)
        app.idleUntil { options.texts().contains("Technical skills") }
        (options.withText("Technical skills").parent.parent as View).performClick()
        with(app) { filters.view<View>(R.id.applyButton) }.performClick()
        app.idleUntil { !list.texts().contains("Negotiation basics") }
        assertTrue(list.texts().contains("Data analysis"))
    }

    @Test
    fun `a catalog training's category count opens the sheet with all its categories`() {
        val app = portal()
        val tab = app.showTab(CatalogEventListFragment())
        val list = with(app) { tab.view<RecyclerView>(R.id.recyclerView) }
        app.idleUntil { list.texts().contains("Data analysis") }
        list.row("Data analysis").withText("+1").performClick()
        app.idleUntil { app.shown is CatalogCategoriesBottomSheetFragment }
        val sheet = with(app) { app.shown!!.view<RecyclerView>(R.id.recyclerView) }
        app.idleUntil { sheet.texts().size == 2 }
        assertEquals(setOf("Technical skills", "Soft skills"), sheet.texts().toSet())
    }

    @Test
    fun `enrolling in a catalog training's session shows it enrolled, and the portal holds the registration`() {
        val app = portal()
        app.navigator.openTraining("tr-negotiation", null, true, false)
        app.idleUntil { app.shown is TrainingFragment }
        val sessions = with(app) { app.shown!!.view<RecyclerView>(R.id.sessions) }
        app.idleUntil { sessions.texts().contains("March group") }
        sessions.row("March group").findViewById<View>(R.id.enrollButton).performClick()
        app.idleUntil { ShadowToast.getTextOfLatestToast() == "You are enrolled" }
        val registration = registration(app, "s-negotiation-march")!!
        assertEquals("enrolled", registration["status"].asString)
    }

    @Test
    fun `a session that filled up meanwhile refuses the enrolment with its error text`() {
        val app = portal()
        app.navigator.openTraining("tr-negotiation", null, true, false)
        app.idleUntil { app.shown is TrainingFragment }
        val sessions = with(app) { app.shown!!.view<RecyclerView>(R.id.sessions) }
        app.idleUntil { sessions.texts().contains("April group") }
        app.events.getAsJsonArray("registrations").add(JsonObject().apply {
            addProperty("id", "r-april-102"); addProperty("userId", 102); addProperty("trainingId", "tr-negotiation")
            addProperty("sessionId", "s-negotiation-april"); addProperty("status", "enrolled"); addProperty("created", 0L)
        })
        sessions.row("April group").findViewById<View>(R.id.enrollButton).performClick()
        app.idleUntil { ShadowToast.getTextOfLatestToast() == "There are no free places in this session" }
        assertEquals(null, registration(app, "s-negotiation-april"))
    }

    @Test
    fun `joining a running online meeting of an enrolled training opens the portal's join address`() {
        val app = portal()
        app.navigator.openTraining("tr-security", "r-security-101", false, false)
        app.idleUntil { app.shown is TrainingFragment }
        val join = with(app) { app.shown!!.view<TextView>(R.id.primaryButton) }
        app.idleUntil { join.isShown && join.text == "Join" }
        join.performClick()
        var url: String? = null
        app.idleUntil { startedUrl()?.also { url = it } != null }
        assertEquals("https://meet.portal.test/m-security-1", url)
    }

    @Test
    fun `confirming participation in an offline meeting reaches the portal and offers the calendar`() {
        val app = portal(apiVersions = "3.0,3.1")
        app.navigator.openOfflineMeeting("ev-offsite", false)
        val activity = eventActivity(app)
        val confirm = activity.findViewById<TextView>(R.id.primaryButton)
        app.idleUntil { confirm.isShown && confirm.text == "Confirm participation" }
        confirm.performClick()
        app.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val participant = app.events.getAsJsonArray("meetings").map { it.asJsonObject }.first { it["id"].asString == "ev-offsite" }
            .getAsJsonArray("participants")[0].asJsonObject
        assertTrue(participant["confirmed"].asBoolean)
    }

    @Test
    fun `joining a running webinar opens the portal's join address`() {
        val app = portal(apiVersions = "3.0,3.1")
        app.navigator.openWebinar("ev-webinar", false)
        val activity = eventActivity(app)
        val join = activity.findViewById<TextView>(R.id.primaryButton)
        app.idleUntil { join.isShown && join.text == "Join" }
        join.performClick()
        var url: String? = null
        app.idleUntil { startedUrl()?.also { url = it } != null }
        assertEquals("https://meet.portal.test/ev-webinar", url)
    }

    @Test
    fun `coming to the foreground refreshes the trainings for the menu's count, and a user change clears them`() {
        val app = portal()
        val component = IEventsComponent.get()
        val counts = mutableListOf<Int>()
        val scope = CoroutineScope(Dispatchers.Main)
        component.withoutSessionCountObservable.onEach { counts += it }.launchIn(scope)
        component.trainingsRefreshProducer.onStart()
        app.foreground.value = true
        app.idleUntil { counts.lastOrNull() == 1 }
        component.clearEventsUseCase()
        assertTrue(app.account.store.boxFor(DbTraining::class.java).all.isEmpty())
        scope.cancel()
    }

    @Test
    fun `the calendar sync from the events menu shows the portal's link, whose feed holds the learner's trainings`() {
        val app = portal()
        val tab = app.showTab(EventsListFragment())
        app.idleUntil { tab.isResumed }
        with(app) { tab.view<androidx.appcompat.widget.Toolbar>(R.id.toolbar) }.menu.performIdentifierAction(R.id.calendarSyncMenu, 0)
        val sync = { tab.childFragmentManager.fragments.filterIsInstance<CalendarFragment>().single() }
        app.idleUntil { tab.childFragmentManager.fragments.isNotEmpty() && sync().view?.texts()?.contains("Google Calendar") == true }
        sync().requireView().withText("Google Calendar").performClick()
        val field = { sync().requireView().findViewById<TextView>(com.torleno.islearn.feature_calendar_sync_impl.R.id.syncLinkField) }
        app.idleUntil { field()?.isShown == true && field().text.isNotEmpty() }
        val link = field().text.toString()
        assertTrue(link.startsWith(app.account.server.url + "/mapi/calendar_sync/feed/"))
        sync().requireView().findViewById<View>(com.torleno.islearn.feature_calendar_sync_impl.R.id.copyLinkButton).performClick()
        app.idleUntil { (app.account.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip != null }
        val feed = OkHttpClientFactory.getOkHttpClient(app.account.context).newCall(Request.Builder().url(link).build()).execute().use { it.body()!!.string() }
        assertTrue(feed.contains("SUMMARY:Cloud security"))
    }
}
