package com.torleno.islearn.feature_pulse

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import com.torleno.islearn.core_ui_kit.R as CoreUiKitR
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_pulse.di.IPulseComponent
import com.torleno.islearn.feature_pulse.di.IPulseDependencies
import com.torleno.islearn.feature_pulse.navigation.PulseScreen
import com.torleno.islearn.feature_pulse.ui.dashboard.PulseDashboardFragment
import com.torleno.islearn.feature_pulse.ui.survey.PulseSurveyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PEOPLE-24, 25, 26: the pulse dashboard opens the survey; answering it clears the menu's new-survey flag. */
@RunWith(RobolectricTestRunner::class)
class PulseTest {
    private val people = PeoplePortal("""{"isPulseEnabled":true}""")

    @After
    fun stop() = people.stop()

    private fun init() = IPulseComponent.init(object : IPulseDependencies {
        override val userProvider = people.app.userRepository
        override val coroutineContextProvider = people.coroutineContextProvider
        override val analyticsLogger = people.app.logger
        override val aBTestingEventLogger = people.app.recording<IABTestingEventLogger>()
        override val emptyListImageFeatureToggle = people.emptyListImageFeatureToggle
        override val httpClient = people.httpClient
        override val requestWrapper = people.requestWrapper
        override val featureNavigator = people.navigator
        override val webviewInitializer = people.webviewInitializer
    })

    /** The screen's WebView, which it puts in front of its layout while it is started. */
    private fun webView(fragment: () -> View?) = { (fragment() as? ViewGroup)?.getChildAt(0) as? WebView }

    @Test
    fun `the dashboard's button opens the survey, and answering it clears the new survey badge`() {
        init()
        val checker = IPulseComponent.get().uncompletedSurveyChecker
        people.idleUntil { checker.hasNewSurvey.value }

        people.root.open(PulseScreen(hasBackButton = true))
        val dashboard = people.awaitShown<PulseDashboardFragment>()
        val dashboardPage = people.awaitPage(webView { dashboard.view })
        assertTrue(dashboardPage, dashboardPage.contains("Waiting for your answers") && dashboardPage.contains("PulseConnector"))
        assertEquals(View.GONE, dashboard.requireView().findViewById<View>(CoreUiKitR.id.emptyLayout).visibility)

        // The page's button, through the app's JavaScript interface.
        val dashboardWebView = webView { dashboard.view }()!!
        (shadowOf(dashboardWebView).getJavascriptInterface("androidNativeInterface") as PulseDashboardFragment.PulseJSInterface).openSurvey()
        val survey = people.awaitShown<PulseSurveyFragment>()
        val surveyView = webView { survey.view }
        val surveyPage = people.awaitPage(surveyView)
        assertTrue(surveyPage, surveyPage.contains("How manageable was your workload this week?"))

        // The page's form sends the answers.
        val action = Regex("action=\"([^\"]+)\"").find(surveyPage)!!.groupValues[1]
        val base = shadowOf(surveyView()!!).lastLoadDataWithBaseURL.baseUrl
        assertTrue(people.submit(java.net.URI(base).resolve(action).toString(), mapOf("q0" to "4", "q1" to "2")).contains("Thank you"))

        people.back()
        people.awaitShown<PulseDashboardFragment>()
        people.idleUntil { !checker.hasNewSurvey.value }
        assertFalse(checker.hasNewSurvey.value)
    }

    @Test
    fun `without a connection the dashboard says so and shows the page on retry, and a user without pulse has no new survey`() {
        people.app.offline = true
        init()
        people.root.open(PulseScreen(hasBackButton = true))
        val dashboard = people.awaitShown<PulseDashboardFragment>()
        people.idleUntil { dashboard.requireView().findViewById<TextView>(CoreUiKitR.id.errorText).text == "No internet connection" }
        people.app.offline = false
        dashboard.requireView().findViewById<View>(CoreUiKitR.id.tryAgainButton).performClick()
        assertTrue(people.awaitPage(webView { dashboard.view }).contains("Weekly pulse"))

        people.app.user = people.app.user.copy(features = com.google.gson.Gson().fromJson("{}", com.torleno.islearn.feature_account_api.domain.account.Features::class.java))
        init()
        val checker = IPulseComponent.get().uncompletedSurveyChecker
        kotlinx.coroutines.runBlocking { checker.update() }
        assertFalse(checker.hasNewSurvey.value)
    }
}
