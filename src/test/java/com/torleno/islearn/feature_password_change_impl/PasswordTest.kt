/*
 * Runs the password change and the password reset on the app's screens against the test server's
 * portal. The tests read and change the portal's JSON data while holding a lock on server.portal.
 * The change test signs in, goes through the current-password and new-password steps, then checks
 * the stored password and which password signs in through the login component's hidden use case.
 * The reset tests start from loginScreen and take the reset link from the portal's outbox, then
 * hand it to the reset component's link handler.
 */
package com.torleno.islearn.feature_password_change_impl

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_account_impl.ui.fragments.LoginFragment
import com.torleno.islearn.feature_account_impl.ui.urlInit.UrlInitFragment
import com.torleno.islearn.feature_password_change_impl.navigation.PasswordChangeScreen
import com.torleno.islearn.feature_password_change_impl.ui.PasswordChangeFragment
import com.torleno.islearn.feature_password_reset_impl.di.IPasswordResetComponent
import com.torleno.islearn.feature_profile_impl.screens
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.torleno.islearn.feature_account_impl.R as AccountR
import com.torleno.islearn.feature_password_reset_impl.R as ResetR

/**
 * The password change from the settings, and the reset from the login screen through the
 * link the portal sends, on the app's screens.
 */
internal class PasswordTest : AppTest() {
    private val parts = graph.screens()
    private val server = graph.server
    private val login = ILoginComponent.get()
    /**
     * A getter, so each read goes to the portal's current users array.
     */
    private val users get() = server.portal.users

    @Test
    fun `a wrong current password is refused, and with the right one the new password signs in`() {
        graph.signIn()
        graph.launch()
        graph.component.navigator.openScreen(PasswordChangeScreen())
        graph.app.await<PasswordChangeFragment>()
        parts.type(R.id.password, "wrong-pass")
        parts.click(R.id.nextButton)
        // A wrong current password keeps the first step open and puts the error on its field.
        parts.idleUntil { parts.view<TextInputLayout>(R.id.passwordInputLayout).error == "Incorrect password" }

        parts.type(R.id.password, "learner-pass")
        parts.click(R.id.nextButton)
        parts.idleUntil { parts.viewOrNull<View>(R.id.newPassword) != null }
        // The portal's rules: eight characters with a digit, an upper- and a lowercase letter.
        parts.type(R.id.newPassword, "newpass")
        // "newpass" is seven characters with no digit and no capital letter, so save stays
        // disabled.
        parts.type(R.id.repeatedNewPassword, "newpass")
        assertFalse(parts.view<View>(R.id.saveButton).isEnabled)
        assertFalse(parts.view<View>(R.id.specialSymbolIcon).isVisible)
        parts.type(R.id.newPassword, "Newpass42")
        parts.click(R.id.saveButton)
        // The mismatch is reported only after save is tapped, on the repeated field's layout.
        parts.idleUntil { parts.view<TextInputLayout>(R.id.repeatedNewPasswordInputLayout).error == "The passwords do not match" }
        parts.type(R.id.repeatedNewPassword, "Newpass42")
        parts.click(R.id.saveButton)
        // The flow is over once the new password field is gone.
        parts.idleUntil { parts.viewOrNull<View>(R.id.newPassword) == null }

        // Read under the portal's lock, as other threads can touch the portal's data.
        assertEquals("Newpass42", synchronized(server.portal) { users[0]["password"].asString })
        // The test expects null for the new password and a result for the old one.
        assertNull(graph.run { login.hiddenLoginByPasswordUseCase(server.domain, "learner", "Newpass42") })
        assertNotNull(graph.run { login.hiddenLoginByPasswordUseCase(server.domain, "learner", "learner-pass") })
    }

    /** The login screen of the portal, as its address leads to it; the address also turns the portal's reset on. */
    private fun loginScreen() {
        graph.launch()
        // Sets the portal's address through the address screen's view model, created by the login
        // component's factory, instead of typing it.
        login.multiViewModelFactory.create(UrlInitViewModel::class.java).apply { initArgs("", StartError.NO_ERROR) }.onInitializeUrl(server.domain)
        graph.app.await<LoginFragment>()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun `forgot password sends a link to the outbox, whose new password signs in`() {
        loginScreen()
        parts.type(AccountR.id.login, "learner")
        parts.click(AccountR.id.tvRecoverPassword)
        parts.idleUntil { parts.viewOrNull<View>(ResetR.id.email) != null }
        // The login typed on the login screen fills the e-mail field. It is not a valid address,
        // so the first next is refused.
        assertEquals("learner", parts.view<EditText>(ResetR.id.email).text.toString())
        parts.click(ResetR.id.nextButton)
        parts.idleUntil { parts.view<TextInputLayout>(ResetR.id.emailInputLayout).error == "Enter a valid e-mail" }
        parts.type(ResetR.id.email, "nobody@portal.test")
        parts.click(ResetR.id.nextButton)
        parts.idleUntil { parts.shows("No account uses the e-mail nobody@portal.test") }
        parts.type(ResetR.id.email, "learner@portal.test")
        parts.click(ResetR.id.nextButton)
        parts.idleUntil { parts.view<View>(ResetR.id.instructionSentText).isShown }

        // The last outbox entry is the message just sent. Its link ends with the token that is
        // passed to the handler.
        val link = synchronized(server.portal) { server.portal.data.getAsJsonArray("outbox").map { it.asJsonObject }.last()["link"].asString }
        assertTrue(link.startsWith("https://${server.domain}/reset_password/"))
        // Handled a main-looper task at a time, as a call from the main thread ends before the screen it opens starts.
        val handled = CoroutineScope(Dispatchers.Main.immediate).async { IPasswordResetComponent.get().linkHandler.handle(link, link.substringAfterLast('/')) }
        graph.app.runTasksUntil { handled.isCompleted }
        assertTrue(handled.getCompleted())
        // Typed before the portal's rules come (the portal is held meanwhile), the password is checked once they do.
        synchronized(server.portal) {
            parts.idleUntil { parts.viewOrNull<View>(R.id.newPassword) != null }
            parts.type(R.id.newPassword, "Reset2024")
            parts.type(R.id.repeatedNewPassword, "Reset2024")
            assertFalse(parts.view<View>(R.id.saveButton).isEnabled)
        }
        // Once the lock is released the rules arrive; "Reset2024" meets them, so save becomes
        // enabled.
        parts.idleUntil { parts.view<View>(R.id.saveButton).isEnabled }
        parts.click(R.id.saveButton)
        graph.app.await<MainMenuFragment>()
        assertEquals("Reset2024", synchronized(server.portal) { users[0]["password"].asString })
        // After the reset the app is signed in as user 101, the same id the portal's reset entries
        // use.
        assertEquals(101L, login.userRepository.user.id)
    }

    @Test
    fun `a portal that resets passwords on its own site has forgot password open that page`() {
        // With isResetPasswordEnabled off in the portal's account data, forgot password opens the
        // portal's own page instead of the reset screen.
        server.portal.account.getAsJsonObject("authMethod").addProperty("isResetPasswordEnabled", false)
        loginScreen()
        parts.click(AccountR.id.tvRecoverPassword)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var page: Intent? = null
        // nextStartedActivity removes each intent it returns, so page keeps the first ACTION_VIEW
        // intent once it has been found.
        parts.idleUntil { page = page ?: generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; page != null }
        assertEquals("https://${server.domain}/recover_password", page!!.dataString)
        assertNull(parts.viewOrNull<View>(ResetR.id.email))
    }

    @Test
    fun `an expired reset link returns to the address screen with its error`() {
        loginScreen()
        synchronized(server.portal) {
            server.portal.data.getAsJsonArray("passwordResets").add(JsonObject().apply {
                addProperty("token", "old-token")
                addProperty("userId", 101)
                // In seconds and one second in the past, so the token has already expired.
                addProperty("expires", System.currentTimeMillis() / 1000 - 1)
            })
        }
        val link = "https://${server.domain}/reset_password/old-token"
        // The handler still returns true for the expired link; the error appears on the address
        // screen, which keeps the portal's domain in its field.
        assertTrue(graph.run { IPasswordResetComponent.get().linkHandler.handle(link, "old-token") })
        parts.idleUntil { graph.app.shown() is UrlInitFragment && parts.shows("The password reset link has expired") }
        assertEquals(server.domain, parts.view<TextView>(AccountR.id.accountUrl).text.toString())
    }
}
