/*
 * Drives the terms-of-use flow through the app graph in two tests. The first clears the accepted
 * terms, launches the app and finds the changed-terms sheet by its tag among the main menu's child
 * fragments. It then follows the sheet's link to the terms page, goes back and accepts, and checks
 * that acceptance is recorded and the feature's last event is Disabled. The second opens the terms
 * page through the navigator, restores the app and checks the new page's WebView address and
 * toolbar title. Every check waits with idleUntil, because the sheet and the pages appear
 * asynchronously.
 */
package com.torleno.islearn.feature_terms_of_use

import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import com.torleno.islearn.feature_terms_of_use.navigation.TermsOfUseScreen
import com.torleno.islearn.feature_terms_of_use.ui.termsOfUse.TermsOfUseFragment
import com.torleno.islearn.ui.MainMenuFeaturesRootFragment.Companion.TERMS_OF_USE_CHANGED_FRAGMENT_TAG
import com.torleno.islearn.ui.mainMenu.MainMenuFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The terms of use as the main menu reaches them: the app's terms component, the "terms changed" sheet the main menu
 * shows over itself, and the terms page of the stand-in portal, for its learner.
 */
internal class TermsOfUseTest : AppTest() {
    /**
     * Read once per test instance; all later waits and shown-fragment lookups go through it.
     */
    private val app = graph.app

    @Test
    fun `changed terms show the sheet, whose link opens the portal's terms and whose button accepts them`() {
        // The same component instance is used for the reset, the acceptance check and the event
        // provider below.
        val terms = ITermsOfUseComponent.get()
        graph.signIn()
        // The device has no accepted terms, as when the app brings newer ones.
        graph.run { terms.resetTermsOfUseAcceptanceUseCase() }
        // Launching after the reset means the main menu starts with no accepted terms, which is
        // what makes the sheet appear.
        graph.launch()
        // A lambda, not a value: the main menu and its child are looked up again on each call, and
        // the lambda yields null while another fragment is shown.
        val sheet = { (app.shown() as? MainMenuFragment)?.childFragmentManager?.findFragmentByTag(TERMS_OF_USE_CHANGED_FRAGMENT_TAG) }
        // Being attached to the window means the sheet's view is on screen, not merely created.
        app.idleUntil { sheet()?.view?.isAttachedToWindow == true }

        sheet()!!.requireView().findViewById<View>(R.id.link).performClick()
        val page = app.await<TermsOfUseFragment>()
        // The address is built from the server's own base URL, so the page must load the portal's
        // terms rather than a fixed host.
        assertEquals("${graph.server.url}/mapi/terms_of_use", page.requireView().findViewById<WebView>(R.id.webView).url)
        assertEquals("Terms of Use", page.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        // Back must return to the main menu with the sheet still there, because the terms are not
        // accepted yet; the next wait checks this.
        graph.component.navigator.back()
        app.idleUntil { sheet()?.view?.isAttachedToWindow == true }
        sheet()!!.requireView().findViewById<View>(R.id.acceptButton).performClick()
        // Both conditions must hold: the sheet is gone and the component now reports acceptance;
        // runBlocking is needed because the check is a suspend function called from a plain wait
        // lambda.
        app.idleUntil { sheet() == null && runBlocking { terms.checkAcceptanceOfTermsOfUse() } }
        val handler = terms.termsOfUseFeatureEventProvider
        // After acceptance, a state check must leave Disabled as the most recent replayed event of
        // the terms feature.
        graph.run { handler.checkState() }
        app.idleUntil { handler.event.replayCache.last() == IFeatureEvent.Disabled }
    }

    @Test
    fun `the terms page, made again after the process ended, opens the portal's terms again`() {
        graph.signIn()
        graph.launch()
        graph.component.navigator.openScreen(TermsOfUseScreen(""))
        // Waiting for the first page ensures there is a shown terms page before restore.
        app.await<TermsOfUseFragment>()
        // Restore rebuilds the app as after the process ended; the second await gets the newly
        // made fragment, whose URL and title are checked again.
        app.restore()
        val page = app.await<TermsOfUseFragment>()
        assertEquals("${graph.server.url}/mapi/terms_of_use", page.requireView().findViewById<WebView>(R.id.webView).url)
        assertEquals("Terms of Use", page.requireView().findViewById<Toolbar>(R.id.toolbar).title)
    }
}
