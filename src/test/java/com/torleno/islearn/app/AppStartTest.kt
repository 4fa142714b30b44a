/*
 * Drives the whole app under Robolectric from its first start to the main menu, signing in to a
 * portal server that is started once for the class, then checks what the main menu and the screens
 * over it do as the portal's data change. JUnit makes a new instance for each test, so each test
 * gets its own AppRun, closed after it. The server and its JSON are shared by every test: a test
 * that changes them does it under a lock on the portal and puts the seeded values back in its
 * finally block. Waiting is done by running the main looper until a condition holds, never by
 * fixed sleeps. Some tests write private fields by reflection, to cut a delay or swap the update
 * handler provider, and keep the old value to restore it.
 */
package com.torleno.islearn.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torleno.islearn.R
import com.torleno.islearn.content_list_impl.ui.ContentListFragment
import com.torleno.islearn.core_platform_services_gms.inAppUpdate.GmsAppUpdateHandler
import com.torleno.islearn.core_platform_services_integration.IAppUpdateHandlerProvider
import com.torleno.islearn.core_platform_services_integration.PlatformServicesIntegrationDiCompanion
import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.feature_account_impl.domain.account.AccountInfoSettings
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_app_update_impl.R as UpdateR
import com.torleno.islearn.feature_awards_impl.ui.AwardsListFragment
import com.torleno.islearn.feature_birthdays_impl.R as BirthdaysR
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.GreetingCardFragment
import com.torleno.islearn.feature_content_list_impl.R as ContentListR
import com.torleno.islearn.feature_events_impl.ui.list.EventsListFragment
import com.torleno.islearn.feature_info_course.ui.CourseInfoFragment
import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.feature_knowledge_base_impl.R as KnowledgeBaseR
import com.torleno.islearn.feature_knowledge_base_impl.shownTexts
import com.torleno.islearn.feature_knowledge_base_impl.tap
import com.torleno.islearn.feature_knowledge_base_impl.ui.info.MaterialInfoFragment
import com.torleno.islearn.feature_knowledge_base_legacy.ui.ResourcesListFragment
import com.torleno.islearn.feature_messaging_impl.ui.MessagingFragment
import com.torleno.islearn.feature_new_employees_impl.R as NewEmployeesR
import com.torleno.islearn.feature_on_the_job_training_impl.ui.OnTheJobTrainingFragment
import com.torleno.islearn.feature_org_chart_impl.ui.chart.ChartFragment
import com.torleno.islearn.feature_profile_impl.ui.profile.ProfileFragment
import com.torleno.islearn.feature_review_app_impl.R as ReviewR
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppComponent
import com.torleno.islearn.feature_review_app_impl.di.getDataStore
import com.torleno.islearn.feature_review_app_impl.ui.reviewApp.RatingView
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.root.MyTeamRootFragment
import com.torleno.islearn.feature_terms_of_use.R as TermsR
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import com.torleno.islearn.presentation.mainMenu.MainMenuViewModel
import com.torleno.islearn.presentation.mainMenu.state.MenuBadge
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType.*
import com.torleno.islearn.settings.ui.common.SettingsFragment
import com.torleno.islearn.ui.AppActivity
import com.torleno.islearn.ui.MainMenuFeaturesRootFragment.Companion.APP_UPDATE_FRAGMENT_TAG
import com.torleno.islearn.ui.MainMenuFeaturesRootFragment.Companion.BIRTHDAY_GREETING_CARD_FRAGMENT_TAG
import com.torleno.islearn.ui.MainMenuFeaturesRootFragment.Companion.NEW_EMPLOYEE_FORM_FRAGMENT_TAG
import com.torleno.islearn.ui.MainMenuFeaturesRootFragment.Companion.TERMS_OF_USE_CHANGED_FRAGMENT_TAG
import com.torleno.islearn.ui.ViewDataFactory
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import com.torleno.islearn.ui.moreMenu.MoreMenuFragment
import com.torleno.islearn.utils.idleMainLooperUntil
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.EmployeeAppraisalFragment
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import portal.PortalServer
import portal.writeMessage

/**
 * The app as it starts: LearnApplication builds the graph, AppActivity launches it, and the user goes through the
 * onboarding, the portal address and the sign-in to the main menu, against the stand-in portal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LearnApplication::class)
// Native graphics, as the start command draws the screen: it also gives the whole app a sandbox of its own, whose
// statics (ThreeTen's time zones, the process's flows) no part's test shares.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * Holds the one server for all tests of the class, so its start cost is paid once.
     */
    companion object {
        /** Started before the app, whose HTTP client trusts the certificate the portal makes at its start. */
        private lateinit var server: PortalServer

        @JvmStatic
        @BeforeClass
        fun startPortal() {
            // Runs before any AppRun exists; server.domain and server.url, used by signIn and the
            // links below, come from this instance.
            server = PortalServer.start()
        }

        /**
         * Stops the server after the last test; each test's own changes to the portal data are
         * already undone by then.
         */
        @JvmStatic
        @AfterClass
        fun stopPortal() = server.stop()
    }

    /**
     * A fresh AppRun for each test, since each test method runs on a new instance of the class.
     */
    private val app = AppRun()

    @After
    fun close() = app.close()

    /**
     * The password is derived from the login, so "learner" signs in with "learner-pass"; the
     * result is used as the shown MainMenuFragment.
     */
    private fun signIn(login: String) = app.signIn(server.domain, login, "$login-pass")

    /**
     * With the fragment as owner, ViewModelProvider returns the MainMenuViewModel already stored
     * for it, or makes one with the graph's factory, so the test reads the same state the menu
     * renders.
     */
    private val MainMenuFragment.viewModel get() = ViewModelProvider(this, AppComponent.get().viewModelFactory)[MainMenuViewModel::class.java]

    /**
     * The bottom bar's list; awaitItems compares its child count with the expected tab count, and
     * tests click its child at an index as the tab at that position.
     */
    private fun MainMenuFragment.bar() = requireView().findViewById<ViewGroup>(R.id.bottomMenuView).findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Tabs are tagged by enum name, e.g. "main_menu_tab_EVENTS"; the lookup is null while no
     * fragment with that tag has been added.
     */
    private fun MainMenuFragment.tab(type: MenuItemType) = childFragmentManager.findFragmentByTag("main_menu_tab_" + type.name)

    /** Waits for the main menu to show [main] in its bar and [more] in the more menu, as the user's features and data give them. */
    private fun MainMenuFragment.awaitItems(main: List<MenuItemType>, more: List<MenuItemType>) = idleMainLooperUntil(
        Duration.ofMillis(10), { "items: ${viewModel.CurrentState.menuItemsViewData}" },
    ) { viewModel.CurrentState.mainItems == main && viewModel.CurrentState.moreItems == more && bar().childCount == main.size }

    /** Back in the foreground (a minute after, which here is none), the app reads the account's info again. */
    private fun readAccountInfoInForeground() {
        // requestDelayTime is private, so it is set by reflection on the graph's
        // AccountInfoSettings; setLong needs the field to be a long, and 0 lets the next
        // foreground read happen at once.
        AccountInfoSettings::class.java.getDeclaredField("requestDelayTime").apply { isAccessible = true }.setLong(AppComponent.get().accountInfoSettings, 0)
        // The return to the foreground is what asks for the account's info again, so the delay
        // must be zeroed before this call.
        app.backgroundAndBack()
    }

    /** The texts a view shows, its children's in order. */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The learner's bar: five slots with MORE last, so features beyond the first four go under
     * more.
     */
    private val learnerMain = listOf(MY_COURSES, EVENTS, CATALOG, RESOURCES_BASE_LEGACY, MORE)
    /**
     * The learner's more menu right after sign-in; tests that change the portal pass their own
     * lists instead.
     */
    private val learnerMore = listOf(MESSAGING, ORG_CHART, AWARDS, SETTINGS)

    @Test
    fun `a first start goes through the onboarding, the portal address and the sign-in to the learner's main menu, and the next start opens it at once`() {
        // Signs in through onboarding and the portal address, returning once the main menu is
        // shown.
        val menu = signIn("learner")
        menu.awaitItems(learnerMain, learnerMore)
        // The portal's training without a session the learner is enrolled in is counted on the events tab.
        app.idleUntil { menu.viewModel.CurrentState.menuItems.first { it.menuType == EVENTS }.badge == MenuBadge.VisibleCounter(1) }
        // The first tab is created right after sign-in, so its fragment exists without a click.
        assertTrue(menu.tab(MY_COURSES) is ContentListFragment)

        // Kept to show that the next start builds a new activity.
        val first = app.current
        // A second start with the session kept goes straight to the main menu, with no onboarding
        // or sign-in.
        app.launch()
        app.await<MainMenuFragment>().awaitItems(learnerMain, learnerMore)
        // A new instance proves the menu came from the second start, not the first activity still
        // showing.
        assertNotSame(first, app.current)
    }

    @Test
    fun `the supervisor's main menu has the team's tab, and each tab and each item of the more menu opens its screen`() {
        // The supervisor's features put SUPERVISOR_DASHBOARD third in the bar, which moves
        // RESOURCES_BASE_LEGACY under more.
        val menu = signIn("supervisor")
        // Five tabs, so bar positions 0 to 4 match this list's indices in the loop below.
        val main = listOf(MY_COURSES, EVENTS, SUPERVISOR_DASHBOARD, CATALOG, MORE)
        menu.awaitItems(main, listOf(RESOURCES_BASE_LEGACY, MESSAGING, ORG_CHART, AWARDS, SETTINGS))
        // The account's info, read again: the supervisor observes on-the-job sessions and takes part in an appraisal,
        // whose items join the more menu.
        readAccountInfoInForeground()
        // After the re-read, ON_THE_JOB_TRAINING and EMPLOYEE_APPRAISAL sit between MESSAGING and
        // ORG_CHART; the positions computed below depend on this order.
        val more = listOf(RESOURCES_BASE_LEGACY, MESSAGING, ON_THE_JOB_TRAINING, EMPLOYEE_APPRAISAL, ORG_CHART, AWARDS, SETTINGS)
        menu.awaitItems(main, more)

        // The fragment class expected at each bar position; MY_COURSES and CATALOG both use
        // ContentListFragment, so the tag lookup, not the class, tells them apart.
        val tabs = listOf(ContentListFragment::class, EventsListFragment::class, MyTeamRootFragment::class, ContentListFragment::class, MoreMenuFragment::class)
        // Clicks each tab in bar order; MORE comes last, so its view exists when the more list is
        // looked up after the loop.
        main.forEachIndexed { index, type ->
            menu.bar().getChildAt(index).findViewById<View>(R.id.clickableArea).performClick()
            // A tab counts as shown only once resumed; the safe call covers a tab not yet added.
            app.idleUntil { menu.tab(type)?.isResumed == true }
            assertEquals(tabs[index], menu.tab(type)!!::class)
        }

        // The more menu: the profile, then the features the bar has no room for, each opened by the app's navigator
        // over the menu.
        val screens = mapOf(
            RESOURCES_BASE_LEGACY to ResourcesListFragment::class, MESSAGING to MessagingFragment::class,
            ON_THE_JOB_TRAINING to OnTheJobTrainingFragment::class, EMPLOYEE_APPRAISAL to EmployeeAppraisalFragment::class,
            ORG_CHART to ChartFragment::class, SETTINGS to SettingsFragment::class,
        )
        // requireView would throw if the more tab had no view; the loop above ended on it, so it
        // has one.
        val list = menu.tab(MORE)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The profile header opens the profile, the portal having achievements on.
        for ((position, screen) in listOf(0 to ProfileFragment::class) + screens.map { (type, screen) -> more.indexOf(type) + 1 to screen }) {
            // Scrolling alone binds nothing; the holder exists only after a layout pass, so the
            // next line waits for it before clicking.
            list.scrollToPosition(position)
            app.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // Waits for a fragment other than the menu that already has a view, i.e. the screen
            // opened over it.
            app.idleUntil { app.shown()?.view != null && app.shown() !is MainMenuFragment }
            assertEquals(screen, app.shown()!!::class)
            // Goes back and waits for the menu, so the next click lands on the menu's list and not
            // on the last screen.
            AppComponent.get().navigator.back()
            app.idleUntil { app.shown() is MainMenuFragment }
        }
        // The awards' page draws frame after frame while it loads: the looper is run a task at a time there.
        val awards = more.indexOf(AWARDS) + 1
        list.scrollToPosition(awards)
        app.idleUntil { list.findViewHolderForAdapterPosition(awards) != null }
        list.findViewHolderForAdapterPosition(awards)!!.itemView.performClick()
        // Checks between single tasks, so it stops as soon as the awards' page shows instead of
        // running its frames on.
        app.runTasksUntil { app.shown() is AwardsListFragment }
        AppComponent.get().navigator.back()
        // Back to the menu, also a task at a time, as the awards' page may still be drawing.
        app.runTasksUntil { app.shown() is MainMenuFragment }
    }

    @Test
    fun `a message written to the learner while the main menu shows counts its chat on the messaging item and marks the more tab`() {
        // Signs in as the learner, whose chats the portal's realtime side serves.
        val menu = signIn("learner")
        menu.awaitItems(learnerMain, learnerMore)
        // The supervisor's chat is unread from the start.
        app.idleUntil { menu.viewModel.CurrentState.menuItemsViewData.more.first { it.type == MESSAGING }.badge == MenuBadge.VisibleCounter(1) }
        // Waits for two realtime subscriptions for user 101, the learner's id elsewhere in this
        // file, so the message is written only once the app is listening and its event is not
        // lost.
        app.idleUntil { server.portal.realtime.subscribed(101).size == 2 }
        // Adds a message from a colleague in the team chat, one more unread chat beside the
        // supervisor's.
        server.portal.writeMessage("c2-team", "5b7c9e21-colleague", "Lunch at noon?")
        // Two chats now, under "more".
        app.idleUntil { menu.viewModel.CurrentState.menuItemsViewData.more.first { it.type == MESSAGING }.badge == MenuBadge.VisibleCounter(2) }
        // MORE is the last item of the bar's list; its badge is a dot, not a count, marking unread
        // items under it.
        assertEquals(MenuBadge.VisibleDot, menu.viewModel.CurrentState.menuItems.last().badge)
    }

    @Test
    fun `a feature the portal turns on moves the last tab under more, and the tooltip over more names it until touched`() {
        val menu = signIn("learner")
        menu.awaitItems(learnerMain, learnerMore)
        // The account JSON the portal serves; the app sees changes to it only at its next read.
        val features = server.portal.account.getAsJsonObject("features")
        // Writes under the portal's lock, the same lock the other portal changes in this file
        // take.
        synchronized(server.portal) { features.addProperty("isNewsEnabled", true) }
        try {
            // The re-read brings isNewsEnabled, so NEWS takes the fourth slot and
            // RESOURCES_BASE_LEGACY moves under more.
            readAccountInfoInForeground()
            // The account's info, read again, also gives the learner's on-the-job sessions.
            menu.awaitItems(listOf(MY_COURSES, EVENTS, CATALOG, NEWS, MORE), listOf(RESOURCES_BASE_LEGACY, MESSAGING, ON_THE_JOB_TRAINING, ORG_CHART, AWARDS, SETTINGS))
            // The area over more that the tooltip belongs to.
            val area = menu.requireView().findViewById<View>(R.id.tooltipClickableArea)
            // The expected text is the title of the feature just moved under more, from the same
            // ViewDataFactory the menu uses.
            val title = menu.getString(ViewDataFactory().create(RESOURCES_BASE_LEGACY).titleRes)
            // A lambda, so each check reads the latest popup window rather than one taken too
            // early.
            val tooltip = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow }
            app.idleUntil { area.isShown && tooltip()?.isShowing == true }
            // The popup's views hold exactly one text, that title.
            assertEquals(listOf(title), tooltip()!!.contentView.texts())
            // Touching the area closes both the area and the popup.
            area.performClick()
            app.idleUntil { !area.isShown && !tooltip()!!.isShowing }
            // Touched, it stays closed as the menu shows another tab: its area would take the next touch.
            menu.bar().getChildAt(1).findViewById<View>(R.id.clickableArea).performClick()
            app.idleUntil { menu.tab(EVENTS)?.isResumed == true }
            // Checked after EVENTS is resumed, so the menu has redrawn with the new tab.
            assertFalse(area.isShown)
        } finally {
            // Removed even on failure, so later tests get the seeded features.
            synchronized(server.portal) { features.remove("isNewsEnabled") }
        }
    }

    @Test
    fun `the device's back key closes a screen over the main menu as its up arrow does, then goes to the first tab and leaves the app`() {
        // The portal's feature settings, where a knowledgeBase entry makes the bar show
        // KNOWLEDGE_BASE in place of RESOURCES_BASE_LEGACY.
        val settings = server.portal.account.getAsJsonObject("features").getAsJsonObject("settings")
        synchronized(server.portal) { settings.add("knowledgeBase", JsonParser.parseString("""{"versions":[7]}""")) }
        try {
            val menu = signIn("learner")
            menu.awaitItems(listOf(MY_COURSES, EVENTS, CATALOG, KNOWLEDGE_BASE, MORE), learnerMore)
            // Kept so back presses and isFinishing go to the activity the menu is in.
            val activity = app.current!!
            // Goes through the activity's OnBackPressedDispatcher, the path the device's back key
            // takes.
            val back = { activity.onBackPressedDispatcher.onBackPressed() }
            // The list is looked up again at each call rather than kept.
            val courses = { menu.tab(MY_COURSES)!!.requireView().findViewById<RecyclerView>(ContentListR.id.contentListRecyclerView) }
            // Waits until both course titles are bound before tapping by text.
            app.idleUntil { courses().shownTexts().containsAll(listOf("Induction slides", "Partner course")) }
            // Back from one course's info, then another course opens its own.
            courses().tap("Induction slides")
            // The trailing comma keeps "contentId=3002" from matching a longer id such as 30020.
            assertTrue(app.await<CourseInfoFragment>().arguments.toString().contains("contentId=3002,"))
            back()
            app.await<MainMenuFragment>()
            // A second course after back shows the info screen shows each course's own id.
            courses().tap("Partner course")
            assertTrue(app.await<CourseInfoFragment>().arguments.toString().contains("contentId=3001,"))
            back()
            app.await<MainMenuFragment>()

            // A material's card over the knowledge base tab closes, and the tab stays.
            menu.bar().getChildAt(3).findViewById<View>(R.id.clickableArea).performClick()
            // Null-safe, as the tab and its view appear only after the click is handled.
            val materials = { menu.tab(KNOWLEDGE_BASE)?.view?.findViewById<RecyclerView>(KnowledgeBaseR.id.recyclerView) }
            app.idleUntil { materials()?.shownTexts()?.contains("Vacation policy") == true }
            materials()!!.tap("Vacation policy")
            app.await<MaterialInfoFragment>()
            back()
            app.await<MainMenuFragment>()
            // Back from the card keeps the selected tab.
            assertEquals(KNOWLEDGE_BASE, menu.viewModel.CurrentState.currentMenuItem)
            back()
            // Back on any other tab selects MY_COURSES first.
            app.idleUntil { menu.viewModel.CurrentState.currentMenuItem == MY_COURSES }
            back()
            // Back on the first tab finishes the activity.
            assertTrue(activity.isFinishing)
        } finally {
            synchronized(server.portal) { settings.remove("knowledgeBase") }
        }
    }

    @Test
    fun `a link or a push the app is started with opens its screen over the main menu`() {
        signIn("learner").awaitItems(learnerMain, learnerMore)
        // The link carries server.url, the signed-in portal's own address.
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("${server.url}/content/info/1001")))
        // The link is the signed-in portal's: the learning path it names opens.
        assertTrue(app.await<LearningPathInfoFragment>().arguments.toString().contains("contentId=1001,"))
        // Back to the menu, so the push below opens from the same state.
        AppComponent.get().navigator.back()
        app.await<MainMenuFragment>()

        // The extras a course invitation push carries; user_id 101 is the signed-in learner.
        val push = Bundle().apply {
            putString("notification_type", "course_invitation"); putString("user_id", "101"); putString("content_item_id", "3002")
            putString("content_title", "Induction slides"); putString("content_type", "presentation")
        }
        // An explicit intent to AppActivity with those extras, the way a tapped notification
        // starts the app.
        app.launch(Intent(RuntimeEnvironment.getApplication(), AppActivity::class.java).putExtras(push))
        // A course invitation's push opens the course it invites to.
        assertTrue(app.await<CourseInfoFragment>().arguments.toString().contains("contentId=3002,"))
    }

    @Test
    fun `a password reset link whose token the portal let expire, opened while signed in, says so over the main menu`() {
        signIn("learner").awaitItems(learnerMain, learnerMore)
        // The reset the portal holds for the learner, expiring in Unix seconds one minute ago: a
        // clock at 1,700,000,000,000 ms gives 1,700,000,000 − 60 = 1,699,999,940.
        val reset = JsonObject().apply {
            addProperty("token", "5e7a1c0d9b")
            addProperty("userId", 101)
            addProperty("expires", System.currentTimeMillis() / 1000 - 60)
        }
        // Added under the lock and removed in finally, the same object both times.
        synchronized(server.portal) { server.portal.data.getAsJsonArray("passwordResets").add(reset) }
        try {
            // The link names the token just added, so the portal finds the reset and reports it
            // expired.
            app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("${server.url}/reset_password/5e7a1c0d9b")))
            // The expired link leaves the main menu showing.
            app.await<MainMenuFragment>()
            // The message comes as a toast, read from Robolectric's shadow.
            app.idleUntil { ShadowToast.getTextOfLatestToast() == "The password reset link has expired" }
        } finally {
            synchronized(server.portal) { server.portal.data.getAsJsonArray("passwordResets").remove(reset) }
        }
    }

    @Test
    fun `on the learner's birthday by the portal's profile, the app's start shows the greeting card over the main menu, and its thanks close it`() {
        val features = server.portal.account.getAsJsonObject("features").getAsJsonObject("settings")
        // The first user's birthdate field, found under the lock as the server reads the same
        // JSON.
        val birthdate = synchronized(server.portal) { server.portal.users[0].getAsJsonObject("profile").getAsJsonArray("userFields").map { it.asJsonObject }.first { it["id"].asString == "birthdate" } }
        // The seeded value, put back in finally.
        val seeded = birthdate["value"]
        synchronized(server.portal) {
            features.add("birthdays", JsonParser.parseString("""{"isCongratulationsEnabled":true}"""))
            // Today's month and day with the year 1994, so the date makes today a birthday; "xx"
            // writes the offset without a colon, e.g. +0300.
            birthdate.addProperty("value", OffsetDateTime.now().withYear(1994).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")))
        }
        try {
            signIn("learner").awaitItems(learnerMain, learnerMore)
            // The profile's fields come with the account's info, read back in the foreground; the next start greets.
            readAccountInfoInForeground()
            // The next start greets only once the profile's fields are in the user.
            app.idleUntil { AppComponent.get().userProvider.user.fields.isNotEmpty() }
            // The greeting is checked at a start, so the app is started again.
            app.launch()
            val menu = app.await<MainMenuFragment>()
            val card = { menu.childFragmentManager.findFragmentByTag(BIRTHDAY_GREETING_CARD_FRAGMENT_TAG) }
            // Attached to the window, so the click reaches a view on screen.
            app.idleUntil { (card() as? GreetingCardFragment)?.view?.isAttachedToWindow == true }
            card()!!.requireView().findViewById<View>(BirthdaysR.id.thanksButton).performClick()
            // The thanks button removes the card from the menu's fragments.
            app.idleUntil { card() == null }
        } finally {
            synchronized(server.portal) {
                features.remove("birthdays")
                // add replaces the changed value with the seeded one.
                birthdate.add("value", seeded)
            }
        }
    }

    @Test
    fun `terms of use newer than the ones the learner accepted are asked for over the main menu at the next start, and accepting closes the sheet`() {
        signIn("learner").awaitItems(learnerMain, learnerMore)
        // Signing in accepted the terms; the device forgets them, as when the app brings newer ones.
        runBlocking { ITermsOfUseComponent.get().resetTermsOfUseAcceptanceUseCase() }
        app.launch()
        val menu = app.await<MainMenuFragment>()
        val sheet = { menu.childFragmentManager.findFragmentByTag(TERMS_OF_USE_CHANGED_FRAGMENT_TAG) }
        // The sheet is a child fragment of the menu, looked up by its tag.
        app.idleUntil { sheet()?.view?.isAttachedToWindow == true }
        sheet()!!.requireView().findViewById<View>(TermsR.id.acceptButton).performClick()
        // Both the sheet gone and the acceptance stored on the device again.
        app.idleUntil { sheet() == null && runBlocking { ITermsOfUseComponent.get().checkAcceptanceOfTermsOfUse() } }
    }

    @Test
    fun `an update the store offers is asked for over the main menu at the start, downloads with its messages, and installs at the next start`() {
        // The store is Google Play's, whose services this host lacks: the app's store provider gives the in-app update
        // library's own stand-in, which offers only what the test tells it.
        val store = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        // A logger for the handler that answers every call with null.
        val logger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAnalyticsLogger::class.java)) { _, _, _ -> null } as IAnalyticsLogger
        // The static delegate behind the companion's lazily made appUpdateHandlerProvider, read by
        // reflection.
        val handlers = PlatformServicesIntegrationDiCompanion::class.java.getDeclaredField("appUpdateHandlerProvider\$delegate").apply { isAccessible = true }.get(null)
        // The delegate's field holding its value, so the provider can be replaced.
        val provider = handlers.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        // Kept, and written back in finally so later tests get the app's own provider.
        val kept = provider.get(handlers)
        // Every handler the app asks for is built over the same FakeAppUpdateManager the test
        // controls.
        provider.set(handlers, object : IAppUpdateHandlerProvider {
            override fun get(context: Context) = GmsAppUpdateHandler(store, context, logger)
        })
        try {
            signIn("learner").awaitItems(learnerMain, learnerMore)
            // The fake now reports a flexible update with version code 42.
            store.setUpdateAvailable(42, AppUpdateType.FLEXIBLE)
            // The offer is read at the start, so the app is started again after it is set.
            app.relaunch()
            val menu = app.await<MainMenuFragment>()
            val sheet = { menu.childFragmentManager.findFragmentByTag(APP_UPDATE_FRAGMENT_TAG) }
            app.idleUntil { sheet()?.view?.isAttachedToWindow == true }
            assertEquals("Update available", sheet()!!.requireView().findViewById<TextView>(UpdateR.id.title).text.toString())
            // The update button asks the store for the update, which shows the fake's confirmation
            // dialog.
            sheet()!!.requireView().findViewById<View>(UpdateR.id.updateButton).performClick()
            app.idleUntil { store.isConfirmationDialogVisible && sheet() == null }
            // The fake moves through acceptance and download only when told, so each message can
            // be checked in turn.
            store.userAcceptsUpdate()
            store.downloadStarts()
            // Looks through every text under the activity's decor view, wherever the message is
            // shown.
            val shows = { text: String -> app.current!!.window.decorView.texts().contains(text) }
            app.idleUntil { shows("The update is downloading.") }
            store.downloadCompletes()
            app.idleUntil { shows("The update is downloaded and installs at the next start of the app.") }
            app.launch()
            // At the next start the app completes the update, which the fake reports as its
            // install splash screen.
            app.idleUntil { store.isInstallSplashScreenVisible }
        } finally {
            provider.set(handlers, kept)
        }
    }

    @Test
    fun `after a learner of some days completes a twelfth course, the main menu asks for a rating, and five stars open the store's page`() {
        // The remote config's switches, which Firebase would fetch, are turned on here.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("review_app_on_course_completion" to true, "feature_toggle_redesigned_review_app" to true))
        try {
            signIn("learner").awaitItems(learnerMain, learnerMore)
            val review = IReviewAppComponent.get()
            // The learner's first start, stored in seconds four days ago: 4 × 86,400 = 345,600
            // seconds before now.
            runBlocking { RuntimeEnvironment.getApplication().getDataStore().edit { it[longPreferencesKey("first_start-101")] = System.currentTimeMillis() / 1000 - 4 * 86_400 } }
            // Twelve courses completed in the players, the last one just now, as the players and the course's screen tell.
            val completed = runBlocking { review.coursesPreferencesStore.get().completedCourseCount } + 12
            // Each call adds one completed course.
            repeat(12) { review.incCompletedCourseCountShowDialogUseCase() }
            // The writes complete asynchronously, so the count is waited for.
            app.idleUntil { runBlocking { review.coursesPreferencesStore.get().completedCourseCount } == completed }
            // Marks the last course as just completed, which the next start checks.
            review.setIsAfterCompletedCourseUseCase()
            app.idleUntil { runBlocking { review.coursesPreferencesStore.get().isLastCourseCompleted } }
            app.launch()
            val menu = app.await<MainMenuFragment>()
            val sheet = { menu.childFragmentManager.findFragmentByTag("reviewApp") }
            app.idleUntil { sheet()?.view?.findViewById<RatingView>(ReviewR.id.ratingView) != null }
            // Sets five stars on the rating view directly.
            sheet()!!.requireView().findViewById<RatingView>(ReviewR.id.ratingView).setState(5)
            // The rate button is enabled only once a rating is chosen.
            app.idleUntil { sheet()!!.requireView().findViewById<View>(ReviewR.id.rating).isEnabled }
            sheet()!!.requireView().findViewById<View>(ReviewR.id.rating).performClick()
            app.idleUntil { sheet() == null }
            // Five stars open the store's page; the started activity's data names the app's
            // package id.
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString().contains("id=com.torleno.islearn"))
        } finally {
            // Puts the remote config's defaults back from the app's XML.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        }
    }

    @Test
    fun `a new employee whose portal asks for the profile form gets it over the main menu, and what is sent reaches the portal`() {
        val features = server.portal.account.getAsJsonObject("features")
        synchronized(server.portal) {
            // Turns the feature on and marks the learner's profile form as unfilled, which makes
            // the app ask for it.
            features.addProperty("isNewEmployeesEnabled", true)
            features.getAsJsonObject("settings").add("newEmployees", JsonObject().apply { addProperty("profileFormStatus", "unfilled") })
        }
        try {
            // The form shows over the menu right after sign-in, so the menu's items are not waited
            // for.
            val menu = signIn("learner")
            val form = { menu.childFragmentManager.findFragmentByTag(NEW_EMPLOYEE_FORM_FRAGMENT_TAG)?.view }
            // Waits for the greeting text too, as the form fills in after attaching.
            app.idleUntil { form()?.isAttachedToWindow == true && form()!!.texts().contains("Welcome to the team, Lena!") }
            form()!!.findViewById<EditText>(NewEmployeesR.id.aboutField).setText("I make the learning reports.")
            form()!!.findViewById<View>(NewEmployeesR.id.sendButton).performClick()
            // The thanks text shows only after the portal accepted what was sent.
            app.idleUntil { form()?.findViewById<View>(NewEmployeesR.id.thanksText)?.isShown == true }
            // Read under the lock from the portal's new employees, the entry whose uid is the
            // learner's.
            val about = synchronized(server.portal) {
                server.portal.data.getAsJsonObject("community").getAsJsonObject("newEmployees").getAsJsonArray("employees")
                    .map { it.asJsonObject }.first { it["uid"].asString == "8d1e0b4a-learner" }["about"].asString
            }
            assertEquals("I make the learning reports.", about)
            // Closing removes the form from the menu.
            form()!!.findViewById<View>(NewEmployeesR.id.closeButton).performClick()
            app.idleUntil { form() == null }
        } finally {
            synchronized(server.portal) {
                features.remove("isNewEmployeesEnabled")
                features.getAsJsonObject("settings").remove("newEmployees")
            }
        }
    }
}
