package com.torleno.islearn.feature_profile_impl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torleno.islearn.achievements.domain.certificates.CertificatePreview
import com.torleno.islearn.achievements.domain.certificates.CertificatesPreviewState
import com.torleno.islearn.achievements.domain.leaderboard.LeaderboardPreviewState
import com.torleno.islearn.achievements.domain.leaderboard.UserRankState
import com.torleno.islearn.achievements.domain.points.PointsPreviewState
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_profile_impl.navigation.ProfileScreen
import com.torleno.islearn.feature_review_app_api.Source
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.torleno.islearn.feature_avatar_change_impl.R as AvatarR
import com.torleno.islearn.achievements_ui.R as AchievementsUiR

/**
 * ACCOUNT-15: the own profile, through the profile's component: the portal's name, read again when
 * it opens, the achievements' previews (as the achievements part gives them), a certificate
 * opened, the settings and the own card; the avatar changed from it.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val parts = AccountParts()
    private val portal = parts.portal
    private val learnerUid = "8d1e0b4a-learner"

    @After
    fun stop() = parts.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun `the profile shows the portal's name and the achievements, opens a certificate, the settings (with a policy to accept) and the own card`() {
        portal.signIn()
        // Renamed on the portal since the sign-in, and a new policy to accept: the profile reads the user again when it opens.
        portal.server.portal.users[0].getAsJsonObject("profile").apply {
            addProperty("name", "Lena Lerner-Smith")
            addProperty("securityPolicyAccepted", false)
        }
        parts.points.value = PointsPreviewState.ShowPoints(120) {}
        parts.leaderboard.value = LeaderboardPreviewState.Leaderboard(
            listOf(UserRankState(1, "Sam Supervisor", null, 300, 4, false), UserRankState(2, "Lena Lerner-Smith", null, 120, 2, true))
        ) {}
        parts.certificates.value = CertificatesPreviewState.ShowCertificates(
            listOf(CertificatePreview(7, null, null, "Onboarding", isOverdue = false)),
            othersCount = 0,
            onOpenCertificate = { id, dueDate, title -> parts.certificatesPreview.onCertificateClickListener(id, dueDate, title) },
            onShowMoreListener = {},
        )

        parts.open(ProfileScreen)
        parts.idleUntil { parts.view<TextView>(R.id.userName).text == "Lena Lerner-Smith" }
        assertEquals("learner@portal.test", parts.view<TextView>(R.id.userEmail).text)
        assertTrue(texts(parts.view(R.id.pointsPreview)).any { "120" in it })
        assertTrue("Sam Supervisor" in texts(parts.view(R.id.rankPreview)))
        // The achievements were refreshed with the profile; the user's second place may bring the
        // app's rating request.
        assertTrue("refreshAchievements" to listOf(learnerUid) in parts.opened)
        assertEquals(listOf<Source>(Source.Profile(2)), parts.reviewAppChecks)

        // The certificate's row, as the achievements part draws it.
        parts.idleUntil { viewWithText(parts.view(R.id.certificatesPreview), "Onboarding") != null }
        var row = viewWithText(parts.view(R.id.certificatesPreview), "Onboarding")
        while (row != null && row.findViewById<View>(AchievementsUiR.id.clickableArea) == null) row = row.parent as? View
        checkNotNull(row).findViewById<View>(AchievementsUiR.id.clickableArea).performClick()
        parts.idleUntil { "openFile" to listOf("/certificates/7.pdf") in parts.opened }
        assertTrue("viewedCertificate" to listOf(7L) in parts.opened)
        parts.idleUntil { Source.Certificates in parts.reviewAppChecks }

        parts.menuAction(R.id.open_settings)
        assertEquals(listOf("openSettings", "openPrivacyPolicy"), parts.opened.map { it.first }.filter { it.startsWith("openSettings") || it.startsWith("openPrivacy") })
        parts.click(R.id.userData)
        assertTrue("openPublicProfile" to listOf(learnerUid) in parts.opened)
    }

    @Test
    fun `an avatar changed from the profile comes back from the portal, and the profile then offers to delete it`() {
        portal.signIn()
        parts.open(ProfileScreen)
        parts.idleUntil { parts.view<TextView>(R.id.userName).text == "Lena Learner" }
        assertTrue(parts.view<View>(R.id.changeAvatar).isShown)

        parts.click(R.id.profileAvatar)
        parts.idleUntil { parts.dialogView<View>(AvatarR.id.downloadFromDevice).isShown }
        assertEquals(View.GONE, parts.dialogView<View>(AvatarR.id.deletePhoto).visibility)
        parts.dialogView<View>(AvatarR.id.downloadFromDevice).performClick()
        parts.answerStartedActivity(android.content.Intent().setData(parts.photo(300, 200)))
        parts.idleUntil { parts.view<View>(AvatarR.id.saveButton).isEnabled }
        parts.click(AvatarR.id.saveButton)
        parts.idleUntil { portal.component.userRepository.user.avatarUrl.isNotEmpty() && !parts.view<View>(AvatarR.id.saveButton).isShown }

        // The profile is told of the stored user's new avatar.
        parts.idleUntil { (portal.component.userRepository.userFlow as StateFlow<LearnUser>).value.hasAvatar }
        parts.idle()
        parts.click(R.id.profileAvatar)
        parts.idleUntil { parts.dialogView<View>(AvatarR.id.deletePhoto).isShown }
    }
}
