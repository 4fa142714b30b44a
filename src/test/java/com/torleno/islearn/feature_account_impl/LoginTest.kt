package com.torleno.islearn.feature_account_impl

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_impl.domain.login.AuthType
import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings
import com.torleno.islearn.feature_account_impl.domain.login.SubmitCodeResult
import com.torleno.islearn.feature_account_impl.navigation.AboutAccountUrlScreen
import com.torleno.islearn.feature_account_impl.navigation.LoginScreen
import com.torleno.islearn.feature_account_impl.navigation.RecaptchaScreen
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitState
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.LoginEvent
import com.torleno.islearn.feature_account_impl.presentation.login.LoginState
import com.torleno.islearn.feature_account_impl.presentation.login.LoginViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOInSSOAuthFlowViewModel
import com.torleno.islearn.feature_account_impl.ui.view.SubmitButtonViewState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.torleno.islearn.feature_account_impl.navigation.UrlInitScreen

/** The sign-in jobs, from the portal address to the main menu, through the login component's view models. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val portal = AccountPortal()
    private val component = portal.component
    private val account get() = portal.server.portal.account

    @After
    fun stop() = portal.stop()

    private fun urlInit() = component.multiViewModelFactory.create(UrlInitViewModel::class.java).apply {
        initArgs("", StartError.NO_ERROR)
    }

    /** The login screen the portal address leads to, as the URL-entry screen opens it. */
    private fun loginScreen(): LoginViewModel {
        urlInit().onInitializeUrl(portal.server.domain)
        portal.idleUntil { portal.called("openScreen").any { it[0] is LoginScreen } }
        val settings = (portal.called("openScreen").last { it[0] is LoginScreen }[0] as LoginScreen).settings
        return component.multiViewModelFactory.create(LoginViewModel::class.java).apply { init(settings) }
    }

    private fun LoginViewModel.events() = mutableListOf<LoginEvent>().also { events -> event.observeForever { events += it } }

    private fun signedIn() = portal.called("openMainMenu").isNotEmpty()

    @Test
    fun portalAddressLeadsToLoginAndIsKept() {
        val urlInit = urlInit()
        urlInit.onInitializeUrl(portal.server.domain)
        portal.idleUntil { urlInit.CurrentState.prevAccountUrls.isNotEmpty() && !urlInit.CurrentState.isLoading }
        val screen = portal.called("openScreen").single()[0] as LoginScreen
        assertEquals(AuthType.LOGIN, screen.settings.authType)
        assertEquals(listOf(portal.server.domain), urlInit().also { vm -> portal.idleUntil { vm.CurrentState.prevAccountUrls.isNotEmpty() } }.CurrentState.prevAccountUrls)

        urlInit.onInitializeUrl("localhost:1")
        portal.idleUntil { urlInit.CurrentState.initError != null }
    }

    @Test
    fun aboutAddressAndInstructionsOpen() {
        val urlInit = urlInit()
        urlInit.openAboutUrl()
        urlInit.openUrlInstructions()
        assertEquals(AboutAccountUrlScreen, portal.called("openScreen").single()[0])
        assertEquals(1, portal.called("openUrlInstructions").size)
    }

    @Test
    fun rightPasswordSignsInAndStoresUser() {
        loginScreen().onLoginByPassword("learner", "learner-pass")
        portal.idleUntil(::signedIn)
        val user = component.userRepository.user
        assertEquals(101L, user.id)
        assertTrue(user.authorization is LearnAccountAuthorization.TokenAuth)
        assertTrue(component.userRepository.isAuthenticated())
    }

    @Test
    fun wrongPasswordShowsItsError() {
        val login = loginScreen()
        val events = login.events()
        login.onLoginByPassword("learner", "nope")
        portal.idleUntil { events.any { it !is LoginEvent.InitLoginField } }
        assertTrue(events.last() is LoginEvent.PasswordError)
        assertFalse(component.userRepository.isAuthenticated())
    }

    @Test
    fun expiredAccountIsRefused() {
        val login = loginScreen()
        account.addProperty("expired", true)
        val events = login.events()
        login.onLoginByPassword("learner", "learner-pass")
        portal.idleUntil { events.any { it !is LoginEvent.InitLoginField } }
        assertTrue(events.last() is LoginEvent.ShowError)
        assertFalse(signedIn())
    }

    @Test
    fun captchaIsAskedForAfterFailuresAndItsTokenLetsIn() {
        account.add("captcha", JsonParser.parseString("""{"siteKey":"site-key-1","afterFailures":1}"""))
        val login = loginScreen()
        login.onLoginByPassword("learner", "nope")
        login.onLoginByPassword("learner", "learner-pass")
        portal.idleUntil { portal.called("openScreen").any { it[0] is RecaptchaScreen } }
        val captcha = portal.called("openScreen").last()[0] as RecaptchaScreen
        assertEquals("site-key-1", captcha.siteKey)
        captcha.onReceiveTokenCallback(portal.get("recaptcha/solve?siteKey=site-key-1")["token"].asString)
        portal.idleUntil(::signedIn)
    }

    @Test
    fun phoneCodeSignsIn() {
        account.getAsJsonObject("authMethod").addProperty("isAuthByPhoneNumberEnabled", true)
        val login = loginScreen()
        assertEquals(AuthType.LOGIN_OR_PHONE, login.CurrentState.authType)
        login.onSwitchInputType()
        login.onLoginByPhone("+7 900 111-22-33")
        portal.idleUntil { login.CurrentState.type == LoginState.Type.CODE_BY_PHONE_CONFIRMATION }
        assertTrue(login.CurrentState.phoneCodeConfirmationSettings.awaitCodeViaSMS)

        val code = component.phoneCodeConfirmationViewModelFactory.get(login.CurrentState.phoneCodeConfirmationSettings, login.CurrentState.phoneLoginData)
        code.onCodeChanged("12")
        assertEquals(SubmitButtonViewState.Locked, code.CurrentState.submitButtonViewState)
        code.onSubmit(portal.lastCode("+79001112233"))
        portal.idleUntil(::signedIn)
        assertTrue(component.userRepository.user.authorization is LearnAccountAuthorization.TokenAuth)
    }

    @Test
    fun twoFactorCodeSignsInAfterPassword() {
        portal.server.portal.users[0].addProperty("twoFactor", true)
        val login = loginScreen()
        login.onLoginByPassword("learner", "learner-pass")
        portal.idleUntil { login.CurrentState.type == LoginState.Type.CODE_BY_2FA_CONFIRMATION }
        val code = component.twoFactorCodeConfirmationViewModelFactory.get(login.CurrentState.passwordCodeConfirmationSettings, login.CurrentState.passwordLoginData)
        code.onSubmit("000000".takeIf { it != portal.lastCode("learner@portal.test") } ?: "111111")
        portal.idleUntil { code.CurrentState.errorViewState.isNotEmpty() }
        assertFalse(signedIn())
        code.onSubmit(portal.lastCode("learner@portal.test"))
        portal.idleUntil(::signedIn)
    }

    @Test
    fun ssoPageSignsIn() {
        account.add("authMethod", JsonParser.parseString("""{"ssoType":"jwt","ssoLoginUrl":"${portal.server.url}/sso/login","isAuthByLoginEnabled":false}"""))
        urlInit().onInitializeUrl(portal.server.domain)
        portal.idleUntil { portal.called("openScreen").any { it[0] is LoginScreen } }
        assertTrue((portal.called("openScreen").last()[0] as LoginScreen).settings.needRedirectToSSO)
        val sso = component.multiViewModelFactory.create(LoginBySSOInSSOAuthFlowViewModel::class.java)
        sso.loadData(portal.server.domain)
        // What the SSO page hands the app's script interface once the person signs in there.
        sso.onLoginResult(portal.get("sso/login?login=learner&password=learner-pass").toString())
        portal.idleUntil(::signedIn)
        assertTrue(component.userRepository.user.authorization is LearnAccountAuthorization.SingleSignOn)
        assertEquals(portal.server.url, component.userRepository.user.accountUrl)
    }

    @Test
    fun oidcProviderSignsIn() {
        account.add("authMethod", JsonParser.parseString(
            """{"ssoType":"oidc","ssoSettings":{"client_id":"app","issuer":"${portal.server.url}/oidc","redirect_uri":"islearn://oidc"}}"""
        ))
        // A browser for AppAuth to open the provider's page in.
        val browser = ComponentName("test.browser", "test.browser.Browser")
        shadowOf(portal.context.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            })
        }
        val urlInit = urlInit()
        val intents = mutableListOf<Intent>()
        urlInit.event.observeForever { (it as? com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitEvent.StartOpenIdConnectEvent)?.let { e -> intents += e.intent } }
        urlInit.onInitializeUrl(portal.server.domain)
        portal.idleUntil { intents.isNotEmpty() }
        // AppAuth's activity opens the page in the browser; the person signs in there, and the page
        // sends the browser back to the app's redirect, which AppAuth's receiver hands to its activity.
        val appAuth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, intents.single()).setup()
        val page = shadowOf(appAuth.get()).nextStartedActivity
        assertEquals(browser.packageName, page.`package`)
        val back = portal.redirect(page.data.toString() + "&login=learner&password=learner-pass")
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(back))).create()
        appAuth.pause().newIntent(shadowOf(receiver.get()).nextStartedActivity).resume()
        urlInit.onLoginByOidcResult(shadowOf(appAuth.get()).resultIntent)
        portal.idleUntil { portal.called("openMainMenu").isNotEmpty() }
        assertTrue(component.userRepository.user.authorization is LearnAccountAuthorization.OpenIdConnect)
    }

    @Test
    fun yandexIdSignsIn() {
        account.add("authMethod", JsonParser.parseString(
            """{"ssoType":"yandex","ssoSettings":{"identifier_url":"${portal.server.url}/yandex/authorize?client_id=app"}}"""
        ))
        val urlInit = urlInit()
        urlInit.onInitializeUrl(portal.server.domain)
        portal.idleUntil { urlInit.CurrentState.type is UrlInitState.UrlInitType.YandexIdAuth }
        val page = (urlInit.CurrentState.type as UrlInitState.UrlInitType.YandexIdAuth).yandexIdUrl!!
        val back = portal.redirect("$page&login=learner&password=learner-pass")
        assertTrue(back.startsWith("islearn://yandex_login"))
        urlInit.onLoginByYandexIdCompleted(Uri.parse(back).getQueryParameter("code")!!)
        portal.idleUntil { portal.called("openMainMenu").isNotEmpty() }
        assertEquals(101L, component.userRepository.user.id)
    }

    @Test
    fun newPasswordAfterResetSignsInHidden() = runBlocking {
        portal.server.portal.users[0].addProperty("password", "new-pass")
        component.hiddenLoginByPasswordUseCase.invoke(portal.server.domain, "learner", "new-pass")
        assertEquals(101L, component.userRepository.user.id)
    }

    @Test
    fun screensTakeTheAddressAndThePassword() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.torleno.islearn.coreui.R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = android.R.id.content + 1 })
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content + 1, UrlInitScreen(StartError.NO_ERROR, "").fragmentFactory()).commitNow()
        activity.findViewById<EditText>(R.id.accountUrl).apply {
            setText(portal.server.domain)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        portal.idleUntil { portal.called("openScreen").any { it[0] is LoginScreen } }

        val screen = portal.called("openScreen").last()[0] as LoginScreen
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content + 1, screen.fragmentFactory()).commitNow()
        activity.findViewById<EditText>(R.id.login).setText("learner")
        activity.findViewById<EditText>(R.id.password).setText("learner-pass")
        activity.findViewById<View>(R.id.loginButton).performClick()
        portal.idleUntil(::signedIn)
    }
}
