package com.torleno.islearn.feature_birthdays_impl

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.corefeature.AppLanguage
import com.torleno.islearn.corefeature.IAppLanguageProvider
import com.torleno.islearn.corefeature.IAppLaunchMethodProvider
import com.torleno.islearn.corefeature.LaunchMethod
import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.coreui.ui.fragments.InsetsProvider
import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_birthdays_impl.di.IBirthdaysComponent
import com.torleno.islearn.feature_birthdays_impl.di.IBirthdaysDependencies
import com.torleno.islearn.feature_birthdays_impl.navigation.BirthdaysScreen
import com.torleno.islearn.feature_birthdays_impl.navigation.IBirthdaysNavigator
import com.torleno.islearn.feature_birthdays_impl.presentation.feature.BirthdayFeatureEvent
import com.torleno.islearn.feature_birthdays_impl.ui.BirthdaysListFragment
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.GreetingCardFragment
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.webview.WebViewGreetingCardFragment
import com.torleno.islearn.feature_new_employees_api.IProfileFormPushFeatureHandler
import com.torleno.islearn.feature_notifications_new_impl.di.INotificationsComponent
import com.torleno.islearn.feature_notifications_new_impl.di.INotificationsDependencies
import com.torleno.islearn.feature_notifications_new_impl.presentation.feature.NotificationEvent
import com.torleno.islearn.feature_pulse.PeoplePortal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

/** PEOPLE-12, 13, 14: colleagues' birthdays, the unseen count of the menu's badge, and the user's greeting card. */
@RunWith(RobolectricTestRunner::class)
class BirthdaysTest {
    private val people = PeoplePortal(features(customGreetingCard = true))
    private val openedProfiles = mutableListOf<String>()
    private var launchMethod = LaunchMethod.LAUNCHER

    @After
    fun stop() = people.stop()

    private fun features(customGreetingCard: Boolean) =
        """{"isPublicProfileEnabled":true,"birthdaySettings":{"isCongratulationsEnabled":true,"isWidgetEnabled":true,"isCustomGreetingCardEnabled":$customGreetingCard}}"""

    /** The birthdays component as ModulesInitializer joins it, with the push part's handler that AppComponent gives it. */
    private fun init(): IBirthdaysComponent {
        // The greeting card's DataStore is one per process; each test is a new process.
        val delegate = Class.forName("com.torleno.islearn.feature_birthdays_impl.di.BirthdaysModuleKt")
            .getDeclaredField("birthdayDataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        INotificationsComponent.init(object : INotificationsDependencies {
            override val userProvider = people.app.userRepository
            override val profileFormPushFeatureHandler = people.app.recording<IProfileFormPushFeatureHandler>()
        })
        IBirthdaysComponent.init(object : IBirthdaysDependencies {
            override val applicationContext = people.context
            override val requestWrapper = people.requestWrapper
            override val coroutineContextProvider = people.coroutineContextProvider
            override val userProvider = people.app.userRepository
            override val boxStore = people.app.store
            override val emptyListImageFeatureToggle = people.emptyListImageFeatureToggle
            override val insetsProvider = InsetsProvider
            override val notificationFeatureHandler = INotificationsComponent.get().pushHandler
            override val appLaunchMethodProvider = object : IAppLaunchMethodProvider {
                override val method get() = launchMethod
            }
            override val featureNavigator = object : IBirthdaysNavigator {
                override fun back() = people.root.back()
                override fun openPublicProfile(employeeId: String) {
                    openedProfiles += employeeId
                }
            }
            override val analyticsLogger = people.app.logger
            override val appLanguageProvider = object : IAppLanguageProvider {
                override val currentLanguageFlow = MutableStateFlow(AppLanguage.DEFAULT)
            }
            override val httpClient = people.httpClient
            override val webviewInitializer = people.webviewInitializer
        })
        return IBirthdaysComponent.get()
    }

    /** The list of the tab the screen shows. */
    private fun list(): RecyclerView? = people.activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<BirthdaysListFragment>().firstOrNull { it.isResumed }?.view?.findViewById(R.id.recyclerView)

    /** Reads the portal's birthdays, under the lock its requests take. */
    private fun <T> birthdays(read: (JsonObject) -> T): T = synchronized(people.app.server.portal) {
        read(people.app.server.portal.data.getAsJsonObject("community").getAsJsonObject("birthdays"))
    }

    /** The rows of the tab the screen shows, as their texts. */
    private fun rows(): List<String> {
        val list = list() ?: return emptyList()
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (row as? TextView)?.text?.toString() ?: row.findViewById<TextView>(R.id.name).text.toString()
        }
    }

    @Test
    fun `the upcoming tab lists today's birthday person first, the past tab the recent ones, and a person opens their profile`() {
        init()
        people.root.open(BirthdaysScreen(hasBackButton = true))
        people.idleUntil { rows().size == 4 }
        val today = LocalDate.now().let { "${it.dayOfMonth} ${it.month.getDisplayName(org.threeten.bp.format.TextStyle.FULL, java.util.Locale.getDefault())}" }
        assertEquals(listOf("Today, $today", "Olga Owens", "Soon", "Sam Supervisor"), rows())

        people.activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        people.idleUntil { rows() == listOf("Nina Novak") }

        people.activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        people.idleUntil { rows().size == 4 }
        val olga = list()!!.getChildAt(1)
        assertEquals(View.VISIBLE, olga.findViewById<View>(R.id.birthdayIndicator).visibility)
        olga.performClick()
        people.idle()
        assertEquals(listOf("e41d7a03-olga"), openedProfiles)
    }

    @Test
    fun `the menu's count is the portal's unseen birthdays, and what the user saw on the screen leaves it`() {
        val unread = init().unreadCountProvider
        runBlocking { unread.update() }
        assertEquals(3, unread.unreadCount.value)

        people.root.open(BirthdaysScreen(hasBackButton = true))
        people.idleUntil { rows().size == 4 }
        people.back()
        people.idleUntil { unread.unreadCount.value == 1 }
        // The portal got the marks: a new count from it agrees.
        people.idleUntil { birthdays { it.getAsJsonArray("viewed").size() } == 2 }
        runBlocking { unread.update() }
        assertEquals(1, unread.unreadCount.value)
    }

    @Test
    fun `offline with nothing stored the screen says so and tries again, offline later the stored birthdays stay, and another user's sign-in forgets them`() {
        init()
        people.app.offline = true
        people.root.open(BirthdaysScreen(hasBackButton = true))
        val errorText = { people.activity.findViewById<TextView>(UiKitR.id.errorText) }
        people.idleUntil { errorText()?.isShown == true }
        assertEquals("No internet connection", errorText().text.toString())

        people.app.offline = false
        people.activity.findViewById<View>(UiKitR.id.tryAgainButton).performClick()
        people.idleUntil { rows().size == 4 }

        people.back()
        people.app.offline = true
        people.root.open(BirthdaysScreen(hasBackButton = true))
        people.idleUntil { rows().size == 4 }
        assertEquals(View.GONE, people.activity.findViewById<View>(R.id.layError).visibility)

        // Another user's sign-in forgets them.
        people.back()
        IBirthdaysComponent.get().clearBirthdays()
        people.root.open(BirthdaysScreen(hasBackButton = true))
        people.idleUntil { errorText()?.isShown == true }
    }

    private fun userWithBirthdayToday() {
        people.app.user = people.app.user.copy(
            fields = listOf(UserField.Readable("Birthday", "${LocalDate.now().withYear(1994)}T00:00:00+0000", UserFieldType.Birthdate))
        )
    }

    /** Puts the card over the activity, as the main menu's features root does. */
    private fun show(fragment: androidx.fragment.app.Fragment) {
        people.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "card").commitNow()
    }

    @Test
    fun `on the user's birthday the portal's card shows once the portal gives it, its thanks reach the portal, and closing it keeps it closed today`() {
        userWithBirthdayToday()
        val component = init()
        val handler = component.featureHandler
        // Without the portal's card there is none to show.
        people.app.offline = true
        val offlineEvents = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).async { handler.event.take(3).toList() }
        runBlocking { handler.checkState() }
        val events = runBlocking { kotlinx.coroutines.withTimeout(5_000) { offlineEvents.await() } }
        assertEquals(listOf(IFeatureEvent.Disabled, IFeatureEvent.Processing, IFeatureEvent.Disabled), events)
        people.app.offline = false
        runBlocking { handler.checkState() }
        people.idleUntil { handler.event.replayCache.last() == BirthdayFeatureEvent.ShowGreetingCard }

        val card = component.greetingCardFragmentProvider.provide() as WebViewGreetingCardFragment
        show(card)
        val webView = { (card.view as? ViewGroup)?.getChildAt(0) as? WebView }
        val page = people.awaitPage(webView)
        assertTrue(page, page.contains("Happy birthday, Lena Learner!") && page.contains("Have a great year, Lena!") && page.contains("GreetingCardConnector"))

        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val base = shadowOf(webView()!!).lastLoadDataWithBaseURL.baseUrl
        people.submit(java.net.URI(base).resolve(action).toString(), mapOf("message" to "Thank you all!"))
        assertEquals("Thank you all!", birthdays { it.getAsJsonArray("thanks")[0].asJsonObject["message"].asString })

        // The page's close button, through the app's JavaScript interface.
        (shadowOf(webView()!!).getJavascriptInterface("androidNativeInterface") as WebViewGreetingCardFragment.GreetingCardJSInterface).close()
        people.idleUntil { handler.event.replayCache.last() == BirthdayFeatureEvent.HideGreetingCard }
        assertEquals(NotificationEvent.HideBirthdayGreeting, INotificationsComponent.get().pushHandler.event.replayCache.last())

        runBlocking { handler.checkState() }
        assertEquals(IFeatureEvent.Disabled, handler.event.replayCache.last())
    }

    @Test
    fun `the app's own card greets by first name, with no card on another day nor when the birthday push opened the app`() {
        people.app.user = people.app.user.copy(features = Gson().fromJson(features(customGreetingCard = false), Features::class.java))
        val handler = init().featureHandler
        runBlocking { handler.checkState() }
        assertEquals(IFeatureEvent.Disabled, handler.event.replayCache.last())

        userWithBirthdayToday()
        launchMethod = LaunchMethod.PUSH
        runBlocking { handler.checkState() }
        assertEquals(IFeatureEvent.Disabled, handler.event.replayCache.last())

        launchMethod = LaunchMethod.LAUNCHER
        runBlocking { handler.checkState() }
        people.idleUntil { handler.event.replayCache.last() == BirthdayFeatureEvent.ShowGreetingCard }
        val card = IBirthdaysComponent.get().greetingCardFragmentProvider.provide() as GreetingCardFragment
        show(card)
        people.idleUntil { card.view?.findViewById<TextView>(R.id.title)?.text == "Happy birthday, Lena!" }
        card.requireView().findViewById<View>(R.id.thanksButton).performClick()
        people.idleUntil { handler.event.replayCache.last() == BirthdayFeatureEvent.HideGreetingCard }
    }
}
