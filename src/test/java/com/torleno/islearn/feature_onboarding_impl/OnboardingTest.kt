/*
 * Drives the app's first start under Robolectric with the remote config's onboarding flag set
 * either way, and checks which page the OnboardingFragment host shows and where its buttons lead.
 * Every test goes through start, which writes the flag into the remote config's defaults before
 * launching the graph. After each click the test waits until the account screen's address field
 * appears. stop puts the flag back to false, so a test that turned it on leaves it off for the
 * next one.
 */
package com.torleno.islearn.feature_onboarding_impl

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_account_impl.R as AccountR
import com.torleno.islearn.feature_onboarding_impl.di.IOnboardingComponent
import com.torleno.islearn.feature_onboarding_impl.presentation.OnboardingViewModel
import com.torleno.islearn.feature_onboarding_impl.ui.GalleryOnboardingFragment
import com.torleno.islearn.feature_onboarding_impl.ui.OnboardingFragment
import com.torleno.islearn.feature_onboarding_impl.ui.v2.InstructionOnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first-launch onboarding as the app opens it at its first start, through the app's component and navigator. */
internal class OnboardingTest : AppTest() {
    private val app = graph.app

    override fun stop() {
        // Runs before the base class's stop, so a test with instructionEnabled = true does not
        // carry the flag into the next test's launch.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(INSTRUCTION to false))
        super.stop()
    }

    @Test
    fun `the gallery's start button completes the onboarding and opens the portal address screen`() {
        val shown = start(instructionEnabled = false)
        assertTrue(shown is GalleryOnboardingFragment)
        // Asked from the host fragment's ViewModel store, so it is the instance the host scopes,
        // not a new one. It is fetched before the click so it can still be read after navigation.
        val onboarding = ViewModelProvider(shown.requireParentFragment(), IOnboardingComponent.get().viewModelFactory)[OnboardingViewModel::class.java]
        shown.requireView().findViewById<View>(R.id.btnStartLogin).performClick()

        app.idleUntil { app.view<EditText>(AccountR.id.accountUrl) != null }
        assertTrue(onboarding.isGalleryCompleted())
    }

    @Test
    fun `with the sign-in instruction on, its next button completes the onboarding`() {
        val shown = start(instructionEnabled = true)
        assertTrue(shown is InstructionOnboardingFragment)
        // ButtonComponent hands its click listener to the button it wraps.
        shown.requireView().findViewById<ViewGroup>(R.id.nextButton).getChildAt(0).performClick()

        app.idleUntil { app.view<EditText>(AccountR.id.accountUrl) != null }
    }

    @Test
    fun `before anyone signs in, the instructions' help button writes to support`() {
        // A mail app to write with.
        val mail = ComponentName("test.mail", "test.mail.Compose")
        // Registers an activity that answers ACTION_SENDTO with mailto data, so the help button's
        // intent resolves under Robolectric's package manager.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        val shown = start(instructionEnabled = true)
        shown.requireView().findViewById<ViewGroup>(R.id.helpButton).getChildAt(0).performClick()

        // Robolectric records started activities instead of running them, so the next one is the
        // mail intent; its recipients are compared as a list.
        val email = shadowOf(shown.requireActivity()).nextStartedActivity
        assertEquals(listOf("contact@ru-help.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    /** Starts the app for the first time, with the remote config's sign-in instruction as given, and gives the onboarding's page. */
    private fun start(instructionEnabled: Boolean): Fragment {
        // Set before launch so that this start reads the value.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(INSTRUCTION to instructionEnabled))
        graph.launch()
        val host = app.await<OnboardingFragment>()
        // singleOrNull is null while the host has no child or several, so the wait ends only when
        // exactly one child has a view.
        app.idleUntil { host.childFragmentManager.fragments.singleOrNull()?.view != null }
        return host.childFragmentManager.fragments.single()
    }
}

/**
 * Remote config key: true gives InstructionOnboardingFragment and false gives
 * GalleryOnboardingFragment, as the first two tests assert.
 */
private const val INSTRUCTION = "experiment_onboarding_v2"
