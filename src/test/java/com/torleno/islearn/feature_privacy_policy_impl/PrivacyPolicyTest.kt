/*
 * Drives the privacy policy flow on learner 101, who is first marked as not having accepted it.
 * Each test calls open(), which signs in, launches the app and switches the main menu's tab so the
 * menu's check starts PrivacyPolicyActivity, then builds that activity from the captured intent.
 * The tests then accept or decline, and wait with app.idleUntil until the portal's JSON, the
 * stored user and the component's acceptance storage all show the outcome. Every read or write of
 * the portal's JSON holds the portal object's monitor.
 */
package com.torleno.islearn.feature_privacy_policy_impl

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.R as AccountR
import com.torleno.islearn.feature_privacy_policy.R
import com.torleno.islearn.feature_privacy_policy_impl.di.IPrivacyPolicyComponent
import com.torleno.islearn.feature_privacy_policy_impl.presentation.PrivacyPolicyViewModel
import com.torleno.islearn.feature_privacy_policy_impl.ui.PrivacyPolicyActivity
import com.torleno.islearn.presentation.mainMenu.MainMenuViewModel
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The privacy policy as the app's main menu opens it (its check, then PrivacyPolicyScreen → PrivacyPolicyActivity →
 * its fragment, the app's component), for the stand-in portal's learner, who has not accepted the portal's policy yet.
 */
internal class PrivacyPolicyTest : AppTest() {
    private val app = graph.app
    private val server = graph.server
    /**
     * Read again on each access, so it always reflects the portal's current profile object; the !!
     * fails the test at once if user 101 is missing.
     */
    private val learner get() = server.portal.user(101)!!.getAsJsonObject("profile")
    /**
     * Read under the same lock the writes use, so the flag the server stored on acceptance is
     * seen.
     */
    private val accepted get() = synchronized(server.portal) { learner["securityPolicyAccepted"].asBoolean }
    private val users get() = graph.component.userProvider

    @Test
    fun `the policy is shown from the portal and accepted there`() {
        val activity = open()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The WebView's URL is set asynchronously after the screen loads, so the assertion waits
        // for it first.
        app.idleUntil { webView.url != null }
        assertEquals("${server.url}/mapi/security_policy/page", webView.url)
        // Robolectric's WebView loads nothing, so the page-finished callback is invoked by hand.
        // The next wait then holds until the accept area becomes enabled.
        shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)

        app.idleUntil { activity.findViewById<View>(R.id.acceptClickableArea).isEnabled }
        activity.findViewById<View>(R.id.acceptClickableArea).performClick()

        // Acceptance ends with the activity finishing; only then are the portal flag and the
        // stored user's status checked.
        app.idleUntil { activity.isFinishing }
        assertTrue(accepted)
        assertEquals(PrivacyPolicyStatus.ACCEPTED, users.user.privacyPolicyStatus)
        // After acceptance the check reports false, meaning the policy no longer has to be shown.
        assertFalse(IPrivacyPolicyComponent.get().checkPrivacyPolicyUseCase())
    }

    @Test
    fun `declining the policy logs the user out and opens the portal address screen`() {
        val activity = open()
        // The decline opens an AlertDialog, and only its positive button confirms the decline.
        app.idleUntil { activity.findViewById<View>(R.id.buttonGroup).isShown }
        activity.findViewById<View>(R.id.declineClickableArea).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Done once the account URL field of the portal address screen exists and the user
        // provider no longer reports a signed-in user.
        app.idleUntil { app.view<EditText>(AccountR.id.accountUrl) != null && !users.isAuthenticated }
        assertTrue(activity.isFinishing)
        assertFalse(accepted)
    }

    @Test
    fun `a policy changed on the portal while shown is reloaded, and only the new version is accepted`() {
        val activity = open()
        val accept = activity.findViewById<View>(R.id.acceptClickableArea)
        app.idleUntil { activity.findViewById<View>(R.id.buttonGroup).isShown }
        // The version is changed after the screen has shown the policy, so the accept that follows
        // refers to the older version.
        synchronized(server.portal) { server.portal.data.getAsJsonObject("securityPolicy").addProperty("version", 3) }
        accept.performClick()

        val fragment = activity.supportFragmentManager.fragments.single()
        // For the same fragment owner, ViewModelProvider returns the instance the fragment already
        // holds, so its state shows the reload.
        val viewModel = ViewModelProvider(fragment, IPrivacyPolicyComponent.get().viewModelFactory)[PrivacyPolicyViewModel::class.java]
        app.idleUntil { viewModel.CurrentState.privacyPolicy?.version == 3 }
        // The stale acceptance neither closes the screen nor reaches the portal.
        assertFalse(activity.isFinishing)
        assertFalse(accepted)
        // The reloaded page's finish is signalled by hand again, here with null arguments, before
        // the accept area is enabled anew.
        shadowOf(activity.findViewById<WebView>(R.id.webView)).webViewClient.onPageFinished(null, null)
        app.idleUntil { accept.isEnabled }
        accept.performClick()
        app.idleUntil { activity.isFinishing }
        assertTrue(accepted)
    }

    @Test
    fun `an acceptance made offline is kept and sent once the device is online again`() {
        val component = IPrivacyPolicyComponent.get()
        val activity = open()
        app.idleUntil { activity.findViewById<View>(R.id.buttonGroup).isShown }
        graph.offline = true
        activity.findViewById<View>(R.id.acceptClickableArea).performClick()

        // Offline, the screen still closes and the accepted version is kept in local storage,
        // while the portal's flag stays false.
        app.idleUntil { activity.isFinishing && component.acceptedPrivacyPolicyStorage.acceptedVersion.value == 2 }
        assertFalse(accepted)
        // Back online, the app's network observer has its sender send the kept acceptance.
        graph.offline = false
        // The kept acceptance already counts locally, so the check asks for no policy screen.
        assertFalse(component.checkPrivacyPolicyUseCase())

        // Once sent, the portal's flag is true and the stored version is cleared to null.
        app.idleUntil { accepted && component.acceptedPrivacyPolicyStorage.acceptedVersion.value == null }
        // The check's profile request may have been answered before the acceptance came: the profile read now has it.
        graph.run { ILoginComponent.get().userRepository.requestProfileInfo() }
        assertEquals(PrivacyPolicyStatus.ACCEPTED, users.user.privacyPolicyStatus)
    }

    /** Signs the learner in, who has not accepted the policy, and opens the policy screen that the main menu asks for. */
    private fun open(): AppCompatActivity {
        // Resets the flag before each sign-in, so each test starts from a policy that has not been
        // accepted.
        synchronized(server.portal) { learner.addProperty("securityPolicyAccepted", false) }
        graph.signIn()
        graph.launch()
        // The main menu checks the policy when the user goes to another tab.
        val menu = ViewModelProvider(app.await<MainMenuFragment>(), graph.component.viewModelFactory)[MainMenuViewModel::class.java]
        // Index 1 is read next, so at least two items must be loaded.
        app.idleUntil { menu.CurrentState.mainItems.size > 1 }
        menu.onMenuItemClick(menu.CurrentState.mainItems[1])
        val started = shadowOf(RuntimeEnvironment.getApplication())
        var intent: android.content.Intent? = null
        // The shadow application's queue of started activities is drained on each poll until a
        // PrivacyPolicyActivity intent turns up; other intents are dropped. Once found, the intent
        // is kept, and the `?:` stops further draining.
        app.idleUntil { (intent ?: started.nextStartedActivity?.takeIf { it.component?.className == PrivacyPolicyActivity::class.java.name }.also { intent = it }) != null }
        // Robolectric does not launch started activities, so the activity is built from the
        // captured intent; setup() brings it to the resumed state.
        return Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
    }
}
