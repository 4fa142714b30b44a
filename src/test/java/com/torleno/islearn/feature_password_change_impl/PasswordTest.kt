package com.torleno.islearn.feature_password_change_impl

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.torleno.islearn.feature_account_impl.navigation.LoginScreen
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_password_change_impl.navigation.PasswordChangeScreen
import com.torleno.islearn.feature_password_reset_impl.di.IPasswordResetComponent
import com.torleno.islearn.feature_profile_impl.AccountParts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.torleno.islearn.feature_account_impl.R as AccountR
import com.torleno.islearn.feature_password_reset_impl.R as ResetR

/**
 * ACCOUNT-18 and ACCOUNT-19: the password change from the settings, and the reset from the login
 * screen through the link the portal sends, on the screens in the app's host activity.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {
    private val parts = AccountParts()
    private val portal = parts.portal
    private val users get() = portal.server.portal.users

    @After
    fun stop() = parts.stop()

    @Test
    fun `a wrong current password is refused, and with the right one the new password signs in`() {
        portal.signIn()
        parts.open(PasswordChangeScreen())
        parts.type(R.id.password, "wrong-pass")
        parts.click(R.id.nextButton)
        parts.idleUntil { parts.view<TextInputLayout>(R.id.passwordInputLayout).error == "Incorrect password" }

        parts.type(R.id.password, "learner-pass")
        parts.click(R.id.nextButton)
        parts.idleUntil { parts.viewOrNull<View>(R.id.newPassword) != null }
        // The portal's rules: eight characters with a digit, an upper- and a lowercase letter.
        parts.type(R.id.newPassword, "newpass")
        parts.type(R.id.repeatedNewPassword, "newpass")
        assertFalse(parts.view<View>(R.id.saveButton).isEnabled)
        assertFalse(parts.view<View>(R.id.specialSymbolIcon).isVisible)
        parts.type(R.id.newPassword, "Newpass42")
        parts.click(R.id.saveButton)
        parts.idleUntil { parts.view<TextInputLayout>(R.id.repeatedNewPasswordInputLayout).error == "The passwords do not match" }
        parts.type(R.id.repeatedNewPassword, "Newpass42")
        parts.click(R.id.saveButton)
        parts.idleUntil { parts.viewOrNull<View>(R.id.newPassword) == null }

        assertEquals("Newpass42", users[0]["password"].asString)
        assertNull(runBlocking { portal.component.hiddenLoginByPasswordUseCase(portal.server.domain, "learner", "Newpass42") })
        assertNotNull(runBlocking { portal.component.hiddenLoginByPasswordUseCase(portal.server.domain, "learner", "learner-pass") })
    }

    /** The login screen of the portal, as its address leads to it; the address also turns the portal's reset on. */
    private fun loginScreen(): LoginScreen {
        val urlInit = portal.component.multiViewModelFactory.create(UrlInitViewModel::class.java).apply { initArgs("", StartError.NO_ERROR) }
        urlInit.onInitializeUrl(portal.server.domain)
        portal.idleUntil { portal.called("openScreen").any { it[0] is LoginScreen } }
        return portal.called("openScreen").last { it[0] is LoginScreen }[0] as LoginScreen
    }

    @Test
    fun `forgot password sends a link to the outbox, whose new password signs in`() {
        parts.open(loginScreen())
        parts.type(AccountR.id.login, "learner")
        parts.click(AccountR.id.tvRecoverPassword)
        parts.idleUntil { parts.viewOrNull<View>(ResetR.id.email) != null }
        assertEquals("learner", parts.view<EditText>(ResetR.id.email).text.toString())
        parts.click(ResetR.id.nextButton)
        parts.idleUntil { parts.view<TextInputLayout>(ResetR.id.emailInputLayout).error == "Enter a valid e-mail" }
        parts.type(ResetR.id.email, "nobody@portal.test")
        parts.click(ResetR.id.nextButton)
        parts.idleUntil { parts.shows("No account uses the e-mail nobody@portal.test") }
        parts.type(ResetR.id.email, "learner@portal.test")
        parts.click(ResetR.id.nextButton)
        parts.idleUntil { parts.view<View>(ResetR.id.instructionSentText).isShown }

        val link = portal.server.portal.data.getAsJsonArray("outbox").map { it.asJsonObject }.last()["link"].asString
        assertTrue(link.startsWith("https://${portal.server.domain}/reset_password/"))
        assertTrue(runBlocking { IPasswordResetComponent.get().linkHandler.handle(link, link.substringAfterLast('/')) })
        // Typed before the portal's rules come (the portal is held meanwhile), the password is checked once they do.
        synchronized(portal.server.portal) {
            parts.idleUntil { parts.viewOrNull<View>(R.id.newPassword) != null }
            parts.type(R.id.newPassword, "Reset2024")
            parts.type(R.id.repeatedNewPassword, "Reset2024")
            assertFalse(parts.view<View>(R.id.saveButton).isEnabled)
        }
        parts.idleUntil { parts.view<View>(R.id.saveButton).isEnabled }
        parts.click(R.id.saveButton)
        parts.idleUntil { parts.mainMenuOpened > 0 }
        assertEquals("Reset2024", users[0]["password"].asString)
        assertEquals(101L, portal.component.userRepository.user.id)
    }

    @Test
    fun `a portal that resets passwords on its own site has forgot password open that page`() {
        portal.server.portal.account.getAsJsonObject("authMethod").addProperty("isResetPasswordEnabled", false)
        parts.open(loginScreen())
        parts.click(AccountR.id.tvRecoverPassword)
        assertEquals("https://${portal.server.domain}/recover_password", shadowOf(parts.activity).nextStartedActivity.dataString)
        assertNull(parts.viewOrNull<View>(ResetR.id.email))
    }

    @Test
    fun `an expired reset link returns to the address screen with its error`() {
        loginScreen()
        portal.server.portal.data.getAsJsonArray("passwordResets").add(JsonObject().apply {
            addProperty("token", "old-token")
            addProperty("userId", 101)
            addProperty("expires", System.currentTimeMillis() / 1000 - 1)
        })
        val link = "https://${portal.server.domain}/reset_password/old-token"
        assertTrue(runBlocking { IPasswordResetComponent.get().linkHandler.handle(link, "old-token") })
        parts.idleUntil { parts.shows("The password reset link has expired") }
        assertEquals(portal.server.domain, parts.view<TextView>(AccountR.id.accountUrl).text.toString())
        assertEquals(0, parts.mainMenuOpened)
    }
}
