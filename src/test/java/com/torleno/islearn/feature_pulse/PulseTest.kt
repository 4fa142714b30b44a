/*
 * Drives the pulse feature end to end through the app graph. The portal account's features get
 * isPulseEnabled before sign-in, the navigator opens PulseScreen, and awaitPage reads each WebView
 * page once it has loaded. The first test reaches the survey through the dashboard's JavaScript
 * interface, posts the survey form with submit, and expects the uncompleted survey checker's
 * hasNewSurvey to turn false after going back. The second test toggles graph.offline to check the
 * error text and the retry, then removes the feature and refreshes the features and the checker.
 */
package com.torleno.islearn.feature_pulse

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.core_ui_kit.R as CoreUiKitR
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_pulse.di.IPulseComponent
import com.torleno.islearn.feature_pulse.navigation.PulseScreen
import com.torleno.islearn.feature_pulse.ui.dashboard.PulseDashboardFragment
import com.torleno.islearn.feature_pulse.ui.survey.PulseSurveyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The pulse dashboard opens the survey; answering it clears the menu's new-survey flag; through the app's graph. */
internal class PulseTest : AppTest() {
    private val app = graph.app
    /**
     * This is a reference to the portal account's own "features" object, so adding or removing a
     * property here changes the account JSON in place.
     */
    private val features = graph.server.portal.account.getAsJsonObject("features")

    /** Signs the learner in where the account has pulse surveys, and launches the app. */
    private fun signIn() {
        // The flag is added before graph.signIn so that the features read at sign-in already
        // contain it. Every portal JSON edit in these tests holds the portal's lock.
        synchronized(graph.server.portal) { features.addProperty("isPulseEnabled", true) }
        graph.signIn()
        graph.launch()
    }

    /** The screen's WebView, which it puts in front of its layout while it is started. */
    private fun webView(fragment: () -> View?) = { (fragment() as? ViewGroup)?.getChildAt(0) as? WebView }

    @Test
    fun `the dashboard's button opens the survey, and answering it clears the new survey badge`() {
        signIn()
        val checker = IPulseComponent.get().uncompletedSurveyChecker
        // The checker must report a new survey before the dashboard opens, so a later false can
        // only follow from answering the survey.
        app.idleUntil { checker.hasNewSurvey.value }

        graph.component.navigator.openScreen(PulseScreen(hasBackButton = true))
        val dashboard = app.await<PulseDashboardFragment>()
        val dashboardPage = app.awaitPage(webView { dashboard.view })
        // The page itself is passed as the assertion message, so a failure prints the HTML that
        // was loaded.
        assertTrue(dashboardPage, dashboardPage.contains("Waiting for your answers") && dashboardPage.contains("PulseConnector"))
        assertEquals(View.GONE, dashboard.requireView().findViewById<View>(CoreUiKitR.id.emptyLayout).visibility)

        // The page's button, through the app's JavaScript interface.
        val dashboardWebView = webView { dashboard.view }()!!
        (shadowOf(dashboardWebView).getJavascriptInterface("androidNativeInterface") as PulseDashboardFragment.PulseJSInterface).openSurvey()
        // openSurvey is called directly on the object registered as "androidNativeInterface", as
        // the page's script would call it. The survey fragment that it opens is then awaited.
        val survey = app.await<PulseSurveyFragment>()
        val surveyView = webView { survey.view }
        val surveyPage = app.awaitPage(surveyView)
        assertTrue(surveyPage, surveyPage.contains("How manageable was your workload this week?"))

        // The page's form sends the answers.
        val action = Regex("action=\"([^\"]+)\"").find(surveyPage)!!.groupValues[1]
        // The form's action is resolved against the base URL the survey page was loaded with, so a
        // relative action still gives a full URL to post to.
        val base = shadowOf(surveyView()!!).lastLoadDataWithBaseURL.baseUrl
        // The answers are sent as the form fields q0 and q1, and the reply must contain "Thank
        // you".
        assertTrue(submit(java.net.URI(base).resolve(action).toString(), mapOf("q0" to "4", "q1" to "2")).contains("Thank you"))

        app.current!!.onBackPressedDispatcher.onBackPressed()
        app.await<PulseDashboardFragment>()
        // The flag is awaited first and then asserted, so the test ends only after the checker has
        // dropped the new survey.
        app.idleUntil { !checker.hasNewSurvey.value }
        assertFalse(checker.hasNewSurvey.value)
    }

    @Test
    fun `without a connection the dashboard says so and shows the page on retry, and a user without pulse has no new survey`() {
        signIn()
        // The connection goes off only after sign-in, so sign-in itself still succeeds and only
        // the dashboard's load fails with "No internet connection".
        graph.offline = true
        graph.component.navigator.openScreen(PulseScreen(hasBackButton = true))
        val dashboard = app.await<PulseDashboardFragment>()
        app.idleUntil { dashboard.requireView().findViewById<TextView>(CoreUiKitR.id.errorText).text == "No internet connection" }
        // The connection comes back before tryAgainButton is clicked, so the retry can load the
        // "Weekly pulse" page.
        graph.offline = false
        dashboard.requireView().findViewById<View>(CoreUiKitR.id.tryAgainButton).performClick()
        assertTrue(app.awaitPage(webView { dashboard.view }).contains("Weekly pulse"))

        // The account turns pulse off: the user's features, read again, have it no more.
        synchronized(graph.server.portal) { features.remove("isPulseEnabled") }
        val checker = IPulseComponent.get().uncompletedSurveyChecker
        // The features are requested again before checker.update, so the checker works from
        // features that no longer have isPulseEnabled.
        graph.run { ILoginComponent.get().userRepository.requestFeatures() }
        graph.run { checker.update() }
        assertFalse(checker.hasNewSurvey.value)
    }
}
