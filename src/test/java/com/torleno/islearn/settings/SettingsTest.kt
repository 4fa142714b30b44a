package com.torleno.islearn.settings

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.core_navigation.ui.BaseActivity
import com.torleno.islearn.corecontent.ContentPortal
import com.torleno.islearn.corecontent.domain.model.content.StartableContentItem
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreui.ui.view.ILauncherIconProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.logging.WebviewRequestInspectorLogger
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_impl.AccountPortal
import com.torleno.islearn.feature_account_impl.domain.account.AccountFeedbackEmailProvider
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseFeatureToggle
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseStringProvider
import com.torleno.islearn.proxy.ContentSettingsRepository
import com.torleno.islearn.settings.data.ThemeSettings
import com.torleno.islearn.settings.di.ISettingsComponent
import com.torleno.islearn.settings.di.ISettingsDependencies
import com.torleno.islearn.settings.domain.IContentSettingsRepository
import com.torleno.islearn.settings.navigation.DownloadSettingsScreen
import com.torleno.islearn.settings.navigation.ISettingsNavigator
import com.torleno.islearn.settings.navigation.SettingsScreen
import com.torleno.islearn.utils.clickCompose
import com.torleno.islearn.utils.composeNodes
import com.torleno.islearn.utils.composeTexts
import com.torleno.islearn.utils.idleMainLooperUntil
import com.torleno.islearn.utils.keepOnlyDayNightDelegateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import com.torleno.islearn.coreui.R as CoreUiR

/**
 * The settings, about and download settings screens as the app opens them (SettingsScreen and the
 * screens it leads to, on the root navigator), with the settings component joined as the app's graph
 * joins it: the signed-in learner and logout of the account part, the content part's settings and
 * downloads, each against the stand-in portal. Navigation to other parts' screens records its calls.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    class HostActivity : BaseActivity(com.torleno.islearn.R.layout.activity_main) {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(CoreUiR.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val controller = Robolectric.buildActivity(HostActivity::class.java)
    /** The activity shown: a new one once the night mode has changed. */
    private val activity get() = controller.get()
    private val calls = mutableListOf<String>()
    private val nightMode = AppCompatDelegate.getDefaultNightMode()
    private var account: AccountPortal? = null
    private var content: ContentPortal? = null

    private val root get() = activity.navigator

    /** What LearnAppNavigator does for the settings: their own screens on the root, the others' recorded. */
    private val navigator = object : ISettingsNavigator {
        override fun openScreen(screen: IAppScreen) = root.open(screen)
        override fun clear(count: Int) = root.clear(count)
        override fun back() = root.back()
        override fun openDownloadSettings() = root.open(DownloadSettingsScreen)
        override fun openPrivacyPolicy(canAccept: Boolean) { calls += "openPrivacyPolicy($canAccept)" }
        override fun openTermsOfUse() { calls += "openTermsOfUse" }
        override fun openUrlInit() { calls += "openUrlInit" }
        override fun openPersonalInfo() { calls += "openPersonalInfo" }
        override fun openPasswordChange() { calls += "openPasswordChange" }
    }

    private fun start(users: IUserProvider, logout: ILogoutUseCase, contentSettings: IContentSettingsRepository?) {
        ICoreNavigationComponent.init()
        controller.setup()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
        ISettingsComponent.init(object : ISettingsDependencies {
            override val applicationContext = app
            override val userProvider = users
            override val contentSettingsRepository get() = contentSettings!!
            override val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
            override val offlineModeFeatureToggle = object : IOfflineModeFeatureToggle {
                override fun isEnabled() = true
            }
            override val analyticsLogger = (account ?: content)!!.let { it as? AccountPortal }?.recording() ?: content!!.logger
            override val launcherIconProvider = object : ILauncherIconProvider {
                override fun provide() = app.getDrawable(CoreUiR.mipmap.ic_launcher)!!
            }
            override val termsOfUseFeatureToggle = object : ITermsOfUseFeatureToggle {
                override val isEnabled = true
            }
            override val termsOfUseStringProvider = object : ITermsOfUseStringProvider {
                override fun getName() = "Terms of use"
                override fun getTitle() = "Terms of use"
                override fun getLoginLinkText() = ""
            }
            // As CommonModule gives it: the settings component's own.
            override val themeSettings get() = ISettingsComponent.get().themeSettings
            override val logoutUseCase = logout
            override val featureNavigator = navigator
            override val accountFeedbackEmailProvider = AccountFeedbackEmailProvider()
        })
    }

    private fun signIn(): AccountPortal = AccountPortal().also { portal ->
        account = portal
        portal.server.portal.account.getAsJsonObject("features").apply {
            addProperty("isPasswordChangingAvailable", true)
        }
        runBlocking {
            val result = portal.component.userRepository.login(PasswordLoginData(portal.server.domain, "learner", "learner-pass"), null)
            portal.dependencies.applyUserUseCase((result as LoginByPasswordRepoResult.Completed).user)
        }
        start(portal.component.userRepository, portal.component.logoutUseCase, null)
    }

    @After
    fun stop() {
        account?.stop()
        content?.stop()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("debug_enabled" to ""))
        controller.pause().stop().destroy()
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    @Test
    fun `the settings show the learner's items, open their screens, and the dark theme switch changes the night mode and is kept`() {
        signIn()
        root.openAsRoot(SettingsScreen(hasBackButton = false))
        idleUntil { "About the app" in texts() }
        // The account part keeps learning content off here (its content settings only record), so there is no download item.
        assertEquals(
            listOf("Personal data", "Change password", "Privacy policy", "About the app", "Dark theme", "Log out"),
            texts().filter { it.isNotEmpty() && it != "Settings" },
        )
        click("Privacy policy")
        click("Change password")
        assertEquals(listOf("openPrivacyPolicy(false)", "openPasswordChange"), calls)

        keepOnlyDayNightDelegateOf(activity)
        toggle(0)
        idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertTrue(ThemeSettings(app).isDark)
        idleUntil { toggles() == listOf(ToggleableState.On) }
    }

    @Test
    fun `logout after confirming clears the user and opens the address screen`() {
        val portal = signIn()
        root.openAsRoot(SettingsScreen(hasBackButton = false))
        idleUntil { "Log out" in texts() }
        click("Log out")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Log out? Downloaded content will be removed from the device.", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { "openUrlInit" in calls && portal.server.portal.accessTokens.isEmpty() }
        assertFalse(portal.component.userRepository.isAuthenticated())
    }

    @Test
    fun `about shows the version and opens an e-mail to the support address, and the account that remote config names gets the web view logs`() {
        val portal = signIn()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("debug_enabled" to portal.component.userRepository.user.accountUid!!))
        val mail = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        root.openAsRoot(SettingsScreen(hasBackButton = false))
        idleUntil { "About the app" in texts() }
        click("About the app")
        idleUntil { "Contact support" in texts() }
        assertTrue("Version 4.78.0 (41381)" in texts())

        click("Contact support")
        val email = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(listOf("contact@global-help.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("version: 4.78.0\n"))
        click("Terms of use")
        assertEquals(listOf("openTermsOfUse"), calls)

        File(app.filesDir, WebviewRequestInspectorLogger.LOGS_DIRECTORY).apply { mkdirs() }.resolve("requests.log").writeText("GET /")
        val icon = activity.window.decorView.composeNodes().single { it.config.getOrNull(SemanticsActions.OnLongClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
        icon.config[SemanticsActions.OnLongClick].action!!.invoke()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.getChildAt(0), 0, 0) }
        idleUntil { ShadowToast.getTextOfLatestToast() == "Download webview logs: OK" }
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("requests.log", saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }

    @Test
    fun `in download settings new content downloads automatically, and turning on automatic deletion removes a completed download once confirmed`() {
        val portal = ContentPortal().also { content = it }
        start(portal.userRepository, portal.recording(), ContentSettingsRepository(portal.component.contentRepository))
        val storage = portal.component.localContentStorage
        root.openAsRoot(DownloadSettingsScreen)
        idleUntil { "Delete completed courses (0)" in texts() }

        toggle(1)
        assertTrue(portal.component.contentSettings.autoDownload)
        portal.enrol(1003)
        portal.syncContent()
        idleUntil { storage.getContentItemLoadingState(1003) == LoadingState.DOWNLOADED }

        complete(portal, 1003)
        portal.syncContent()
        root.openAsRoot(DownloadSettingsScreen)
        idleUntil { "Delete completed courses (1)" in texts() }
        toggle(0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(portal.component.contentSettings.autoDeleteCompleted)
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On), toggles())

        toggle(0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { "Delete completed courses (0)" in texts() }
        assertTrue(portal.component.contentSettings.autoDeleteCompleted)
        assertFalse((storage.getContentItem(1003, null) as StartableContentItem).downloaded)
        assertEquals(null, portal.component.contentFilesStorage.getExistingFilename(
            com.torleno.islearn.feature_downloader_api.domain.FileKey(com.torleno.islearn.coredomain.model.consts.FileType.CONTENT, 1003)
        ))
    }

    /** The learner completes [contentId] on the portal. */
    private fun complete(portal: ContentPortal, contentId: Long) {
        val clock = portal.content["clock"].asLong + 1
        portal.content.addProperty("clock", clock)
        portal.content.getAsJsonArray("enrollments").map { it.asJsonObject }
            .single { it["userId"].asInt == 101 && it["contentId"].asLong == contentId }
            .apply { addProperty("status", "complete"); addProperty("updated", clock) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), { "timed out; shown: ${texts()}; calls: $calls" }, done)

    private fun texts() = activity.window.decorView.composeTexts()

    private fun click(label: String) = activity.window.decorView.clickCompose(label)

    private fun toggleNodes() = activity.window.decorView.composeNodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    private fun toggles() = toggleNodes().map { it.config[SemanticsProperties.ToggleableState] }

    private fun toggle(index: Int) {
        toggleNodes()[index].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
