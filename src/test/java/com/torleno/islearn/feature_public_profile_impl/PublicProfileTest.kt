package com.torleno.islearn.feature_public_profile_impl

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.feature_profile_impl.AccountParts
import com.torleno.islearn.feature_public_profile_impl.navigation.PublicProfileScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.torleno.islearn.core_ui_kit.R as UiKitR

/**
 * ACCOUNT-20: a colleague's public profile as other screens open it (PublicProfileScreen), through
 * the public profile's component against the portal's cards and org chart.
 */
@RunWith(RobolectricTestRunner::class)
class PublicProfileTest {
    private val parts = AccountParts()
    private val portal = parts.portal

    @After
    fun stop() = parts.stop()

    private val supervisor = "5b7f9c2e-supervisor"

    @Test
    fun `a colleague's card shows the portal's fields, and leads to a call, the department, the chat and the award`() {
        portal.signIn()
        parts.open(PublicProfileScreen(supervisor, isFromOrgChart = false))
        parts.idleUntil { "Sam Supervisor" in parts.composeTexts() }
        val texts = parts.composeTexts()
        listOf("Head of learning", "+79004445566", "Ask me about the learning plan.", "Mentor of the year", "Learning and development")
            .forEach { assertTrue("$it in $texts", it in texts) }
        assertTrue(texts.any { it.startsWith("On a business trip") })
        parts.clickCompose("+79004445566")
        val dial = shadowOf(parts.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+79004445566", dial.action to dial.dataString)

        parts.clickCompose("Message")
        parts.clickCompose("Mentor of the year")
        assertEquals(listOf("openDirectChat" to listOf(supervisor), "openAward" to listOf("award-mentor", supervisor)), parts.opened)

        parts.clickCompose("Learning and development")
        // The department's own people first; its child department's in their own tab.
        parts.idleUntil { parts.viewOrNull<RecyclerView>(R.id.container)?.let(::names) == listOf("Sam Supervisor") }
        assertEquals("2", parts.view<TextView>(R.id.employeeCount).text.toString())
        assertEquals("1", parts.view<TextView>(R.id.childTabCount).text.toString())
        parts.click(R.id.childEmployeeCountTab)
        parts.idleUntil { names(parts.view(R.id.container)) == listOf("Lena Learner") }
        parts.click(R.id.openListViewButton)
        assertEquals("openOrgChartList" to listOf("dep-learning", listOf("dep-content"), true), parts.opened.last())
        parts.click(R.id.openOrgChartButton)
        assertEquals("openOrgChartDiagram" to listOf("dep-learning"), parts.opened.last())

        // Back returns to the employee's card.
        parts.activity.onBackPressedDispatcher.onBackPressed()
        parts.idleUntil { "Head of learning" in parts.composeTexts() }
    }

    @Test
    fun `the own card opens its editing, and a hidden leave status stays hidden`() {
        portal.signIn()
        parts.open(PublicProfileScreen("8d1e0b4a-learner", isFromOrgChart = false))
        parts.idleUntil { "Lena Learner" in parts.composeTexts() }
        val menu = parts.view<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.editProfile).isVisible)
        assertFalse(menu.findItem(R.id.sendReport).isVisible)
        assertFalse(parts.composeTexts().any { it.startsWith("On vacation") })
        assertFalse("Message" in parts.composeTexts())
        parts.menuAction(R.id.editProfile)
        assertEquals("openPersonalInfo" to listOf(true), parts.opened.last())
    }

    @Test
    fun `a department that failed to load offline, and its employees' next page, are tried again`() {
        portal.signIn()
        // Fifty more people in the department: its list comes in two pages.
        portal.addColleagues(50, "dep-learning")
        parts.open(PublicProfileScreen(supervisor, isFromOrgChart = false))
        parts.idleUntil { "Learning and development" in parts.composeTexts() }
        portal.offline = true
        parts.clickCompose("Learning and development")
        parts.idleUntil { parts.viewOrNull<View>(UiKitR.id.tryAgainButton)?.isShown == true }
        assertTrue(parts.shows("No internet connection"))

        portal.offline = false
        parts.click(UiKitR.id.tryAgainButton)
        // The header and the first page.
        val list = { parts.view<RecyclerView>(R.id.container) }
        parts.idleUntil { parts.viewOrNull<View>(R.id.container)?.isShown == true && list().adapter?.itemCount == 51 }
        assertEquals("Learning and development", parts.view<TextView>(R.id.title).text.toString())

        portal.offline = true
        list().scrollToPosition(50)
        // The failed page's row, with its retry, under the list.
        parts.idleUntil { list().adapter?.itemCount == 52 }
        list().scrollToPosition(51)
        parts.idleUntil { parts.viewOrNull<View>(UiKitR.id.retry)?.isShown == true }
        portal.offline = false
        parts.click(UiKitR.id.retry)
        parts.idleUntil { list().adapter?.itemCount == 52 && parts.viewOrNull<View>(UiKitR.id.retry) == null }
    }

    /** The employees' rows the list shows, scrolled to its end below the department's header. */
    private fun names(list: RecyclerView): List<String> {
        list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) }
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>().filter(View::isShown).map { it.text.toString() }
    }
}
