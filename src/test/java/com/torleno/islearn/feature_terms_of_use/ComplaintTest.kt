package com.torleno.islearn.feature_terms_of_use

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coreobjectbox.db.termsOfUse.DbComplaint
import com.torleno.islearn.feature_profile_impl.screens
import com.torleno.islearn.feature_public_profile_impl.navigation.EmployeeAvatarScreen
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeAvatarFragment
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.feature_public_profile_impl.R as PublicProfileR

/**
 * Complaints about what colleagues show, from the public profile's screens, through the app: one made
 * offline is kept on the device and sent by the app once it is online; one about content, as other parts open it; the
 * report about a profile reaches the portal's complaints.
 */
internal class ComplaintTest : AppTest() {
    private val parts = graph.screens()
    private val server = graph.server
    private val complaints get() = synchronized(server.portal) { server.portal.data.getAsJsonArray("complaints").map { it.asJsonObject } }

    private val stored get() = graph.component.boxStore.boxFor(DbComplaint::class.java)

    private val supervisor = "5b7f9c2e-supervisor"

    init {
        graph.signIn()
        graph.launch()
    }

    @Test
    fun `a complaint about an avatar, made offline, is sent once the device is online`() {
        graph.component.navigator.openScreen(EmployeeAvatarScreen(supervisor, "Sam", "https://${server.domain}/avatars/none.png"))
        graph.app.await<EmployeeAvatarFragment>()
        parts.menuAction(PublicProfileR.id.menu_avatar)
        parts.idleUntil { parts.viewOrNull<View>(R.id.spamLayout) != null }

        graph.offline = true
        parts.click(R.id.spamLayout)
        parts.menuAction(UiKitR.id.send)
        // Sent, as far as the user can tell: the complaint screen closes.
        parts.idleUntil { parts.viewOrNull<View>(R.id.spamLayout) == null }
        // Kept on the device, not on the portal.
        assertTrue(complaints.isEmpty())
        assertEquals(1, stored.count())

        // Back online, the app's network observer has the complaints' sender send it.
        graph.offline = false
        // Delivered, then cleared from the device, so nothing is sent twice.
        parts.idleUntil { stored.isEmpty && complaints.isNotEmpty() }
        val complaint = complaints.single()
        assertEquals(supervisor, complaint.getAsJsonObject("avatar")["user_id"].asString)
        assertEquals("spam", complaint["type"].asString)
        assertEquals(101, complaint["from"].asInt)
    }

    @Test
    fun `a complaint about a course review, opened as the reviews open it, reaches the portal with the review`() {
        ITermsOfUseComponent.get().openComplaintCreationUseCase(ComplaintSource.Content.Review("rv-1001-mark"))
        parts.idleUntil { parts.viewOrNull<View>(R.id.deceptionLayout) != null }
        // A review's complaint takes no note.
        assertFalse(parts.view<EditText>(R.id.complaintExtraInfo).isShown)
        parts.click(R.id.deceptionLayout)
        parts.menuAction(UiKitR.id.send)
        parts.idleUntil { complaints.isNotEmpty() }
        assertEquals("rv-1001-mark", complaints.single().getAsJsonObject("review")["uid"].asString)
        assertEquals("deception", complaints.single()["type"].asString)
    }

    @Test
    fun `the report about a profile from its menu reaches the portal`() {
        graph.component.navigator.openPublicProfile(supervisor)
        parts.idleUntil { "Sam Supervisor" in parts.composeTexts() }
        parts.menuAction(PublicProfileR.id.sendReport)
        parts.idleUntil { parts.viewOrNull<EditText>(R.id.complaintExtraInfo) != null }
        // Spaces alone are no note to send.
        parts.type(R.id.complaintExtraInfo, "  ")
        assertFalse(parts.view<Toolbar>(R.id.toolbar).menu.findItem(UiKitR.id.send).isEnabled)
        parts.type(R.id.complaintExtraInfo, "The phone is not his")
        parts.menuAction(UiKitR.id.send)
        parts.idleUntil { complaints.isNotEmpty() }
        assertEquals("The phone is not his", complaints.single().getAsJsonObject("public_profile")["description"].asString)
        parts.idleUntil { stored.isEmpty }
    }
}
