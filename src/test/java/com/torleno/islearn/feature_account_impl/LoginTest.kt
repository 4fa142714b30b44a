/*
 * End-to-end Robolectric tests of each sign-in path against the portal server held by AppTest's
 * graph: address entry, password, captcha, phone code, two-factor code, a portal SSO page, OpenID
 * Connect through AppAuth, Yandex ID, hidden re-login after a password reset, and the
 * previous-address row. View models come from the login component, and app.await and app.idleUntil
 * run the app until a fragment is shown or a condition holds. A test configures the portal by
 * editing its account or user JSON before a flow starts, and counts as signed in once the main
 * menu is shown.
 */
package com.torleno.islearn.feature_account_impl

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.google.gson.JsonParser
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_impl.domain.login.AuthType
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitState
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.LoginEvent
import com.torleno.islearn.feature_account_impl.presentation.login.LoginState
import com.torleno.islearn.feature_account_impl.presentation.login.LoginViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOInSSOAuthFlowViewModel
import com.torleno.islearn.feature_account_impl.ui.view.SubmitButtonViewState
import androidx.lifecycle.ViewModelProvider
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.ui.fragments.LoginBySSOInSSOAuthFlowFragment
import com.torleno.islearn.feature_account_impl.ui.fragments.LoginFragment
import com.torleno.islearn.feature_account_impl.ui.recaptcha.RecaptchaFragment
import com.torleno.islearn.feature_account_impl.ui.urlInit.AboutAccountUrlFragment
import com.torleno.islearn.feature_onboarding_impl.ui.v2.InstructionOnboardingFragment
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity

/** The sign-in jobs, from the portal address to the main menu, through the app's login component and navigator. */
internal class LoginTest : AppTest() {
    private val app = graph.app
    private val portal = graph.server
    private val component = ILoginComponent.get()
    private val account get() = portal.portal.account

    /** The URL-entry screen's view model, whose screens the app's navigator opens in the app's activity. */
    private fun urlInit(): UrlInitViewModel {
        // Launches the app only when no activity is current, so a second call in one test reuses
        // the running app.
        if (app.current == null) graph.launch()
        // Each call makes a new view model from the factory, not the one a fragment holds, set up
        // with an empty address and no start error.
        return component.multiViewModelFactory.create(UrlInitViewModel::class.java).apply { initArgs("", StartError.NO_ERROR) }
    }

    /** The login screen the portal address leads to, as the URL-entry screen opens it, and its view model. */
    private fun loginScreen(): LoginViewModel {
        urlInit().onInitializeUrl(portal.domain)
        // Keyed to the shown LoginFragment, the provider returns the instance that fragment uses,
        // so calls drive the visible screen.
        return ViewModelProvider(app.await<LoginFragment>(), component.multiViewModelFactory)[LoginViewModel::class.java]
    }

    /**
     * Records, in order, every event sent from this point on.
     */
    private fun LoginViewModel.events() = mutableListOf<LoginEvent>().also { events -> event.observeForever { events += it } }

    private fun signedIn() = app.shown() is MainMenuFragment

    @Test
    fun portalAddressLeadsToLoginAndIsKept() {
        val urlInit = urlInit()
        urlInit.onInitializeUrl(portal.domain)
        // Waits until the address has been saved among the previous addresses and loading has
        // ended.
        app.idleUntil { urlInit.CurrentState.prevAccountUrls.isNotEmpty() && !urlInit.CurrentState.isLoading }
        val login = ViewModelProvider(app.await<LoginFragment>(), component.multiViewModelFactory)[LoginViewModel::class.java]
        assertEquals(AuthType.LOGIN, login.CurrentState.authType)
        // A second view model reads the saved list back, and it holds just the portal's address.
        assertEquals(listOf(portal.domain), urlInit().also { vm -> app.idleUntil { vm.CurrentState.prevAccountUrls.isNotEmpty() } }.CurrentState.prevAccountUrls)

        // An address with no portal behind it ends in an init error rather than a new screen.
        urlInit.onInitializeUrl("localhost:1")
        app.idleUntil { urlInit.CurrentState.initError != null }
    }

    @Test
    fun aboutAddressAndInstructionsOpen() {
        val urlInit = urlInit()
        urlInit.openAboutUrl()
        app.await<AboutAccountUrlFragment>()
        urlInit.openUrlInstructions()
        app.await<InstructionOnboardingFragment>()
    }

    @Test
    fun rightPasswordSignsInAndStoresUser() {
        loginScreen().onLoginByPassword("learner", "learner-pass")
        app.idleUntil(::signedIn)
        val user = component.userRepository.user
        assertEquals(101L, user.id)
        // A password login leaves token authorization stored for the user.
        assertTrue(user.authorization is LearnAccountAuthorization.TokenAuth)
        assertTrue(component.userRepository.isAuthenticated())
    }

    @Test
    fun wrongPasswordShowsItsError() {
        val login = loginScreen()
        val events = login.events()
        login.onLoginByPassword("learner", "nope")
        // Waits past the field-setup event for the login's own outcome, which must be a password
        // error.
        app.idleUntil { events.any { it !is LoginEvent.InitLoginField } }
        assertTrue(events.last() is LoginEvent.PasswordError)
        assertFalse(component.userRepository.isAuthenticated())
    }

    @Test
    fun expiredAccountIsRefused() {
        val login = loginScreen()
        // Set after the screen is open, so address entry succeeds and only the login itself is
        // refused.
        account.addProperty("expired", true)
        val events = login.events()
        login.onLoginByPassword("learner", "learner-pass")
        app.idleUntil { events.any { it !is LoginEvent.InitLoginField } }
        assertTrue(events.last() is LoginEvent.ShowError)
        assertFalse(signedIn())
    }

    @Test
    fun captchaIsAskedForAfterFailuresAndItsTokenLetsIn() {
        // The portal asks for a captcha with this site key after one failed login.
        account.add("captcha", JsonParser.parseString("""{"siteKey":"site-key-1","afterFailures":1}"""))
        val login = loginScreen()
        val events = login.events()
        login.onLoginByPassword("learner", "nope")
        // This wrong password is the failure that brings the captcha in.
        app.idleUntil { events.any { it is LoginEvent.PasswordError } }
        login.onLoginByPassword("learner", "learner-pass")
        // Without Play services, the captcha's page opens in the app.
        app.idleUntil { app.shown() is RecaptchaFragment || events.any { it is LoginEvent.ShowCaptchaOnLoginByPass } }
        val captcha = app.await<RecaptchaFragment>()
        // The site key reaches the captcha page through the fragment's arguments.
        assertTrue(captcha.requireArguments().toString().contains("site-key-1"))
        // What the captcha's page hands the screen once the person solves it.
        @Suppress("UNCHECKED_CAST")
        val onToken = RecaptchaFragment::class.java.getDeclaredField("mOnReceiveTokenCallback").apply { isAccessible = true }.get(captcha) as (String) -> Unit
        // The portal issues a token for the site key, and handing it to the callback is expected
        // to complete the sign-in.
        onToken(portal.page("recaptcha/solve?siteKey=site-key-1")["token"].asString)
        app.idleUntil(::signedIn)
    }

    @Test
    fun phoneCodeSignsIn() {
        // Enabling phone sign-in changes the login screen's type to LOGIN_OR_PHONE.
        account.getAsJsonObject("authMethod").addProperty("isAuthByPhoneNumberEnabled", true)
        val login = loginScreen()
        assertEquals(AuthType.LOGIN_OR_PHONE, login.CurrentState.authType)
        login.onSwitchInputType()
        login.onLoginByPhone("+7 900 111-22-33")
        app.idleUntil { login.CurrentState.type == LoginState.Type.CODE_BY_PHONE_CONFIRMATION }
        assertTrue(login.CurrentState.phoneCodeConfirmationSettings.awaitCodeViaSMS)

        val code = component.phoneCodeConfirmationViewModelFactory.get(login.CurrentState.phoneCodeConfirmationSettings, login.CurrentState.phoneLoginData)
        // Two digits are too few, so submit stays locked.
        code.onCodeChanged("12")
        assertEquals(SubmitButtonViewState.Locked, code.CurrentState.submitButtonViewState)
        // The portal records the number without spaces or dashes, so the code is looked up under
        // that form.
        code.onSubmit(portal.lastCode("+79001112233"))
        app.idleUntil(::signedIn)
        assertTrue(component.userRepository.user.authorization is LearnAccountAuthorization.TokenAuth)
    }

    @Test
    fun twoFactorCodeSignsInAfterPassword() {
        // The learner now needs a code after the password.
        portal.portal.users[0].addProperty("twoFactor", true)
        val login = loginScreen()
        login.onLoginByPassword("learner", "learner-pass")
        app.idleUntil { login.CurrentState.type == LoginState.Type.CODE_BY_2FA_CONFIRMATION }
        val code = component.twoFactorCodeConfirmationViewModelFactory.get(login.CurrentState.passwordCodeConfirmationSettings, login.CurrentState.passwordLoginData)
        // A code sure to differ from the real one: "000000" unless that is the code just sent, in
        // which case "111111".
        code.onSubmit("000000".takeIf { it != portal.lastCode("learner@portal.test") } ?: "111111")
        app.idleUntil { code.CurrentState.errorViewState.isNotEmpty() }
        assertFalse(signedIn())
        code.onSubmit(portal.lastCode("learner@portal.test"))
        app.idleUntil(::signedIn)
    }

    @Test
    fun ssoPageSignsIn() {
        // JWT SSO with login-and-password entry turned off, so the portal's page is the only way
        // in.
        account.add("authMethod", JsonParser.parseString("""{"ssoType":"jwt","ssoLoginUrl":"${portal.url}/sso/login","isAuthByLoginEnabled":false}"""))
        val run = graph.launch()
        urlInit().onInitializeUrl(portal.domain)
        // The portal asks for its own sign-in page, which the login screen's place shows, again once the screen turns.
        val page = { shadowOf(app.await<LoginBySSOInSSOAuthFlowFragment>().requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl }
        val url = page()!!
        run.recreate()
        assertEquals(url, page())
        // A separate view model, loaded for the same address, takes the page's result.
        val sso = component.multiViewModelFactory.create(LoginBySSOInSSOAuthFlowViewModel::class.java)
        sso.loadData(portal.domain)
        // What the SSO page hands the app's script interface once the person signs in there.
        sso.onLoginResult(portal.page("sso/login?login=learner&password=learner-pass").toString())
        app.idleUntil(::signedIn)
        assertTrue(component.userRepository.user.authorization is LearnAccountAuthorization.SingleSignOn)
        // The stored account URL is the portal's full URL, though only its domain was typed.
        assertEquals(portal.url, component.userRepository.user.accountUrl)
    }

    @Test
    fun oidcProviderSignsIn() {
        account.add("authMethod", JsonParser.parseString(
            """{"ssoType":"oidc","ssoSettings":{"client_id":"app","issuer":"${portal.url}/oidc","redirect_uri":"islearn://oidc"}}"""
        ))
        // A browser for AppAuth to open the provider's page in.
        val browser = ComponentName("test.browser", "test.browser.Browser")
        // Registers a package with a browsable VIEW handler for http and https, so AppAuth finds a
        // browser to open.
        shadowOf(graph.component.applicationContext.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            })
        }
        val urlInit = urlInit()
        val intents = mutableListOf<Intent>()
        // Keeps only the intents carried by OpenID Connect start events.
        urlInit.event.observeForever { (it as? com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitEvent.StartOpenIdConnectEvent)?.let { e -> intents += e.intent } }
        urlInit.onInitializeUrl(portal.domain)
        app.idleUntil { intents.isNotEmpty() }
        // AppAuth's activity opens the page in the browser; the person signs in there, and the page
        // sends the browser back to the app's redirect, which AppAuth's receiver hands to its activity.
        val appAuth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, intents.single()).setup()
        val page = shadowOf(appAuth.get()).nextStartedActivity
        // The activity started is the browser's, opened on the provider's authorization page.
        assertEquals(browser.packageName, page.`package`)
        // The credentials are appended to that page's URL, and the portal answers with a redirect
        // back to the app.
        val back = portal.redirect(page.data.toString() + "&login=learner&password=learner-pass")
        // The receiver is only created; the intent it starts is taken on the next line.
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(back))).create()
        // AppAuth's activity receives the response as a new intent and, once resumed, leaves its
        // result intent.
        appAuth.pause().newIntent(shadowOf(receiver.get()).nextStartedActivity).resume()
        // That result goes to the view model as if it had come back to the app.
        urlInit.onLoginByOidcResult(shadowOf(appAuth.get()).resultIntent)
        app.idleUntil { signedIn() }
        assertTrue(component.userRepository.user.authorization is LearnAccountAuthorization.OpenIdConnect)
    }

    @Test
    fun yandexIdSignsIn() {
        account.add("authMethod", JsonParser.parseString(
            """{"ssoType":"yandex","ssoSettings":{"identifier_url":"${portal.url}/yandex/authorize?client_id=app"}}"""
        ))
        val urlInit = urlInit()
        urlInit.onInitializeUrl(portal.domain)
        // Waits until the state carries the Yandex ID authorization URL.
        app.idleUntil { urlInit.CurrentState.type is UrlInitState.UrlInitType.YandexIdAuth }
        val page = (urlInit.CurrentState.type as UrlInitState.UrlInitType.YandexIdAuth).yandexIdUrl!!
        val back = portal.redirect("$page&login=learner&password=learner-pass")
        // The portal sends the browser back to the app's own scheme, with the code in the query.
        assertTrue(back.startsWith("islearn://yandex_login"))
        urlInit.onLoginByYandexIdCompleted(Uri.parse(back).getQueryParameter("code")!!)
        app.idleUntil { signedIn() }
        assertEquals(101L, component.userRepository.user.id)
    }

    @Test
    fun newPasswordAfterResetSignsInHidden() {
        portal.portal.users[0].addProperty("password", "new-pass")
        // Signs in through the use case alone, with no screen shown, using the new password.
        graph.run { component.hiddenLoginByPasswordUseCase.invoke(portal.domain, "learner", "new-pass") }
        assertEquals(101L, component.userRepository.user.id)
    }

    @Test
    fun previousAddressRowFillsTheLoginThatSignedIn() {
        app.signIn(portal.domain, "learner", "learner-pass")
        // After signing out and relaunching, the address screen is expected to list exactly one
        // previous-address row.
        graph.signOut()
        app.relaunch()
        app.idleUntil { app.view<ViewGroup>(R.id.previousAccountsUrlsContainer)?.childCount == 1 }
        // Tapping the row is expected to fill the login field with the login that signed in.
        app.view<ViewGroup>(R.id.previousAccountsUrlsContainer)!!.findViewById<View>(R.id.clickableArea).performClick()
        app.idleUntil { app.view<EditText>(R.id.login)?.text?.toString() == "learner" }
    }

    @Test
    fun screensTakeTheAddressAndThePassword() {
        // From the first start's onboarding, through the address and the login screens, to the main menu.
        app.signIn(portal.domain, "learner", "learner-pass")
        // app.signIn drives the screens itself, so only the stored user is checked here.
        assertEquals(101L, component.userRepository.user.id)
    }
}
