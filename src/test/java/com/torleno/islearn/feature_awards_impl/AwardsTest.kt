/*
 * Tests the awards feature through the running app. Each test instance signs in on construction,
 * then launches once and keeps that run so the activity can be recreated. Screens opened by the
 * navigator or by push and link handlers are awaited by fragment type, their WebView pages are
 * read, and the page's JavaScript bridge is called directly as the page's script would call it.
 * The employee sheet is drawn with Compose in a window of its own, so its texts are gathered from
 * every window root. stop destroys the WebViews held for the two view model classes before the
 * base class stops.
 */
package com.torleno.islearn.feature_awards_impl

import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_awards_impl.di.AwardsApiModule
import com.torleno.islearn.feature_awards_impl.navigation.AwardedEmployeeScreen
import com.torleno.islearn.feature_awards_impl.navigation.AwardsListScreen
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType
import com.torleno.islearn.feature_awards_impl.presentation.award.AwardViewModel
import com.torleno.islearn.feature_awards_impl.presentation.awardsList.AwardsListViewModel
import com.torleno.islearn.feature_awards_impl.ui.AwardFragment
import com.torleno.islearn.feature_awards_impl.ui.AwardsJSInterface
import com.torleno.islearn.feature_awards_impl.ui.AwardsListFragment
import com.torleno.islearn.feature_awards_impl.ui.awardedEmployee.AwardedEmployeeFragment
import com.torleno.islearn.feature_pulse.awaitPage
import com.torleno.islearn.utils.clickCompose
import com.torleno.islearn.utils.composeTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The awards pages, the awarded employee's sheet, award pushes and links, the award images; through the app. */
internal class AwardsTest : AppTest() {
    private val app = graph.app
    /**
     * The !! throws if the user has no uid, so this is read only after the sign-in below.
     */
    private val learnerUid get() = graph.component.userProvider.user.uid!!.value

    /**
     * Initializers run in declaration order, so sign-in happens before the launch that follows.
     */
    init {
        graph.signIn()
    }

    /**
     * The launched run is kept so a test can recreate its activity.
     */
    private val run = graph.launch()

    /** The awards pages' WebViews live as long as their view models, kept by the process: a test's go with it. */
    override fun stop() {
        // Each stored WebView is removed under its view model class's toString, the same key form
        // used for both classes.
        listOf(AwardsListViewModel::class, AwardViewModel::class).forEach { WebViewStorage.destroy(it.toString()) }
        super.stop()
    }

    /**
     * The fragment type comes from the expected return type, and the call waits until a fragment
     * of that type is shown.
     */
    private inline fun <reified T : Fragment> awaitShown(): T = app.await()

    private fun back() {
        graph.component.navigator.back()
        // Waits until the shown fragment has a view again, so the next lookup does not find an
        // empty screen.
        app.idleUntil { app.shown()?.view != null }
    }

    /** The screen's WebView, which it puts behind its stub while it is started. */
    private fun webView(fragment: Fragment) = { (fragment.view as? ViewGroup)?.getChildAt(0) as? WebView }

    /**
     * The !! fails until the WebView is the fragment view's first child.
     */
    private fun Fragment.js() = shadowOf(webView(this)()!!).getJavascriptInterface("androidNativeInterface") as AwardsJSInterface

    /** What the awarded employee's sheet, in its own window, shows. */
    private fun sheetTexts() = windowRoots().flatMap { it.composeTexts() }

    @Test
    fun `the awards page comes from the portal, an award on it opens the award's page, and an employee there the sheet about them`() {
        graph.component.navigator.openScreen(AwardsListScreen)
        val list = awaitShown<AwardsListFragment>()
        val page = app.awaitPage(webView(list))
        // The page must list the award with its count and ask for a back button; the page text is
        // passed as the failure message.
        assertTrue(page, page.contains("Employee of the year</a> (2 awarded)") && page.contains("hasBackButton: true"))
        // Waits for the list's view model to report content before the bridge is used.
        app.idleUntil { list.mViewModel.state.value.screenType == ScreenType.CONTENT }

        list.js().onOpenAward("aw-year")
        val award = awaitShown<AwardFragment>()
        val awardPage = app.awaitPage(webView(award))
        assertTrue(awardPage, awardPage.contains("For the best work of the year") && awardPage.contains("Mark Mover"))

        // Passes the employee's uid and the award's id, as a tap on the employee in the page
        // would.
        award.js().onOpenEmployee("b27c5e19-mark", "aw-year")
        awaitShown<AwardedEmployeeFragment>()
        app.idleUntil { "Mark Mover" in sheetTexts() }
        assertTrue(sheetTexts().toString(), sheetTexts().containsAll(listOf("Mark Mover", "Operator", "Cool!")))

        // Back from the award page closes the sheet and leaves the award's page shown.
        award.js().onBack()
        app.idleUntil { app.shown() is AwardFragment }
    }

    @Test
    fun `the awards pages, turned or made again after the process ended, open again a page whose web session ended, open an award and go back`() {
        graph.component.navigator.openScreen(AwardsListScreen)
        app.awaitPage(webView(awaitShown<AwardsListFragment>()))
        run.recreate()
        val view = webView(awaitShown<AwardsListFragment>())()!!
        // The last loaded page is kept by reference for the identity check below.
        val shown = shadowOf(view).lastLoadDataWithBaseURL
        // The page's web session is over: it is sent to the portal's sign-in page, and the screen opens it again.
        shadowOf(view).webViewClient.onPageStarted(view, "${graph.server.url}/login", null)
        // Uses !== so that a reload counts even when it loads equal text.
        app.idleUntil { shadowOf(view).lastLoadDataWithBaseURL !== shown }

        // The list and then the award page must both load again after restore, and the bridge
        // still opens and leaves the award.
        app.restore()
        val list = awaitShown<AwardsListFragment>()
        app.awaitPage(webView(list))
        list.js().onOpenAward("aw-year")
        app.awaitPage(webView(awaitShown<AwardFragment>()))
        app.restore()
        val award = awaitShown<AwardFragment>()
        val page = app.awaitPage(webView(award))
        assertTrue(page, page.contains("For the best work of the year"))
        award.js().onBack()
        awaitShown<AwardsListFragment>()
    }

    @Test
    fun `the sheet shows the award with its congratulation and closes with its button, and an award the employee lacks is a server error`() {
        // The learner's own award, opened as the sheet not about another employee.
        graph.component.navigator.openScreen(AwardedEmployeeScreen("aw-year", learnerUid, aboutEmployee = false))
        val sheet = awaitShown<AwardedEmployeeFragment>()
        app.idleUntil { "Employee of the year" in sheetTexts() }
        assertTrue(sheetTexts().toString(), sheetTexts().containsAll(listOf("Lena Learner", "For the best work of the year", "For building the safety course everyone took")))
        // Picks the latest window whose Compose texts include "Cool!", which is the sheet's, and
        // clicks that button.
        windowRoots().last { "Cool!" in it.composeTexts() }.clickCompose("Cool!")
        app.idleUntil { app.shown() != sheet }

        // The learner has no such award, so the sheet is expected to show "Server error".
        graph.component.navigator.openScreen(AwardedEmployeeScreen("aw-mentor", learnerUid, aboutEmployee = false))
        awaitShown<AwardedEmployeeFragment>()
        app.idleUntil { "Server error" in sheetTexts() }
    }

    @Test
    fun `an award push opens the awards, the award and the employee sheet in turn, a link the user's own award, and nothing opens where the awards are hidden`() {
        val push = AwardsApiModule().getAwardsPushHandler()
        // One push puts three screens on top of each other, and the two backs below walk through
        // them.
        push.handle("b27c5e19-mark", "aw-year")
        awaitShown<AwardedEmployeeFragment>()
        back()
        awaitShown<AwardFragment>()
        back()
        awaitShown<AwardsListFragment>()

        val link = AwardsApiModule().getAwardsLinkHandler()
        link.handle("aw-year", false)
        app.idleUntil { "For building the safety course everyone took" in sheetTexts() }
        back()
        awaitShown<AwardFragment>()

        // The account's awards go off, as the account's next update brings them: the main menu has no awards to open.
        val user = graph.component.userProvider.user
        // Turns the awards feature off in the saved user, as the account's next update would.
        ILoginComponent.get().userRepository.saveUser(user.copy(features = user.features.copy(isAwardsEnabled = false)))
        link.handle("aw-year", true)
        app.idleUntil { app.shown() is AwardFragment }
        // The same link, now with true as its second argument, leaves the award page shown and
        // opens no sheet.
        assertTrue(app.current!!.supportFragmentManager.fragments.none { it is AwardedEmployeeFragment })
    }

    @Test
    fun `the award images come from the portal manifest at start, and an award image of its own wins`() {
        val mapper = AwardsApiModule().getAwardImageUrlMapper()
        // The mapper gives null until the image list has loaded at start, so the test waits for a
        // first result.
        app.idleUntil { mapper.map("cup", null) != null }
        assertEquals("${graph.server.url}/files/awards/images/cup.png", mapper.map("cup", null))
        // An award's own image address is returned as given, whatever the name.
        assertEquals("https://example.com/own.png", mapper.map("cup", "https://example.com/own.png"))
        // A name missing from the list maps to null.
        assertNull(mapper.map("unknown", null))
    }
}
