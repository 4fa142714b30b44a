/*
 * Robolectric tests that run the real app through AppRun against one PortalServer shared by the
 * whole class. Each test builds its own app, signs in through the login screens, then drives it
 * with launches, taps and reflection, and waits with idleUntil or await for the screen or state it
 * checks. Tests that need other portal data change server.portal's JSON under its lock through
 * withPortal, which puts the data back afterwards so the next test sees what the portal started
 * with.
 */
package com.torleno.islearn.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.R
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.CourseId
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.domain.ContentSecurityDelegate
import com.torleno.islearn.feature_account_impl.R as AccountR
import com.torleno.islearn.feature_account_impl.domain.account.AccountInfoSettings
import com.torleno.islearn.feature_analytics_impl.di.IAnalyticsComponent
import com.torleno.islearn.feature_analytics_impl.domain.AnalyticsPublisher
import com.torleno.islearn.feature_analytics_impl.domain.SendingEnableProvider
import com.torleno.islearn.feature_app_links_impl.R as AppLinksR
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import com.torleno.islearn.feature_messaging_impl.ui.MessagingFragment
import com.torleno.islearn.feature_org_chart_impl.ui.chart.ChartFragment
import com.torleno.islearn.feature_profile_impl.ui.profile.ProfileFragment
import com.torleno.islearn.feature_supervisor_requests_impl.ui.list.RequestsListFragment
import com.torleno.islearn.presentation.mainMenu.MainMenuViewModel
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.presentation.moreMenu.MoreMenuViewModel
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType.CATALOG
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType.MORE
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType.MY_COURSES
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType.ON_THE_JOB_TRAINING
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType.ORG_CHART
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType.SUPERVISOR_DASHBOARD
import com.torleno.islearn.ui.AppActivity
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import portal.PortalServer
import java.io.File
import java.time.Duration

/**
 * The app-wide services as the running app joins them (LearnApplication's graph, against the stand-in portal):
 * screenshot protection and the link-error handler, opening a tab or a feature of the menu from a push, the downloader's
 * worker, the analytics' publishing, and the sign-out on a fatal API error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LearnApplication::class)
// The app's own sandbox, which AppStartTest shares (see there).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppServicesTest {
    /**
     * One portal serves every test: it starts before the first and stops after the last, so each
     * test must leave its data as it found it.
     */
    companion object {
        private lateinit var server: PortalServer

        @JvmStatic
        @BeforeClass
        fun startPortal() {
            server = PortalServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopPortal() = server.stop()
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own app, which
     * close() shuts after that test.
     */
    private val app = AppRun()

    @After
    fun close() = app.close()

    /**
     * The password follows from the login: signIn() signs in as "learner" with "learner-pass", and
     * signIn("supervisor") uses "supervisor-pass". It returns app.signIn's result, which the org
     * chart test uses as the main menu.
     */
    private fun signIn(login: String = "learner") = app.signIn(server.domain, login, "$login-pass")

    /** Launches the app as a tapped push of [type] for the user [userId] does. */
    private fun push(type: String, userId: Long) {
        // The user id goes in as a string, so push("new_unread_message", 102) puts "102" under
        // "user_id".
        val data = Bundle().apply { putString("notification_type", type); putString("user_id", "$userId") }
        app.launch(Intent(RuntimeEnvironment.getApplication(), AppActivity::class.java).putExtras(data))
    }

    /**
     * Finds a tab by its tag, for example "main_menu_tab_CATALOG". It returns null until that
     * tab's fragment is added.
     */
    private fun MainMenuFragment.tab(type: MenuItemType) = childFragmentManager.findFragmentByTag("main_menu_tab_" + type.name)

    /** Opens the more menu's [type] as its item's tap does. */
    private fun MainMenuFragment.openMoreItem(type: MenuItemType) {
        // The bar's children follow the order of mainTypes, so the index of MORE in that list
        // picks the child to click.
        val bar = requireView().findViewById<View>(R.id.bottomMenuView).findViewById<RecyclerView>(R.id.recyclerView)
        // This is a lambda so each check reads the provider's current list, which can change while
        // the account loads.
        val main = { AppComponent.get().mainMenuItemsProvider.viewData.mainTypes }
        // Waits until every main item is laid out. Before that, getChildAt could return null or a
        // different item.
        app.idleUntil { bar.childCount == main().size }
        bar.getChildAt(main().indexOf(MORE)).findViewById<View>(R.id.clickableArea).performClick()
        app.idleUntil { tab(MORE)?.isResumed == true }
        // The view model comes from the MORE tab as its owner with the app's factory, so it is the
        // instance the tab uses. Its callback opens the item as a tap would, without laying out
        // the more list.
        ViewModelProvider(tab(MORE)!!, AppComponent.get().viewModelFactory)[MoreMenuViewModel::class.java].menuItemCallback.onMenuItemClick(type)
    }

    /**
     * change runs under the portal's lock and hands its result to restore. restore runs in
     * finally, so the portal is put back even when run throws or an assertion fails.
     */
    private fun <T> withPortal(change: () -> T, restore: (T) -> Unit, run: () -> Unit) {
        val changed = synchronized(server.portal) { change() }
        try {
            run()
        } finally {
            synchronized(server.portal) { restore(changed) }
        }
    }

    /**
     * This is a getter: each read fetches "features" from the portal's current account JSON.
     */
    private val features get() = server.portal.account.getAsJsonObject("features")

    /**
     * Setting the Lazy's _value field by reflection makes the delegate return this run's
     * userProvider without running its initializer.
     */
    @Test
    fun `where the portal turns screenshots off, the app's windows are secure, and a link the user may not open shows its error over them`() =
        withPortal({ features.addProperty("isMobileScreenshotsEnabled", false) }, { features.remove("isMobileScreenshotsEnabled") }) {
            // The delegate is the process's, and keeps the graph of the sandbox's first run: this run's is put in its place.
            ContentSecurityDelegate::class.java.getDeclaredField("mUserProvider\$delegate").apply { isAccessible = true }.get(null).let { lazy ->
                lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, AppComponent.get().userProvider)
            }
            signIn()
            // Tests the FLAG_SECURE bit on the current activity's window. It is a lambda so each
            // check reads the window shown at that moment.
            val secure = { (app.current!!.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0 }
            app.idleUntil(secure)

            // The portal has no news for the learner: the link's error shows on the screen it leads to.
            app.launch(Intent(Intent.ACTION_VIEW, Uri.parse("${server.url}/app/user-portal/news")))
            // The link leads back to the main menu, and that window must still be secure.
            app.await<MainMenuFragment>()
            assertTrue(secure())
            // The error view appears only after the link is resolved against the portal, so the
            // test waits before reading its text.
            app.idleUntil { app.view<TextView>(AppLinksR.id.message)?.isShown == true }
            assertEquals("The content was not found.", app.view<TextView>(AppLinksR.id.message)!!.text.toString())
            assertTrue(app.view<View>(AppLinksR.id.goToBrowser)!!.isShown)
        }

    @Test
    fun `started signed out with the portal's catalog link, the app opens the catalog tab once the learner signs in`() {
        // Signing in with the catalog URI makes the app open that link once the menu is shown. The
        // call returns the main menu fragment.
        val menu = app.signIn(server.domain, "learner", "learner-pass", Uri.parse("${server.url}/catalog"))
        app.idleUntil { menu.tab(CATALOG)?.isResumed == true }
        // A null message view means no link error was shown.
        assertEquals(null, app.view<TextView>(AppLinksR.id.message))
        // The tab the learner turns to stays as the menu changes: the account's info, read again in the foreground,
        // adds the learner's on-the-job training under "more".
        menu.requireView().findViewById<View>(R.id.bottomMenuView).findViewById<RecyclerView>(R.id.recyclerView)
            .getChildAt(0).findViewById<View>(R.id.clickableArea).performClick()
        // Clicking the bar's first child brings up MY_COURSES, so that is the first main item
        // here.
        app.idleUntil { menu.tab(MY_COURSES)?.isResumed == true }
        // Zeroing requestDelayTime on the app's settings object means the read on the return to
        // the foreground is not held back by that delay.
        AccountInfoSettings::class.java.getDeclaredField("requestDelayTime").apply { isAccessible = true }.setLong(AppComponent.get().accountInfoSettings, 0)
        app.backgroundAndBack()
        // Reads CurrentState from the menu's view model each time, so the waits below see new
        // states.
        val state = { ViewModelProvider(menu, AppComponent.get().viewModelFactory)[MainMenuViewModel::class.java].CurrentState }
        app.idleUntil { ON_THE_JOB_TRAINING in state().moreItems }
        // The current item stays MY_COURSES even though the more items changed.
        assertEquals(MY_COURSES, state().currentMenuItem)
    }

    @Test
    fun `a push opens the supervisor's team tab with its requests over it, or the more menu with the chats over it, by where the menu has them`() {
        signIn("supervisor")
        val menu = { app.shown() as MainMenuFragment }
        // Both pushes carry user id 102 while the supervisor is signed in.
        push("supervisor_requests_approved", 102)
        app.await<RequestsListFragment>()
        // Going back from the requests list returns to the menu, which must by then have switched
        // to the supervisor's team tab.
        AppComponent.get().navigator.back()
        app.await<MainMenuFragment>()
        app.idleUntil { menu().tab(SUPERVISOR_DASHBOARD)?.isResumed == true }

        // The supervisor's bar has no room for messaging.
        push("new_unread_message", 102)
        app.await<MessagingFragment>()
        AppComponent.get().navigator.back()
        app.await<MainMenuFragment>()
        // Messaging is not in the bar, so the push selects MORE as the tab beneath the chats.
        app.idleUntil { menu().tab(MORE)?.isResumed == true }
    }

    @Test
    fun `a download the app queues runs in the worker that its WorkManager configuration builds, and stores the file`() {
        // Only the reference is taken under the lock; withPortal's change adds the enrolment.
        val content = synchronized(server.portal) { server.portal.data.getAsJsonObject("content") }
        val enrolment = JsonObject().apply {
            addProperty("id", "e-101-1003"); addProperty("userId", 101); addProperty("contentId", 1003); addProperty("type", "required")
            // The enrolment is stamped with the content's current clock value.
            addProperty("status", "not_started"); add("materials", JsonObject()); addProperty("updated", content["clock"].asLong)
        }
        // remove(enrolment) takes out the very object that was added.
        withPortal({ content.getAsJsonArray("enrollments").add(enrolment) }, { content.getAsJsonArray("enrollments").remove(enrolment) }) {
            signIn()
            val component = ICoreContentComponent.getInstance()
            val storage = component.localContentStorage
            // Waits until the app's sync has stored item 1003 locally, because the download needs
            // that stored item.
            app.idleUntil { storage.getContentItem(1003, null) != null }
            // runBlocking waits only for this call to return. The worker finishes later, so the
            // next line waits for the DOWNLOADED state.
            runBlocking { component.downloadContentUseCaseFactory.get(false)(1003, CourseId(CourseId.NO_COURSE), storage.getContentItem(1003, null)!!) }
            app.idleUntil { storage.getContentItemLoadingState(1003) == LoadingState.DOWNLOADED }
            // The stored file's text must equal what the portal serves for content 1003.
            assertEquals("%PDF-1.4 exits and routes", File(component.contentFilesStorage.getExistingFilename(FileKey(FileType.CONTENT, 1003))!!).readText())
        }
    }

    @Test
    fun `opening the org chart from the more menu is logged, and sent to the portal a minute into the foreground, then every ten minutes`() {
        val menu = signIn()
        // Counts the portal's received events of type UP_OrgChart_Opened, read under the portal's
        // lock.
        val sent = { synchronized(server.portal) { server.portal.data.getAsJsonArray("analyticsEvents").count { it.asJsonObject["type"].asString == "UP_OrgChart_Opened" } } }
        // Counts the events still kept in the app's local storage, reading at most ten.
        val kept = { runBlocking { IAnalyticsComponent.get().getEventsStorage().getFirst(10).size } }
        // Each opening must leave exactly one kept event, so a second opening works only after the
        // first event has been sent and cleared.
        val openOrgChart = {
            menu.openMoreItem(ORG_CHART)
            app.await<ChartFragment>()
            AppComponent.get().navigator.back()
            app.await<MainMenuFragment>()
            app.idleUntil { kept() == 1 }
        }
        openOrgChart()
        // The app's publisher waits on the default dispatcher's clock; the same publisher on the main looper's clock,
        // over the app's sending, user and foreground, is moved on here.
        AnalyticsPublisher(
            IAnalyticsComponent.get().getSendAnalyticsUseCase(), CoroutineScope(Dispatchers.Main),
            SendingEnableProvider(AppComponent.get().userProvider.userFlow, AppComponent.get().appLifecycleObserver.foregroundFlow),
        ).init()
        // Back in the foreground, the first sending is a minute away.
        app.backgroundAndBack()
        // The main looper's clock is moved by hand, so the timed sends happen only as this test
        // advances it.
        val looper = shadowOf(Looper.getMainLooper())
        // At 55 seconds the minute has not passed, so nothing has been sent.
        looper.idleFor(Duration.ofSeconds(55))
        assertEquals(0, sent())
        // At 61 seconds the first send is due: one event reaches the portal and local storage
        // empties.
        looper.idleFor(Duration.ofSeconds(6))
        app.idleUntil { sent() == 1 && kept() == 0 }

        openOrgChart()
        // Nine minutes after the first send, the second event is still kept locally.
        looper.idleFor(Duration.ofMinutes(9))
        assertEquals(1, sent())
        // The tenth minute brings the next send, which delivers the second event.
        looper.idleFor(Duration.ofMinutes(1))
        app.idleUntil { sent() == 2 }
    }

    @Test
    fun `when the portal refuses the signed-in learner, the error's confirmation signs the app out to the portal address screen`() {
        signIn()
        // User 101 is the signed-in learner. The lambda reads the portal's current record under
        // that id each time.
        val learner = { server.portal.user(101)!! }
        // An inactive account makes the portal refuse the learner, and restore sets the account
        // active again.
        withPortal({ learner().addProperty("active", false) }, { learner().addProperty("active", true) }) {
            // Opening the profile makes the app call the portal, and the refusal shows an error
            // dialog.
            AppComponent.get().navigator.openProfile()
            app.await<ProfileFragment>()
            app.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<View>(UiKitR.id.positiveButton).performClick()
            // Sign-out is confirmed only when both hold: the portal address field is shown and
            // userProvider is no longer authenticated.
            app.idleUntil { app.view<EditText>(AccountR.id.accountUrl) != null && !AppComponent.get().userProvider.isAuthenticated }
        }
    }
}
