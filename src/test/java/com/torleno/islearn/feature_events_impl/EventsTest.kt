/*
 * Exercises the events feature's screens end to end against the portal served by the test graph.
 * The screens covered are the events tab, the catalog's event list with its filters and category
 * sheet, a training's sessions with enrolment and session change, the meeting and webinar
 * activities, the foreground refresh, and the calendar sync. Tests prepare portal state under the
 * portal lock, sign in, and open a screen through the navigator or showTab. They then poll with
 * idleUntil until the views, toasts, dialogs or portal JSON match. Activities the navigator starts
 * are only recorded by Robolectric, so started() takes them from the shadow application's queue
 * and eventActivity builds the event activity from the found intent.
 */
package com.torleno.islearn.feature_events_impl

import android.content.ClipboardManager
import android.content.Intent
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.torleno.islearn.R as AppR
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.content_list_impl.navigation.ContentListScreen
import com.torleno.islearn.content_list_impl.ui.ContentListFragment
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.coreobjectbox.db.trainings.DbTraining
import com.torleno.islearn.coreremote.client.OkHttpClientFactory
import com.torleno.islearn.feature_calendar_sync_impl.ui.CalendarFragment
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_events_impl.ui.EventActivity
import com.torleno.islearn.feature_content_list_impl.R as ListR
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The events tab, the catalog's events with their filters and categories,
 * a training's enrolment and joining, the meeting and webinar screens, the background refresh
 * and the calendar sync, through the app's events and calendar sync components against the portal.
 */
internal class EventsTest : AppTest() {
    /**
     * The Robolectric application, whose shadow records started activities and which provides the
     * clipboard service.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val navigator get() = graph.component.navigator
    private val events: JsonObject get() = graph.server.portal.data.getAsJsonObject("events")
    private val shown get() = graph.app.shown()

    private fun idleUntil(done: () -> Boolean) = graph.app.idleUntil(done)

    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    /** The row of [list] that shows [text]. */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { row -> row.texts().any { text in it } }

    /**
     * Finds the learner's registration for a session. A JSON-null sessionId is turned into null
     * first, because asString on JsonNull throws; registrations still waiting for a session
     * therefore never match.
     */
    private fun registration(sessionId: String) = synchronized(graph.server.portal) {
        events.getAsJsonArray("registrations").map { it.asJsonObject }
            .find { it["userId"].asLong == 101L && it["sessionId"].takeUnless { s -> s.isJsonNull }?.asString == sessionId }
    }

    /** The learner's registration in [trainingId]: in [sessionId], or waiting for a session. */
    private fun register(trainingId: String, sessionId: String? = null) = synchronized(graph.server.portal) {
        // Ids follow r-<training>-101, so a later openTraining call can name the registration, for
        // example r-tr-negotiation-101. A null sessionId is stored as JSON null.
        events.getAsJsonArray("registrations").add(JsonObject().apply {
            addProperty("id", "r-$trainingId-101"); addProperty("userId", 101); addProperty("trainingId", trainingId)
            addProperty("sessionId", sessionId); addProperty("status", "enrolled"); addProperty("created", 0L)
        })
    }

    /** The trainings refreshed as the main menu's showing refreshes them, with the events tab unchanged. */
    private fun refreshTrainings() = IEventsComponent.get().trainingsRefreshProducer.userEventHandler.onMainMenuShown()

    /** The first activity the app started since the last one looked for, that [matches]. */
    /** The catalog's events tab, selected: its list. */
    private fun catalogEvents(catalog: ContentListFragment): RecyclerView {
        // Once loaded, the catalog shows two tabs; the second, at index 1, holds the events.
        idleUntil { catalog.view<TabLayout>(ListR.id.tabLayout).tabCount == 2 }
        catalog.view<TabLayout>(ListR.id.tabLayout).getTabAt(1)!!.select()
        // Selecting the tab creates the event list as a child fragment, whose view must exist
        // before the recycler inside it is read.
        idleUntil { catalog.childFragmentManager.fragments.any { it is CatalogEventListFragment && it.view != null } }
        return catalog.childFragmentManager.fragments.first { it is CatalogEventListFragment }.view(R.id.recyclerView)
    }

    /** Ticks [category], the last of the event filters' options. */
    private fun tickCategory(filters: Fragment, category: String) {
        val options = filters.view<RecyclerView>(R.id.recyclerView)
        idleUntil { (options.adapter?.itemCount ?: 0) > 0 }
        // Scrolls to the last option, since only bound rows have views to search.
        options.scrollToPosition(options.adapter!!.itemCount - 1)
        // The clickable row is two levels above the category's label, so the click is sent to that
        // ancestor.
        idleUntil { options.texts().contains(category) }
        (options.withText(category).parent.parent as View).performClick()
    }

    /**
     * Takes started intents from the shadow application until one matches, dropping those that do
     * not. When the queue is empty the loop breaks, and idleUntil runs the app further before
     * looking again.
     */
    private fun started(matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        idleUntil {
            // nextStartedActivity removes each intent it returns, so a non-matching intent is also
            // gone for later calls.
            while (found == null) found = (shadowOf(context).nextStartedActivity ?: break).takeIf(matches)
            found != null
        }
        return found!!
    }

    /**
     * The first started intent that carries a data URI.
     */
    private fun startedUrl() = started { it.dataString != null }.dataString

    /** Opens the event screen the navigator started, as the system would. */
    private fun eventActivity(): EventActivity {
        val intent = started { it.component?.className == EventActivity::class.java.name }
        // The intent is replayed through Robolectric's activity controller, whose setup brings the
        // activity to resumed and visible.
        return Robolectric.buildActivity(EventActivity::class.java, intent).setup().get()
    }

    @Test
    fun `the events tab lists the learner's trainings from the portal, one still waiting for a session first`() {
        graph.signInToEvents()
        val list = graph.showTab { EventsListFragment() }.view<RecyclerView>(R.id.recyclerView)
        idleUntil { list.texts().contains("Cloud security") }
        val texts = list.texts()
        // The training still waiting for a session must come first: its index must be at least 0
        // and below that of Cloud security.
        assertTrue(texts.indexOfFirst { "Leading a team" in it } in 0 until texts.indexOf("Cloud security"))
    }

    @Test
    fun `a training added below the unfolded trainings waiting for a session turns the last card into a middle one`() {
        // Registering before sign-in means the first load already holds this second training
        // waiting for a session.
        register("tr-data")
        graph.signInToEvents()
        val list = graph.showTab { EventsListFragment() }.view<RecyclerView>(R.id.recyclerView)
        idleUntil { list.texts().contains("Cloud security") }
        // The row at adapter position 1 is tapped, after which both waiting titles show.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { list.texts().any { "Data analysis" in it } && list.texts().any { "Leading a team" in it } }
        register("tr-negotiation")
        // A third waiting registration then arrives through the menu-shown refresh, with the tab
        // itself left alone.
        refreshTrainings()
        // Also waits for the item animations to end, so the rows have their final bind before the
        // check.
        idleUntil { list.texts().any { "Negotiation basics" in it } && !list.isAnimating }
        // The row at position 1 must now show its bottom gaps, as a middle card does.
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.bottomGapsView).isShown)
    }

    @Test
    fun `a training enrolled below the last one on the events tab gives that one its separator`() {
        graph.signInToEvents()
        val list = graph.showTab { EventsListFragment() }.view<RecyclerView>(R.id.recyclerView)
        idleUntil { list.texts().contains("Cloud security") }
        // A registration with a session is added while the tab is open, and the refresh places the
        // new training after Cloud security.
        register("tr-data", "s-data-june")
        refreshTrainings()
        idleUntil { list.texts().contains("Data analysis") && !list.isAnimating }
        assertTrue(list.row("Cloud security").findViewById<View>(R.id.bottomSeparator).isShown)
    }

    @Test
    fun `a portal before API 3_2 gives the events tab the learner's meetings and webinars, and a tap opens the meeting`() {
        // Versions 3.0 and 3.1 give the tab the learner's meetings and webinars.
        graph.signInToEvents(apiVersions = "3.0,3.1")
        val list = graph.showTab { EventsListFragment() }.view<RecyclerView>(R.id.recyclerView)
        idleUntil { list.texts().containsAll(listOf("Team offsite", "Product webinar")) }
        // The row's clickableArea starts EventActivity, which eventActivity then builds.
        list.row("Team offsite").findViewById<View>(R.id.clickableArea).performClick()
        val meeting = eventActivity()
        idleUntil { meeting.findViewById<TextView>(R.id.title)?.text == "Team offsite" }
    }

    @Test
    fun `the catalog tab lists the catalog's trainings that have a session to choose`() {
        graph.signInToEvents()
        val list = graph.showTab { CatalogEventListFragment() }.view<RecyclerView>(R.id.recyclerView)
        idleUntil { list.texts().containsAll(listOf("Negotiation basics", "Data analysis")) }
        // Cloud security must be missing while both trainings with sessions show.
        assertTrue("Cloud security" !in list.texts())
    }

    @Test
    fun `the catalog filter narrows the list to a category`() {
        graph.signInToEvents()
        // The catalog is opened as a plain screen, not from the main menu.
        navigator.openScreen(ContentListScreen(ContentListType.Catalog(null), isFromMainMenu = false))
        val catalog = graph.app.await<ContentListFragment>()
        val list = catalogEvents(catalog)
        idleUntil { list.texts().contains("Data analysis") }
        // The catalog's filter button opens them on its back stack, which their apply button pops, covering its list
        // with their background and its raised top bar with their toolbar.
        catalog.view<View>(ListR.id.filtersButton).performClick()
        idleUntil { catalog.childFragmentManager.findFragmentByTag("event_filters")?.view != null }
        val filters = catalog.childFragmentManager.findFragmentByTag("event_filters") as CatalogEventListFilterFragment
        // The filters must have their own background and sit at or above the app bar's elevation.
        assertTrue(filters.requireView().background != null && filters.requireView().z >= catalog.view<View>(ListR.id.appBarLayout).z)
        tickCategory(filters, "Technical skills")
        // Applying the filter pops the filters off the catalog's back stack.
        filters.view<View>(R.id.applyButton).performClick()
        // The list is fetched anew for the filter: it ends without the other category's training.
        idleUntil { !list.texts().contains("Negotiation basics") && list.texts().contains("Data analysis") }
    }

    @Test
    fun `the device's back key closes the catalog's event filters unapplied, as their up arrow does, and the catalog stays`() {
        // Signs in through the login screens, which return the main menu fragment itself, unlike
        // signInToEvents.
        val menu = graph.app.signIn(graph.server.domain, "learner", "learner-pass")
        // Main menu tabs are child fragments tagged main_menu_tab_ followed by the tab type.
        val tab = { type: String -> menu.childFragmentManager.findFragmentByTag("main_menu_tab_$type") }
        val bar = menu.view<ViewGroup>(AppR.id.bottomMenuView).findViewById<RecyclerView>(AppR.id.recyclerView)
        // Waits for all five bottom bar items; the one at index 2 opens the catalog.
        idleUntil { bar.childCount == 5 }
        bar.getChildAt(2).findViewById<View>(AppR.id.clickableArea).performClick()
        idleUntil { tab("CATALOG")?.isResumed == true }
        val catalog = tab("CATALOG") as ContentListFragment
        val list = catalogEvents(catalog)
        idleUntil { list.texts().contains("Negotiation basics") }
        catalog.view<View>(ListR.id.filtersButton).performClick()
        val filters = { catalog.childFragmentManager.findFragmentByTag("event_filters") }
        idleUntil { filters()?.view != null }
        tickCategory(filters()!!, "Technical skills")

        // Back is sent through the current activity's dispatcher, as the device key would send it.
        val back = { graph.app.current!!.onBackPressedDispatcher.onBackPressed() }
        back()
        idleUntil { filters() == null }
        // The ticked category is not applied: the filters button is not selected and the other
        // category's training still shows.
        assertTrue(catalog.isResumed && !catalog.view<View>(ListR.id.filtersButton).isSelected && list.texts().contains("Negotiation basics"))
        // A second back leaves the catalog for the MY_COURSES tab.
        back()
        idleUntil { tab("MY_COURSES")?.isResumed == true }
    }

    @Test
    fun `a catalog training's category count opens the sheet with all its categories`() {
        graph.signInToEvents()
        val list = graph.showTab { CatalogEventListFragment() }.view<RecyclerView>(R.id.recyclerView)
        idleUntil { list.texts().contains("Data analysis") }
        // Tapping the +1 count on the row opens a bottom sheet that lists both of the training's
        // categories.
        list.row("Data analysis").withText("+1").performClick()
        val sheet = graph.app.await<CatalogCategoriesBottomSheetFragment>().view<RecyclerView>(R.id.recyclerView)
        idleUntil { sheet.texts().size == 2 }
        assertEquals(setOf("Technical skills", "Soft skills"), sheet.texts().toSet())
    }

    @Test
    fun `enrolling in a catalog training's session shows it enrolled, and the portal holds the registration`() {
        graph.signInToEvents()
        // A catalog training without a registration opens with a null registration id.
        navigator.openTraining("tr-negotiation", null, true, false)
        val sessions = graph.app.await<TrainingFragment>().view<RecyclerView>(R.id.sessions)
        idleUntil { sessions.texts().contains("March group") }
        sessions.row("March group").findViewById<View>(R.id.enrollButton).performClick()
        // The success toast comes first; the portal must then hold the learner's registration for
        // the March session.
        idleUntil { ShadowToast.getTextOfLatestToast() == "You are enrolled" }
        val registration = registration("s-negotiation-march")!!
        assertEquals("enrolled", registration["status"].asString)
    }

    @Test
    fun `a session that filled up meanwhile refuses the enrolment with its error text`() {
        graph.signInToEvents()
        navigator.openTraining("tr-negotiation", null, true, false)
        val sessions = graph.app.await<TrainingFragment>().view<RecyclerView>(R.id.sessions)
        idleUntil { sessions.texts().contains("April group") }
        // Another user's registration fills the April session after the list was loaded, so the
        // button is still offered and the portal refuses the enrolment.
        synchronized(graph.server.portal) {
            events.getAsJsonArray("registrations").add(JsonObject().apply {
                addProperty("id", "r-april-102"); addProperty("userId", 102); addProperty("trainingId", "tr-negotiation")
                addProperty("sessionId", "s-negotiation-april"); addProperty("status", "enrolled"); addProperty("created", 0L)
            })
        }
        sessions.row("April group").findViewById<View>(R.id.enrollButton).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "There are no free places in this session" }
        // No registration for the learner is left on the portal for that session.
        assertEquals(null, registration("s-negotiation-april"))
    }

    @Test
    fun `the change session button of a confirmed enrolment lists the other sessions, and one chosen takes the registration`() {
        register("tr-negotiation", "s-negotiation-march")
        // The confirmed flag on the registration is what makes the primary button read Change
        // session.
        synchronized(graph.server.portal) { registration("s-negotiation-march")!!.addProperty("confirmed", true) }
        graph.signInToEvents()
        // The registration id follows the r-<training>-101 pattern from register.
        navigator.openTraining("tr-negotiation", "r-tr-negotiation-101", false, false)
        val change = graph.app.await<TrainingFragment>().view<TextView>(R.id.primaryButton)
        idleUntil { change.isShown && change.text == "Change session" }
        change.performClick()
        // The sessions list is the first child of the dialog's custom panel. The lambda reads the
        // latest dialog each time, until that dialog exists.
        val list = { ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)?.getChildAt(0) as? RecyclerView }
        idleUntil { list() != null }
        val dialog = ShadowDialog.getLatestDialog()
        val sessions = list()!!
        idleUntil { sessions.texts().contains("April group") }
        sessions.row("April group").findViewById<View>(R.id.enrollButton).performClick()
        // Choosing a session both stores the April registration and closes the dialog.
        idleUntil { registration("s-negotiation-april") != null && !dialog.isShowing }
    }

    @Test
    fun `joining a running online meeting of an enrolled training opens the portal's join address`() {
        graph.signInToEvents()
        // Opens the training with the fixture's registration id for Cloud security.
        navigator.openTraining("tr-security", "r-security-101", false, false)
        val join = graph.app.await<TrainingFragment>().view<TextView>(R.id.primaryButton)
        idleUntil { join.isShown && join.text == "Join" }
        join.performClick()
        // Join starts a view intent whose data is the portal's join address.
        assertEquals("https://meet.portal.test/m-security-1", startedUrl())
    }

    @Test
    fun `confirming participation in an offline meeting reaches the portal and offers the calendar`() {
        graph.signInToEvents(apiVersions = "3.0,3.1")
        navigator.openOfflineMeeting("ev-offsite", false)
        val activity = eventActivity()
        val confirm = activity.findViewById<TextView>(R.id.primaryButton)
        idleUntil { confirm.isShown && confirm.text == "Confirm participation" }
        confirm.performClick()
        // Reads the first participant's confirmed flag from the portal's meeting, under the lock.
        val confirmed = {
            synchronized(graph.server.portal) {
                events.getAsJsonArray("meetings").map { it.asJsonObject }.first { it["id"].asString == "ev-offsite" }
                    .getAsJsonArray("participants")[0].asJsonObject["confirmed"].asBoolean
            }
        }
        // The dialog shows the request's progress first, then its answer.
        idleUntil { confirmed() && ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun `joining a running webinar opens the portal's join address`() {
        graph.signInToEvents(apiVersions = "3.0,3.1")
        navigator.openWebinar("ev-webinar", false)
        val activity = eventActivity()
        val join = activity.findViewById<TextView>(R.id.primaryButton)
        idleUntil { join.isShown && join.text == "Join" }
        join.performClick()
        assertEquals("https://meet.portal.test/ev-webinar", startedUrl())
    }

    @Test
    fun `confirming a webinar whose registration the portal dropped meanwhile tells so`() {
        // A lambda, so each use reads the current meetings array.
        val webinar = { events.getAsJsonArray("meetings").map { it.asJsonObject }.first { it["id"].asString == "ev-webinar" } }
        // The confirmation is unset first, so the screen offers Confirm participation.
        synchronized(graph.server.portal) { webinar().getAsJsonArray("participants")[0].asJsonObject.addProperty("confirmed", false) }
        graph.signInToEvents(apiVersions = "3.0,3.1")
        navigator.openWebinar("ev-webinar", false)
        val confirm = eventActivity().findViewById<TextView>(R.id.primaryButton)
        idleUntil { confirm.isShown && confirm.text == "Confirm participation" }
        // Removing the participant after the screen has loaded makes the confirm request find no
        // registration.
        synchronized(graph.server.portal) { webinar().getAsJsonArray("participants").remove(0) }
        confirm.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "The event was not found" }
    }

    @Test
    fun `coming to the foreground refreshes the trainings for the menu's count, and a user change clears them`() {
        graph.signInToEvents()
        val component = IEventsComponent.get()
        val counts = mutableListOf<Int>()
        // Collected on the Main dispatcher so the collection runs with the idle loop. The scope is
        // cancelled at the end so the collector stops with the test.
        val scope = CoroutineScope(Dispatchers.Main)
        // Records each emitted count of trainings without a session.
        component.withoutSessionCountObservable.onEach { counts += it }.launchIn(scope)
        // The app's start began the refresh, which runs as the app comes to the foreground.
        graph.app.backgroundAndBack()
        // The last count must be 1, the one training waiting for a session.
        idleUntil { counts.lastOrNull() == 1 }
        // Called with no arguments; afterwards the trainings box must be empty.
        component.clearEventsUseCase()
        assertTrue(graph.component.boxStore.boxFor(DbTraining::class.java).all.isEmpty())
        scope.cancel()
    }

    @Test
    fun `the calendar sync from the events menu shows the portal's link, whose feed holds the learner's trainings`() {
        graph.signInToEvents()
        val tab = graph.showTab { EventsListFragment() }
        idleUntil { tab.isResumed }
        // The calendar sync item of the events toolbar menu opens CalendarFragment as a child of
        // the tab.
        tab.view<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.calendarSyncMenu, 0)
        val sync = { tab.childFragmentManager.fragments.filterIsInstance<CalendarFragment>().single() }
        // single() needs exactly one CalendarFragment child, so the wait first needs the tab to
        // have children.
        idleUntil { tab.childFragmentManager.fragments.isNotEmpty() && sync().view?.texts()?.contains("Google Calendar") == true }
        sync().requireView().withText("Google Calendar").performClick()
        val field = { sync().requireView().findViewById<TextView>(com.torleno.islearn.feature_calendar_sync_impl.R.id.syncLinkField) }
        idleUntil { field()?.isShown == true && field().text.isNotEmpty() }
        val link = field().text.toString()
        // The link is built on the test server's URL under /mapi/calendar_sync/feed/.
        assertTrue(link.startsWith(graph.server.url + "/mapi/calendar_sync/feed/"))
        sync().requireView().findViewById<View>(com.torleno.islearn.feature_calendar_sync_impl.R.id.copyLinkButton).performClick()
        // The copy button puts the link on the system clipboard.
        idleUntil { (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip != null }
        // The feed is fetched with the app's own OkHttp client. An iCalendar feed lists each
        // event's title on a SUMMARY line, so the enrolled training's title must appear there.
        val feed = OkHttpClientFactory.getOkHttpClient(context).newCall(Request.Builder().url(link).build()).execute().use { it.body()!!.string() }
        assertTrue(feed.contains("SUMMARY:Cloud security"))
    }
}
