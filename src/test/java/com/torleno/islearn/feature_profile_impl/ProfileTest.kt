/*
 * Exercises the own profile screen. Each test signs in, and open() launches the app, navigates to
 * ProfileScreen and waits for its fragment. Portal data is changed under the portal's lock before
 * opening, so the profile reads the new state. A coroutine scope on the main dispatcher gathers
 * the rating component's events into a list, and stop() cancels it before the base teardown.
 * started() and the two view-tree walkers find started intents and drawn texts.
 */
package com.torleno.islearn.feature_profile_impl

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.di.AchievementsApiModule
import com.torleno.islearn.achievements.ui.certificates.CertificatesFragment
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.core_navigation.IAppActivityScreen
import com.torleno.islearn.feature_privacy_policy_impl.navigation.PrivacyPolicyScreen
import com.torleno.islearn.feature_privacy_policy_impl.ui.PrivacyPolicyActivity
import com.torleno.islearn.feature_profile_impl.di.IProfileComponent
import com.torleno.islearn.feature_profile_impl.navigation.ProfileScreen
import com.torleno.islearn.feature_profile_impl.presentation.profile.ProfileViewModel
import com.torleno.islearn.feature_profile_impl.ui.profile.ProfileFragment
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragment
import com.torleno.islearn.feature_review_app_api.ReviewAppEvent
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppComponent
import com.torleno.islearn.settings.ui.common.SettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.torleno.islearn.achievements.R as AchievementsR
import com.torleno.islearn.achievements_ui.R as AchievementsUiR
import com.torleno.islearn.feature_avatar_change_impl.R as AvatarR

/**
 * The own profile, through the app's profile component: the portal's name, read again when it opens, the
 * achievements' previews (the app's achievements part, refreshed with the profile), a certificate opened, the
 * settings and the own card; the avatar changed from it.
 */
internal class ProfileTest : AppTest() {
    private val parts = graph.screens()
    /**
     * The signed-in learner's id; it tags the added points entry and is expected among the own
     * card's arguments.
     */
    private val learnerUid = "8d1e0b4a-learner"
    private val user get() = graph.component.userProvider.user

    /** What the app's rating part answered the screens' checks with. */
    private val reviewAppEvents = mutableListOf<ReviewAppEvent>()
    /**
     * Main.immediate starts the collector at once when launchIn is already called on the main
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    /**
     * The collector is cancelled first, so it stops before the base class tears the app down.
     */
    override fun stop() {
        scope.cancel()
        super.stop()
    }

    /**
     * Depth-first, collecting the text of every TextView under the view, shown or not.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the given one exactly, or
     * null.
     */
    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /** The next activity the app starts that [matches], those it started before passed over. */
    private fun started(matches: (Intent) -> Boolean): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        // generateSequence ends when the queue yields null. firstOrNull consumes intents up to and
        // including the match, so those before it are lost. found persists across polls, so a
        // match is never consumed twice.
        parts.idleUntil { found = found ?: generateSequence { app.nextStartedActivity }.firstOrNull(matches); found != null }
        // Non-null here, since idleUntil only returns once found is set.
        return found!!
    }

    private fun open() {
        graph.launch()
        graph.component.navigator.openScreen(ProfileScreen)
        graph.app.await<ProfileFragment>()
    }

    @Test
    fun `the profile shows the portal's name and the achievements, opens a certificate, the settings (with a policy to accept) and the own card`() {
        graph.signIn()
        // Renamed on the portal since the sign-in, new points and a new policy to accept: the profile reads the user
        // and the achievements again when it opens.
        synchronized(graph.server.portal) {
            // Renamed and marked as not having accepted the policy, after the sign-in already read
            // this profile.
            graph.server.portal.users[0].getAsJsonObject("profile").apply {
                addProperty("name", "Lena Lerner-Smith")
                addProperty("securityPolicyAccepted", false)
            }
            // Adds one 60-point entry for the learner.
            graph.server.portal.data.getAsJsonObject("achievements").getAsJsonArray("points").add(JsonObject().apply {
                addProperty("user", learnerUid); addProperty("date", "2026-12-01T10:00:00+0000"); addProperty("courseTitle", "Induction"); addProperty("points", 60)
            })
        }
        // Subscribed before open(), so the checks the profile triggers while loading are recorded.
        IReviewAppComponent.get().reviewAppViewModel.reviewAppEvents.onEach { reviewAppEvents += it }.launchIn(scope)

        open()
        // The refreshed user comes with its name first and its fields (the e-mail) after.
        parts.idleUntil {
            // Both are awaited in one condition, since the name and the e-mail arrive at different
            // moments.
            parts.view<TextView>(R.id.userName).text == "Lena Lerner-Smith" && parts.view<TextView>(R.id.userEmail).text == "learner@portal.test"
        }
        // The points preview must show a total containing "120", and the rank preview must list
        // Sam Supervisor.
        parts.idleUntil { texts(parts.view(R.id.pointsPreview)).any { "120" in it } && "Sam Supervisor" in texts(parts.view(R.id.rankPreview)) }
        // The user's place brings the app's rating part's check.
        parts.idleUntil { reviewAppEvents.isNotEmpty() }

        // The certificate's row, as the achievements part draws it.
        parts.idleUntil { viewWithText(parts.view(R.id.certificatesPreview), "Workplace safety") != null }
        var row = viewWithText(parts.view(R.id.certificatesPreview), "Workplace safety")
        // Climbs from the title's text view to the nearest ancestor that contains the clickable
        // area; it ends as null if no ancestor does.
        while (row != null && row.findViewById<View>(AchievementsUiR.id.clickableArea) == null) row = row.parent as? View
        // The count before the click lets the later wait detect a new event.
        val checks = reviewAppEvents.size
        checkNotNull(row).findViewById<View>(AchievementsUiR.id.clickableArea).performClick()
        // The certificate is handed to another app as a PDF viewing intent.
        val file = started { it.action == Intent.ACTION_VIEW && it.type == "application/pdf" }
        assertTrue(file.data.toString(), file.data.toString().endsWith(".pdf"))
        // Viewed, the certificate brings the rating part's check too.
        parts.idleUntil { reviewAppEvents.size > checks }

        parts.menuAction(R.id.open_settings)
        graph.app.await<SettingsFragment>()
        // The settings start the policy activity because the profile has not accepted the policy.
        val policy = started { it.component?.className == PrivacyPolicyActivity::class.java.name }
        assertTrue((policy.getSerializableExtra(IAppActivityScreen.EXTRA) as PrivacyPolicyScreen).args.canAccept)
        graph.component.navigator.back()
        graph.app.await<ProfileFragment>()
        parts.click(R.id.userData)
        // The own card opens with the learner's id among its arguments.
        assertTrue(learnerUid in graph.app.await<PublicProfileFragment>().requireArguments().toString())
    }

    @Test
    fun `a certificate opened from the profile's show all opens in the viewer`() {
        graph.signIn()
        open()
        // A lambda, so each poll looks the button up in the current view tree.
        val showAll = { parts.view<View>(R.id.certificatesPreview).findViewById<View>(AchievementsUiR.id.showMoreClickableArea) }
        parts.idleUntil { showAll().isShown }
        showAll().performClick()
        val list = graph.app.await<CertificatesFragment>().requireView().findViewById<RecyclerView>(AchievementsR.id.recyclerView)
        // Two rows means both of the portal's certificates are listed.
        parts.idleUntil { list.childCount == 2 }
        list.getChildAt(0).performClick()
        // openedFile is the file the app handed over to be viewed; its content identifies which
        // certificate it was.
        parts.idleUntil { graph.app.openedFile()?.exists() == true }
        assertEquals("%PDF-1.4 Certificate: Lena Learner, Workplace safety", graph.app.openedFile()!!.readText())
    }

    @Test
    fun `a certificate the portal no longer lists leaves the profile, and the row in its place opens its own file`() {
        graph.signIn()
        open()
        val list = { parts.view<View>(R.id.certificatesPreview).findViewById<RecyclerView>(AchievementsUiR.id.recyclerView) }
        parts.idleUntil { list().childCount == 2 }
        // Removes the first certificate under the lock.
        synchronized(graph.server.portal) { graph.server.portal.data.getAsJsonObject("achievements").getAsJsonArray("certificates").remove(0) }
        // The refresh is called directly with null, with no screen action involved.
        graph.run { AchievementsApiModule().getRefreshAchievementsUseCase()(null) }
        parts.idleUntil { list().childCount == 1 && viewWithText(list(), "First aid") != null }
        // The row now at position 0 must open First aid, the certificate it shows, and not the one
        // removed.
        list().getChildAt(0).findViewById<View>(AchievementsUiR.id.clickableArea).performClick()
        parts.idleUntil { graph.app.openedFile()?.exists() == true }
        assertEquals("%PDF-1.4 Certificate: Lena Learner, First aid", graph.app.openedFile()!!.readText())
    }

    @Test
    fun `an avatar changed from the profile comes back from the portal, and the profile then offers to delete it`() {
        graph.signIn()
        open()
        parts.idleUntil { parts.view<TextView>(R.id.userName).text == "Lena Learner" }
        assertTrue(parts.view<View>(R.id.changeAvatar).isShown)

        parts.click(R.id.profileAvatar)
        parts.idleUntil { parts.dialogView<View>(AvatarR.id.downloadFromDevice).isShown }
        // With no avatar yet, the sheet offers no delete option.
        assertEquals(View.GONE, parts.dialogView<View>(AvatarR.id.deletePhoto).visibility)
        parts.dialogView<View>(AvatarR.id.downloadFromDevice).performClick()
        // Answers the picker with a 300 by 200 PNG written by photo().
        parts.answerStartedActivity(Intent().setData(parts.photo(300, 200)))
        parts.idleUntil { parts.view<View>(AvatarR.id.saveButton).isEnabled }
        parts.click(AvatarR.id.saveButton)
        // Done once the stored user has an avatar URL and the change screen's save button is gone.
        parts.idleUntil { user.avatarUrl.isNotEmpty() && parts.viewOrNull<View>(AvatarR.id.saveButton)?.isShown != true }

        // The profile is told of the stored user's new avatar.
        val profile = ViewModelProvider(graph.app.await<ProfileFragment>(), IProfileComponent.get().viewModelFactory)[ProfileViewModel::class.java]
        // The view model from the same fragment owner is the fragment's own, so its state shows
        // the avatar update.
        parts.idleUntil { profile.CurrentState.hasAvatar }
        parts.click(R.id.profileAvatar)
        // With an avatar now set, the sheet offers to delete it.
        parts.idleUntil { parts.dialogView<View>(AvatarR.id.deletePhoto).isShown }
    }
}
