package com.torleno.islearn.feature_awards_impl

import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.torleno.islearn.feature_awards_impl.di.AwardsApiModule
import com.torleno.islearn.feature_awards_impl.navigation.AwardedEmployeeScreen
import com.torleno.islearn.feature_awards_impl.navigation.AwardsListScreen
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType
import com.torleno.islearn.feature_awards_impl.ui.AwardFragment
import com.torleno.islearn.feature_awards_impl.ui.AwardsJSInterface
import com.torleno.islearn.feature_awards_impl.ui.AwardsListFragment
import com.torleno.islearn.feature_awards_impl.ui.awardedEmployee.AwardedEmployeeFragment
import com.torleno.islearn.feature_pulse.PeoplePortal
import com.torleno.islearn.utils.clickCompose
import com.torleno.islearn.utils.composeTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PEOPLE-6, 7, 8, 10, 11: the awards pages, the awarded employee's sheet, award pushes and links, the award images. */
@RunWith(RobolectricTestRunner::class)
class AwardsTest {
    private val people = PeoplePortal("""{"isAwardsEnabled":true}""")
    private val awards = AwardsApp(
        people.context, people.app.userRepository, people.app.store, people.app.logger, people.app.networkState,
        people.navigator, people.webviewInitializer,
    )
    private val learnerUid get() = people.app.user.uid!!.value

    @After
    fun stop() {
        awards.stop()
        people.stop()
    }

    /** The screen's WebView, which it puts behind its stub while it is started. */
    private fun webView(fragment: Fragment) = { (fragment.view as? ViewGroup)?.getChildAt(0) as? WebView }

    private fun Fragment.js() = shadowOf(webView(this)()!!).getJavascriptInterface("androidNativeInterface") as AwardsJSInterface

    /** What the awarded employee's sheet, in its own window, shows. */
    private fun sheetTexts() = windowRoots().flatMap { it.composeTexts() }

    @Test
    fun `the awards page comes from the portal, an award on it opens the award's page, and an employee there the sheet about them`() {
        awards.init()
        people.root.open(AwardsListScreen)
        val list = people.awaitShown<AwardsListFragment>()
        val page = people.awaitPage(webView(list))
        assertTrue(page, page.contains("Employee of the year</a> (2 awarded)") && page.contains("hasBackButton: true"))
        people.idleUntil { list.mViewModel.state.value.screenType == ScreenType.CONTENT }

        list.js().onOpenAward("aw-year")
        val award = people.awaitShown<AwardFragment>()
        val awardPage = people.awaitPage(webView(award))
        assertTrue(awardPage, awardPage.contains("For the best work of the year") && awardPage.contains("Mark Mover"))

        award.js().onOpenEmployee("b27c5e19-mark", "aw-year")
        people.awaitShown<AwardedEmployeeFragment>()
        people.idleUntil { "Mark Mover" in sheetTexts() }
        assertTrue(sheetTexts().toString(), sheetTexts().containsAll(listOf("Mark Mover", "Operator", "Cool!")))

        award.js().onBack()
        people.idleUntil { people.shown() is AwardFragment }
    }

    @Test
    fun `the sheet shows the award with its congratulation and closes with its button, and an award the employee lacks is a server error`() {
        awards.init()
        people.root.open(AwardedEmployeeScreen("aw-year", learnerUid, aboutEmployee = false))
        val sheet = people.awaitShown<AwardedEmployeeFragment>()
        people.idleUntil { "Employee of the year" in sheetTexts() }
        assertTrue(sheetTexts().toString(), sheetTexts().containsAll(listOf("Lena Learner", "For the best work of the year", "For building the safety course everyone took")))
        windowRoots().last().clickCompose("Cool!")
        people.idleUntil { people.shown() != sheet }

        people.root.open(AwardedEmployeeScreen("aw-mentor", learnerUid, aboutEmployee = false))
        people.awaitShown<AwardedEmployeeFragment>()
        people.idleUntil { "Server error" in sheetTexts() }
    }

    @Test
    fun `an award push opens the awards, the award and the employee sheet in turn, a link the user's own award, and nothing opens where the awards are hidden`() {
        awards.init()
        val push = AwardsApiModule().getAwardsPushHandler()
        push.handle("b27c5e19-mark", "aw-year")
        people.awaitShown<AwardedEmployeeFragment>()
        assertEquals(listOf(true), awards.menu)
        people.back()
        people.awaitShown<AwardFragment>()
        people.back()
        people.awaitShown<AwardsListFragment>()

        val link = AwardsApiModule().getAwardsLinkHandler()
        link.handle("aw-year", false)
        people.idleUntil { "For building the safety course everyone took" in sheetTexts() }
        assertEquals(listOf(true, false), awards.menu)
        people.back()
        people.awaitShown<AwardFragment>()

        awards.awardsShown = false
        link.handle("aw-year", true)
        assertEquals(listOf(true, false, true), awards.menu)
        assertTrue(people.shown() is AwardFragment)
    }

    @Test
    fun `the award images come from the portal manifest at start, and an award image of its own wins`() {
        awards.init()
        val mapper = AwardsApiModule().getAwardImageUrlMapper()
        people.idleUntil { mapper.map("cup", null) != null }
        assertEquals("${people.app.server.url}/files/awards/images/cup.png", mapper.map("cup", null))
        assertEquals("https://example.com/own.png", mapper.map("cup", "https://example.com/own.png"))
        assertNull(mapper.map("unknown", null))
    }
}
