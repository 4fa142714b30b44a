/*
 * Opens settings screens over the main menu of a signed-in app and drives their Compose UI through
 * semantics nodes: texts() reads labels, click() and toggle() invoke OnClick actions, and
 * idleUntil waits for each expected state. Activity starts are read from Robolectric's record, and
 * dialogs from ShadowDialog. Portal data is changed only under the lock on server.portal. Holding
 * that lock across a relaunch keeps the start's sync waiting for its answer, which lets two tests
 * place the UI between the start and the end of that sync. stop puts back the remote config
 * default and the night mode.
 */
package com.torleno.islearn.settings

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.MediaStore
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.app.PortalDownloads
import com.torleno.islearn.core_navigation.IAppActivityScreen
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.corecontent.content
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.model.content.StartableContentItem
import com.torleno.islearn.corecontent.enrol
import com.torleno.islearn.corecontent.syncContent
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreutils.logging.WebviewRequestInspectorLogger
import com.torleno.islearn.feature_password_change_impl.ui.PasswordChangeFragment
import com.torleno.islearn.feature_privacy_policy_impl.navigation.PrivacyPolicyScreen
import com.torleno.islearn.feature_privacy_policy_impl.ui.PrivacyPolicyActivity
import com.torleno.islearn.feature_terms_of_use.ui.termsOfUse.TermsOfUseFragment
import com.torleno.islearn.settings.data.ThemeSettings
import com.torleno.islearn.settings.navigation.DownloadSettingsScreen
import com.torleno.islearn.settings.navigation.SettingsScreen
import com.torleno.islearn.settings.ui.common.SettingsFragment
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import com.torleno.islearn.utils.clickCompose
import com.torleno.islearn.utils.composeNodes
import com.torleno.islearn.utils.composeTexts
import com.torleno.islearn.utils.idleMainLooperUntil
import com.torleno.islearn.utils.keepOnlyDayNightDelegateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.feature_account_impl.R as AccountR

/**
 * The settings, about and download settings screens as the app opens them (SettingsScreen and the screens it leads
 * to), through the app's graph (LearnApplication) in AppActivity: the signed-in learner and logout of the account
 * part, the content part's settings and downloads, each against the stand-in portal; the screens of other parts that
 * they open are the app's.
 */
internal class SettingsTest : AppTest() {
    /**
     * Robolectric's application; its package manager, content resolver and started activities are
     * read through shadows.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val server = graph.server
    /** The activity shown: a new one once the night mode has changed. */
    private val activity get() = graph.app.current!!
    /**
     * These are getters, so each read follows the graph's current component.
     */
    private val navigator get() = graph.component.navigator
    private val users get() = graph.component.userProvider
    /**
     * Captured when the test instance is made, so stop can restore it after the dark theme test.
     */
    private val nightMode = AppCompatDelegate.getDefaultNightMode()

    /** Signs the learner in, whose portal lets passwords be changed, and opens [screen] over the main menu. */
    private fun open(screen: IAppScreen) {
        // The feature is set on the portal account before sign-in, which is why Change password
        // appears in the list.
        synchronized(server.portal) { server.portal.account.getAsJsonObject("features").addProperty("isPasswordChangingAvailable", true) }
        graph.signIn()
        // Awaiting MainMenuFragment before openScreen puts the screen over the main menu, so
        // navigator.back returns there.
        graph.launch()
        graph.app.await<MainMenuFragment>()
        navigator.openScreen(screen)
    }

    override fun stop() {
        // Resets the debug_enabled default, which the about test sets to the learner's uid.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("debug_enabled" to ""))
        super.stop()
        // Restored after super.stop, so the night mode the first test turns on does not carry into
        // other tests.
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /** The next activity the app starts that [matches], those it started before passed over. */
    private fun started(matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        // Drains started activities until one matches; those drained before it are passed over.
        // Once found is set, later polls keep it and stop.
        idleUntil { found = found ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(matches); found != null }
        return found!!
    }

    /** Native graphics, as on a device: the app takes the screen's picture before it makes the activity anew in night mode. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the settings show the learner's items, open their screens, and the dark theme switch changes the night mode and is kept`() {
        open(SettingsScreen(hasBackButton = false))
        // About the app appears only once the list has composed, so the whole list is read after
        // that.
        idleUntil { "About the app" in texts() }
        // Empty labels and the Settings title are dropped, leaving the items in on-screen order.
        assertEquals(
            listOf("Personal data", "Change password", "Download and storage", "Privacy policy", "About the app", "Dark theme", "Log out"),
            texts().filter { it.isNotEmpty() && it != "Settings" },
        )
        click("Privacy policy")
        val policy = started { it.component?.className == PrivacyPolicyActivity::class.java.name }
        // Opened from settings, the policy can only be read: canAccept is false.
        assertFalse((policy.getSerializableExtra(IAppActivityScreen.EXTRA) as PrivacyPolicyScreen).args.canAccept)
        click("Change password")
        graph.app.await<PasswordChangeFragment>()
        navigator.back()
        graph.app.await<SettingsFragment>()

        keepOnlyDayNightDelegateOf(activity)
        idleUntil { toggles().isNotEmpty() }
        // Toggle 0 is the Dark theme switch, the only toggle on this screen, as the check below
        // shows.
        toggle(0)
        idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // A new ThemeSettings reads the stored choice, so the dark theme is kept and not only
        // applied.
        assertTrue(ThemeSettings(app).isDark)
        // The recreated activity shows the switch as On.
        idleUntil { toggles() == listOf(ToggleableState.On) }
        // The activity made anew in night mode draws its screens dark.
        idleUntil { Color.luminance((activity.window.decorView.background as ColorDrawable).color) < 0.1f }
        // The toolbars' back arrow is drawn light on the dark bars.
        assertTrue(Color.luminance((activity.getDrawable(CoreUiR.drawable.ic_toolbar_back_dark) as BitmapDrawable).bitmap.getPixel(12, 12)) > 0.5f)
    }

    @Test
    fun `logout after confirming clears the user and opens the address screen`() {
        open(SettingsScreen(hasBackButton = false))
        idleUntil { "Log out" in texts() }
        click("Log out")
        val dialog = alert()
        assertEquals("Log out? Downloaded content will be removed from the device.", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The positive button confirms the logout that the message describes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The portal's session may end after the address screen opens.
        idleUntil { graph.app.view<EditText>(AccountR.id.accountUrl) != null && synchronized(server.portal) { server.portal.accessTokens.isEmpty() } }
        // Checked only after the wait, once the address field shows and the portal holds no access
        // tokens.
        assertFalse(users.isAuthenticated)
    }

    @Test
    fun `about shows the version and opens an e-mail to the support address, and the account that remote config names gets the web view logs`() {
        open(SettingsScreen(hasBackButton = false))
        // Setting debug_enabled to this learner's uid is what gives the about screen its web view
        // logs action.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("debug_enabled" to users.user.accountUid!!))
        val mail = ComponentName("mail.app", "mail.app.Compose")
        // A mail activity with a SENDTO mailto filter is registered so the support intent has an
        // activity to resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        idleUntil { "About the app" in texts() }
        click("About the app")
        idleUntil { "Contact support" in texts() }
        assertTrue("Version 4.78.0 (41381)" in texts())

        click("Contact support")
        // started passes over activities begun earlier, such as the privacy policy or sign-in
        // screens.
        val email = started { it.action == Intent.ACTION_SENDTO }
        assertEquals(listOf("contact@global-help.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The mail body begins with the app's version line.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("version: 4.78.0\n"))
        click("Terms of Use")
        graph.app.await<TermsOfUseFragment>()
        navigator.back()
        idleUntil { "Contact support" in texts() }

        // Writes the log file that the save action will export.
        File(app.filesDir, WebviewRequestInspectorLogger.LOGS_DIRECTORY).apply { mkdirs() }.resolve("requests.log").writeText("GET /")
        // The icon is the only node that has a long click and no text.
        val icon = activity.window.decorView.composeNodes().single { it.config.getOrNull(SemanticsActions.OnLongClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
        icon.config[SemanticsActions.OnLongClick].action!!.invoke()
        idle()
        // The first item of the dialog's list is the action that saves the logs.
        alert().listView.let { it.performItemClick(it.getChildAt(0), 0, 0) }
        idleUntil { ShadowToast.getTextOfLatestToast() == "Download webview logs: OK" }
        // Robolectric records each insert: exactly one row, under the log file's name, went into
        // the Downloads collection.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("requests.log", saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }

    @Test
    fun `in download settings new content downloads automatically, and turning on automatic deletion removes a completed download once confirmed`() {
        val core = ICoreContentComponent.getInstance()
        val storage = core.localContentStorage
        open(DownloadSettingsScreen)
        // Nothing is enrolled yet, so no completed courses are counted.
        idleUntil { "Delete completed courses (0)" in texts() }

        // Toggle 1 turns on automatic download; toggle 0 is automatic deletion, as the Off, On
        // order later confirms.
        toggle(1)
        assertTrue(core.contentSettings.autoDownload)
        server.enrol(1003)
        graph.syncContent()
        // With automatic download on, the sync after enrolling downloads course 1003 with no tap.
        idleUntil { storage.getContentItemLoadingState(1003) == LoadingState.DOWNLOADED }

        // The completion exists only on the portal until the following sync brings it.
        complete(1003)
        graph.syncContent()
        // Opened again, the screen counts the completed download.
        navigator.back()
        // Reopening the screen makes it count again after that sync.
        graph.app.await<MainMenuFragment>()
        navigator.openScreen(DownloadSettingsScreen)
        idleUntil { "Delete completed courses (1)" in texts() }
        toggle(0)
        // Cancelling leaves deletion off, and both switches keep their states.
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(core.contentSettings.autoDeleteCompleted)
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On), toggles())

        toggle(0)
        // Confirming turns deletion on and removes the completed download at once: the count drops
        // to zero, the item is no longer downloaded and its content file is gone.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { "Delete completed courses (0)" in texts() }
        assertTrue(core.contentSettings.autoDeleteCompleted)
        assertFalse((storage.getContentItem(1003, null) as StartableContentItem).downloaded)
        assertEquals(null, core.contentFilesStorage.getExistingFilename(
            com.torleno.islearn.feature_downloader_api.domain.FileKey(com.torleno.islearn.coredomain.model.consts.FileType.CONTENT, 1003)
        ))
    }

    @Test
    @Config(shadows = [PortalDownloads::class])
    fun `a completed download is counted by download settings opened at the next start before its sync has brought the completion`() {
        downloadCompletedCourse()
        // The portal answers the start's sync only once the settings show.
        synchronized(server.portal) {
            graph.app.relaunch()
            graph.app.await<MainMenuFragment>()
            navigator.openScreen(DownloadSettingsScreen)
            // Zero while the sync waits, because the completion exists only on the portal.
            idleUntil { "Delete completed courses (0)" in texts() }
        }
        // Once the lock is released, the sync brings the completion, and the open screen updates
        // its count without being reopened.
        idleUntil { "Delete completed courses (1)" in texts() }
    }

    @Test
    @Config(shadows = [PortalDownloads::class])
    fun `cancelling automatic deletion while the start's sync ends keeps the completed download`() {
        val core = ICoreContentComponent.getInstance()
        val storage = core.localContentStorage
        downloadCompletedCourse()
        // This sync brings the completion before the relaunch, so the screen counts 1 from the
        // start.
        graph.syncContent()

        // The portal answers the start's sync only once the confirmation shows; a sync queued after it ends after it.
        synchronized(server.portal) {
            graph.app.relaunch()
            graph.app.await<MainMenuFragment>()
            navigator.openScreen(DownloadSettingsScreen)
            idleUntil { "Delete completed courses (1)" in texts() }
            // The toggle asks for confirmation, and the dialog stays open while the start's sync
            // is still held.
            toggle(0)
            alert()
        }
        // This sync is queued while the confirmation is showing; cancelling afterwards must still
        // keep the download.
        graph.syncContent()
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(core.contentSettings.autoDeleteCompleted)
        // After the cancel nothing is deleted: the item stays downloaded and is still counted.
        assertTrue((storage.getContentItem(1003, null) as StartableContentItem).downloaded)
        assertTrue("Delete completed courses (1)" in texts())
    }

    /** Course 1003 is enrolled, downloaded automatically (through the device's download service as PortalDownloads plays it) and completed on the portal. */
    private fun downloadCompletedCourse() {
        val storage = ICoreContentComponent.getInstance().localContentStorage
        open(DownloadSettingsScreen)
        idleUntil { "Delete completed courses (0)" in texts() }
        toggle(1)
        server.enrol(1003)
        graph.syncContent()
        // Waits until no item is idle, queued or downloading, so every download has settled before
        // the completion.
        idleUntil { storage.getContentItems().none { storage.getContentItemLoadingState(it.id) in setOf(LoadingState.IDLE, LoadingState.QUEUED, LoadingState.DOWNLOADING) } }
        complete(1003)
    }

    /** The learner completes [contentId] on the portal. */
    private fun complete(contentId: Long) = synchronized(server.portal) {
        // The content clock goes up by one, and the enrollment's updated takes the new value, so
        // this change comes after every earlier one.
        val clock = server.content["clock"].asLong + 1
        server.content.addProperty("clock", clock)
        // single fails unless user 101 has exactly one enrollment for contentId.
        server.content.getAsJsonArray("enrollments").map { it.asJsonObject }
            .single { it["userId"].asInt == 101 && it["contentId"].asLong == contentId }
            .apply { addProperty("status", "complete"); addProperty("updated", clock) }
    }

    /**
     * Runs what is already due on the main looper, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The alert on show (a sheet of another part, as the app's rating request, may come over the main menu meanwhile). */
    private fun alert(): AlertDialog {
        // Waits for any showing alert, then takes the last one shown, so an older dialog from
        // another part is not picked.
        idleUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        return ShadowDialog.getShownDialogs().last { it is AlertDialog && it.isShowing } as AlertDialog
    }

    /**
     * Polls in 50 ms steps; the failure message names the shown screen and the texts on it at that
     * moment.
     */
    private fun idleUntil(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), { "timed out; shown: ${graph.app.shown()}, ${texts()}" }, done)

    /**
     * Reads the current activity on each call, so a recreated activity's window is the one
     * searched.
     */
    private fun texts() = activity.window.decorView.composeTexts()

    private fun click(label: String) = activity.window.decorView.clickCompose(label)

    /**
     * Only nodes with a toggleable state are kept, in tree order; the indices used by toggle()
     * refer to this order.
     */
    private fun toggleNodes() = activity.window.decorView.composeNodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    private fun toggles() = toggleNodes().map { it.config[SemanticsProperties.ToggleableState] }

    private fun toggle(index: Int) {
        // Invokes the semantics click directly, then idles so that its effects, such as a
        // confirmation dialog, have run.
        toggleNodes()[index].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
