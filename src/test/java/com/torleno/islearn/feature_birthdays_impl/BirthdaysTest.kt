/*
 * Drives the birthdays feature through the app's graph. Each test edits the portal's JSON (account
 * settings, a user's profile) under the portal's lock, signs in, then opens the birthdays screen
 * or launches the main menu and polls with idleUntil until rows, the badge count or a greeting
 * card appear. The row helpers flatten the resumed tab's list into plain texts, so assertions
 * compare string lists. The card tests read the feature handler's events from its replay cache.
 * The launch method is a process-wide value that a test may set to PUSH, so stop puts it back.
 */
package com.torleno.islearn.feature_birthdays_impl

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.corefeature.LaunchMethod
import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.domain.AppLaunchMethodProvider
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_birthdays_impl.di.IBirthdaysComponent
import com.torleno.islearn.feature_birthdays_impl.navigation.BirthdaysScreen
import com.torleno.islearn.feature_birthdays_impl.presentation.feature.BirthdayFeatureEvent
import com.torleno.islearn.feature_birthdays_impl.ui.BirthdaysFragment
import com.torleno.islearn.feature_birthdays_impl.ui.BirthdaysListFragment
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.GreetingCardFragment
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.webview.WebViewGreetingCardFragment
import com.torleno.islearn.feature_notifications_new_impl.di.INotificationsComponent
import com.torleno.islearn.feature_notifications_new_impl.presentation.feature.NotificationEvent
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragment
import com.torleno.islearn.feature_pulse.awaitPage
import com.torleno.islearn.feature_pulse.submit
import com.torleno.islearn.ui.MainMenuFeaturesRootFragment.Companion.BIRTHDAY_GREETING_CARD_FRAGMENT_TAG
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/** Colleagues' birthdays, the unseen count of the menu's badge, and the user's greeting card; through the app's graph. */
internal class BirthdaysTest : AppTest() {
    private val app = graph.app
    /**
     * The portal's JSON is shared with the code answering the app's requests, so every read and
     * write here holds its lock.
     */
    private val portal = graph.server.portal

    /**
     * Resetting here, not only at the end of the push test, keeps a PUSH left by a failed
     * assertion from reaching the next test.
     */
    override fun stop() {
        AppLaunchMethodProvider.method = LaunchMethod.LAUNCHER
        super.stop()
    }

    /** Signs the learner in where the account has birthdays with greeting cards, the portal's own or the app's. */
    private fun signIn(customGreetingCard: Boolean = true) {
        synchronized(portal) {
            // Replaces the whole birthdays settings object. customGreetingCard picks the portal's
            // web card (true) or the app's own card (false), which is how the two greeting-card
            // tests diverge.
            portal.account.getAsJsonObject("features").getAsJsonObject("settings").add("birthdays", JsonParser.parseString(
                """{"isCongratulationsEnabled":true,"isWidgetEnabled":true,"isCustomGreetingCardEnabled":$customGreetingCard}"""
            ))
        }
        // The settings are written before sign-in, so the account read during sign-in already
        // carries them.
        graph.signIn()
    }

    /** The learner's birthday is today by the portal's profile, which the app reads again. */
    private fun birthdayToday() {
        synchronized(portal) {
            // Keeps today's month, day and time but moves the year into the past, so the birthday
            // falls on the run day whenever the test runs; xx writes the offset without a colon.
            // first throws if the profile has no birthdate field.
            portal.users[0].getAsJsonObject("profile").getAsJsonArray("userFields").map { it.asJsonObject }.first { it["id"].asString == "birthdate" }
                .addProperty("value", OffsetDateTime.now().withYear(1994).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")))
        }
        // Refetches the profile inside graph.run so the app's stored copy holds the new birthdate
        // before any handler check.
        graph.run { ILoginComponent.get().userRepository.requestProfileInfo() }
    }

    private fun open() {
        // Launches only when no activity is current, so reopening after a back press reuses the
        // running activity.
        if (app.current == null) graph.launch()
        graph.component.navigator.openScreen(BirthdaysScreen(hasBackButton = true))
    }

    /** The list of the tab the screen shows. */
    private fun list(): RecyclerView? = app.current?.supportFragmentManager?.fragments.orEmpty().flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<BirthdaysListFragment>().firstOrNull { it.isResumed }?.view?.findViewById(R.id.recyclerView)

    /** Reads the portal's birthdays, under the lock its requests take. */
    private fun <T> birthdays(read: (JsonObject) -> T): T = synchronized(portal) {
        read(portal.data.getAsJsonObject("community").getAsJsonObject("birthdays"))
    }

    /** The rows of the tab the screen shows, as their texts. */
    private fun rows(): List<String> {
        // An empty list before the screen exists lets idleUntil conditions keep polling instead of
        // throwing.
        val list = list() ?: return emptyList()
        // Only attached children count. Section headers are bare TextViews, and person rows carry
        // a name view, which is how each branch reads its text.
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (row as? TextView)?.text?.toString() ?: row.findViewById<TextView>(R.id.name).text.toString()
        }
    }

    @Test
    fun `the upcoming tab lists today's birthday person first, the past tab the recent ones, and a person opens their profile, from which back returns to the list`() {
        signIn()
        open()
        // Four rows: the two section headers, each followed by one person.
        app.idleUntil { rows().size == 4 }
        // Rebuilds the header's day-and-full-month text in the default locale, so the check holds
        // on any run day.
        val today = LocalDate.now().let { "${it.dayOfMonth} ${it.month.getDisplayName(org.threeten.bp.format.TextStyle.FULL, java.util.Locale.getDefault())}" }
        assertEquals(listOf("Today, $today", "Olga Owens", "Soon", "Sam Supervisor"), rows())

        // Tab 1 is the past tab, holding only the recent birthday.
        app.shown()!!.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        app.idleUntil { rows() == listOf("Nina Novak") }

        app.shown()!!.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        app.idleUntil { rows().size == 4 }
        // Child 1 is the first person row, right after the Today header.
        val olga = list()!!.getChildAt(1)
        assertEquals(View.VISIBLE, olga.findViewById<View>(R.id.birthdayIndicator).visibility)
        olga.performClick()
        // The profile is opened for the tapped person, whose id travels in the fragment's
        // arguments.
        assertTrue(app.await<PublicProfileFragment>().requireArguments().toString().contains("e41d7a03-olga"))
        // The device's back key closes the profile only.
        app.current!!.onBackPressedDispatcher.onBackPressed()
        // Awaiting the list screen proves back popped only the profile.
        app.await<BirthdaysFragment>()
    }

    @Test
    fun `the menu's count is the portal's unseen birthdays, and what the user saw on the screen leaves it`() {
        signIn()
        val unread = IBirthdaysComponent.get().unreadCountProvider
        // Inside graph.run, so the fetch completes before the count is read.
        graph.run { unread.update() }
        assertEquals(3, unread.unreadCount.value)

        open()
        app.idleUntil { rows().size == 4 }
        app.current!!.onBackPressedDispatcher.onBackPressed()
        // Three unseen minus the two people the screen showed leaves one.
        app.idleUntil { unread.unreadCount.value == 1 }
        // The portal got the marks: a new count from it agrees.
        app.idleUntil { birthdays { it.getAsJsonArray("viewed").size() } == 2 }
        graph.run { unread.update() }
        assertEquals(1, unread.unreadCount.value)
    }

    @Test
    fun `offline with nothing stored the screen says so and tries again, offline later the stored birthdays stay, and another user's sign-in forgets them`() {
        signIn()
        // Offline with nothing stored yet, so the first load can only fail.
        graph.offline = true
        open()
        // Looked up anew on each poll because the error view does not exist until the screen is
        // built.
        val errorText = { app.current?.findViewById<TextView>(UiKitR.id.errorText) }
        app.idleUntil { errorText()?.isShown == true }
        assertEquals("No internet connection", errorText()!!.text.toString())

        graph.offline = false
        app.current!!.findViewById<View>(UiKitR.id.tryAgainButton).performClick()
        app.idleUntil { rows().size == 4 }

        app.current!!.onBackPressedDispatcher.onBackPressed()
        // Offline again after one successful load: the four rows come from storage and the error
        // layout stays gone.
        graph.offline = true
        open()
        app.idleUntil { rows().size == 4 }
        assertEquals(View.GONE, app.current!!.findViewById<View>(R.id.layError).visibility)

        // Another user's sign-in forgets them.
        app.current!!.onBackPressedDispatcher.onBackPressed()
        // Emptying the store directly leaves nothing to show, so the still-offline screen falls
        // back to the error.
        IBirthdaysComponent.get().clearBirthdays()
        open()
        app.idleUntil { errorText()?.isShown == true }
    }

    /**
     * The greeting card the main menu's features root puts over the main menu, once the menu's own check shows it: a
     * card shown before that check could be closed before it, and the check's Disabled then followed the HideGreetingCard.
     */
    private inline fun <reified T : Fragment> cardOverMainMenu(): T {
        // The card is a child of the main menu under a fixed tag. If the fragment under that tag
        // is another type, the cast yields null and the wait times out.
        graph.launch()
        val menu = app.await<MainMenuFragment>()
        val card = { menu.childFragmentManager.findFragmentByTag(BIRTHDAY_GREETING_CARD_FRAGMENT_TAG) as? T }
        // Attached to the window means the card is actually over the menu, not just added.
        app.idleUntil { card()?.view?.isAttachedToWindow == true }
        return card()!!
    }

    @Test
    fun `on the user's birthday the portal's card shows once the portal gives it, its thanks reach the portal, and closing it keeps it closed today`() {
        signIn()
        birthdayToday()
        // Its event flow replays, so replayCache.last() is the latest state after each check.
        val handler = IBirthdaysComponent.get().featureHandler
        // Without the portal's card there is none to show.
        graph.offline = true
        // Collection starts before checkState, on Unconfined so it subscribes at once, and take(3)
        // ends it after three events.
        val offlineEvents = CoroutineScope(Dispatchers.Unconfined).async { handler.event.take(3).toList() }
        graph.run { handler.checkState() }
        app.idleUntil { offlineEvents.isCompleted }
        // Processing bracketed by Disabled: the check ran and found no portal card to show.
        assertEquals(listOf(IFeatureEvent.Disabled, IFeatureEvent.Processing, IFeatureEvent.Disabled), graph.run { offlineEvents.await() })
        graph.offline = false

        val card = cardOverMainMenu<WebViewGreetingCardFragment>()
        val webView = { (card.view as? ViewGroup)?.getChildAt(0) as? WebView }
        // Waits for the HTML the web view was given and returns it.
        val page = app.awaitPage(webView)
        assertTrue(page, page.contains("Happy birthday, Lena Learner!") && page.contains("Have a great year, Lena!") && page.contains("GreetingCardConnector"))

        // The form's relative action is resolved against the base URL the page was loaded with,
        // then posted the way the page's form would post it.
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val base = shadowOf(webView()!!).lastLoadDataWithBaseURL.baseUrl
        submit(java.net.URI(base).resolve(action).toString(), mapOf("message" to "Thank you all!"))
        // The first entry of the portal's thanks array holds the posted message.
        assertEquals("Thank you all!", birthdays { it.getAsJsonArray("thanks")[0].asJsonObject["message"].asString })

        // The page's close button, through the app's JavaScript interface.
        (shadowOf(webView()!!).getJavascriptInterface("androidNativeInterface") as WebViewGreetingCardFragment.GreetingCardJSInterface).close()
        app.idleUntil { handler.event.replayCache.last() == BirthdayFeatureEvent.HideGreetingCard }
        // Closing also reaches the notifications feature, which hides its birthday greeting.
        assertEquals(NotificationEvent.HideBirthdayGreeting, INotificationsComponent.get().pushHandler.event.replayCache.last())

        graph.run { handler.checkState() }
        // A fresh check after closing yields Disabled, so the card stays closed for the day.
        assertEquals(IFeatureEvent.Disabled, handler.event.replayCache.last())
    }

    @Test
    fun `the app's own card greets by first name, with no card on another day nor when the birthday push opened the app`() {
        signIn(customGreetingCard = false)
        val handler = IBirthdaysComponent.get().featureHandler
        graph.run { handler.checkState() }
        // Before the birthday is set, the check finds nothing to greet.
        assertEquals(IFeatureEvent.Disabled, handler.event.replayCache.last())

        birthdayToday()
        // Even on the birthday, a launch from the push gets no card.
        AppLaunchMethodProvider.method = LaunchMethod.PUSH
        graph.run { handler.checkState() }
        assertEquals(IFeatureEvent.Disabled, handler.event.replayCache.last())

        AppLaunchMethodProvider.method = LaunchMethod.LAUNCHER
        val card = cardOverMainMenu<GreetingCardFragment>()
        // The app's own card uses the first name only.
        app.idleUntil { card.view?.findViewById<TextView>(R.id.title)?.text == "Happy birthday, Lena!" }
        card.requireView().findViewById<View>(R.id.thanksButton).performClick()
        app.idleUntil { handler.event.replayCache.last() == BirthdayFeatureEvent.HideGreetingCard }
    }
}
