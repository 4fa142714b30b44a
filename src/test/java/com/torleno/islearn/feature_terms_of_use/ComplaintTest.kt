package com.torleno.islearn.feature_terms_of_use

import android.widget.EditText
import com.torleno.islearn.coreobjectbox.db.termsOfUse.DbComplaint
import com.torleno.islearn.coreremote.consts.ConnectionType
import com.torleno.islearn.feature_profile_impl.AccountParts
import com.torleno.islearn.feature_public_profile_impl.navigation.EmployeeAvatarScreen
import com.torleno.islearn.feature_public_profile_impl.navigation.PublicProfileScreen
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.feature_public_profile_impl.R as PublicProfileR

/**
 * ACCOUNT-22: complaints about what colleagues show, from the public profile's screens: one made
 * offline is kept on the device and sent once it is online; one about content, as other parts open
 * it; the report about a profile reaches the portal's complaints.
 */
@RunWith(RobolectricTestRunner::class)
class ComplaintTest {
    private val parts = AccountParts()
    private val portal = parts.portal
    private val complaints get() = portal.server.portal.data.getAsJsonArray("complaints").map { it.asJsonObject }

    @After
    fun stop() = parts.stop()

    private val stored get() = portal.store.boxFor(DbComplaint::class.java)

    private val supervisor = "5b7f9c2e-supervisor"

    @Test
    fun `a complaint about an avatar, made offline, is sent once the device is online`() {
        portal.signIn()
        parts.open(EmployeeAvatarScreen(supervisor, "Sam", "https://${portal.server.domain}/avatars/none.png"))
        parts.menuAction(PublicProfileR.id.menu_avatar)
        parts.idleUntil { parts.viewOrNull<android.view.View>(R.id.spamLayout) != null }

        portal.offline = true
        parts.click(R.id.spamLayout)
        parts.menuAction(UiKitR.id.send)
        // Sent, as far as the user can tell: the complaint screen closes.
        parts.idleUntil { parts.viewOrNull<android.view.View>(R.id.spamLayout) == null }
        // Kept on the device, not on the portal.
        assertTrue(complaints.isEmpty())
        assertEquals(1, stored.count())

        portal.offline = false
        ITermsOfUseComponent.get().complaintAutoSender.update(null, ConnectionType.WIFI)
        // Delivered, then cleared from the device, so nothing is sent twice.
        parts.idleUntil { stored.isEmpty }
        val complaint = complaints.single()
        assertEquals(supervisor, complaint.getAsJsonObject("avatar")["user_id"].asString)
        assertEquals("spam", complaint["type"].asString)
        assertEquals(101, complaint["from"].asInt)
    }

    @Test
    fun `a complaint about a course review, opened as the reviews open it, reaches the portal with the review`() {
        portal.signIn()
        ITermsOfUseComponent.get().openComplaintCreationUseCase(ComplaintSource.Content.Review("rv-1001-mark"))
        parts.idleUntil { parts.viewOrNull<android.view.View>(R.id.deceptionLayout) != null }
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
        portal.signIn()
        parts.open(PublicProfileScreen(supervisor, isFromOrgChart = false))
        parts.idleUntil { "Sam Supervisor" in parts.composeTexts() }
        parts.menuAction(PublicProfileR.id.sendReport)
        parts.idleUntil { parts.viewOrNull<EditText>(R.id.complaintExtraInfo) != null }
        parts.type(R.id.complaintExtraInfo, "The phone is not his")
        parts.menuAction(UiKitR.id.send)
        parts.idleUntil { complaints.isNotEmpty() }
        assertEquals("The phone is not his", complaints.single().getAsJsonObject("public_profile")["description"].asString)
        parts.idleUntil { stored.isEmpty }
    }
}
