/*
 * Checks how ErrorDelegate turns a DomainError into a dialog on a Robolectric activity: which
 * errors show one, what it says and what its OK button runs. The static logout hook is swapped for
 * a recorder before each test and cleared after it. That lets account-logout errors be seen
 * without a real sign-out. clickOk finds the last shown dialog and presses its positive button.
 */
package com.torleno.islearn.corefeature

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.interfaces.ILogoutOnApiErrorUseCase
import com.torleno.islearn.corefeature.ui.ErrorDelegate
import com.torleno.islearn.coreui.R as CoreUiR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ErrorDelegateTest {

    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so the AppCompat activity and the dialogs
            // built on it have the app theme.
            setTheme(CoreUiR.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val loggedOut = mutableListOf<DomainError>()
    private lateinit var delegate: ErrorDelegate

    @Before
    fun setUp() {
        ErrorDelegate.logout = object : ILogoutOnApiErrorUseCase {
            override fun invoke(error: DomainError) {
                loggedOut += error
            }
        }
        delegate = ErrorDelegate(Robolectric.buildActivity(ThemedActivity::class.java).setup().get())
    }

    @After
    fun tearDown() {
        // logout is static, so it is reset here to keep the recorder from leaking into other
        // tests.
        ErrorDelegate.logout = null
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun clickOk(): Dialog = ShadowDialog.getLatestDialog().apply {
        // Fails at once if the dialog was never shown or was already dismissed.
        assertTrue(isShowing)
        findViewById<Button>(UiKitR.id.positiveButton).performClick()
    }

    @Test
    fun `an error shows a warning with its message, and OK runs the caller's action`() {
        var okClicks = 0
        delegate.showErrorMessage(DomainError.CONTENT_LOCKED, null, { okClicks++ }, {})
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Warning", dialog.text(UiKitR.id.title))
        assertEquals("This content is locked.", dialog.text(UiKitR.id.message))
        clickOk()
        assertEquals(1, okClicks)
        // An ordinary error never triggers the logout hook.
        assertTrue(loggedOut.isEmpty())
    }

    @Test
    fun `an account-logout error logs out from the dialog instead of the caller's action`() {
        var okClicks = 0
        delegate.showErrorMessage(DomainError.REFRESH_TOKEN_EXPIRED, null, { okClicks++ }, {})
        clickOk()
        assertEquals(listOf(DomainError.REFRESH_TOKEN_EXPIRED), loggedOut)
        // For account-logout errors, OK goes to the logout hook and the caller's action does not
        // run.
        assertEquals(0, okClicks)
    }

    @Test
    fun `connection errors other than the notifying one and cancellations show no dialog`() {
        delegate.showErrorMessage(DomainError.NO_INTERNET)
        delegate.showErrorMessage(DomainError.REQUEST_CANCELED)
        // Both calls are dropped silently: no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog())
        delegate.showErrorMessage(DomainError.NOTIFY_NO_INTERNET)
        // Of the connection errors here, only NOTIFY_NO_INTERNET produces a dialog.
        assertEquals("No connection to the server", ShadowDialog.getLatestDialog().text(UiKitR.id.title))
    }
}
