package com.torleno.islearn.feature_onboarding_impl

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.R as NavigationR
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.feature_account_api.domain.account.IAccountFeedbackEmailProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_impl.AccountPortal
import com.torleno.islearn.feature_account_impl.domain.account.AccountFeedbackEmailProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_onboarding_impl.di.IOnboardingComponent
import com.torleno.islearn.feature_onboarding_impl.di.IOnboardingDependencies
import com.torleno.islearn.feature_onboarding_impl.navigation.IOnboardingNavigator
import com.torleno.islearn.feature_onboarding_impl.navigation.InstructionOnboardingScreen
import com.torleno.islearn.feature_onboarding_impl.navigation.OnboardingScreen
import com.torleno.islearn.feature_onboarding_impl.ui.GalleryOnboardingFragment
import com.torleno.islearn.feature_onboarding_impl.ui.v2.InstructionOnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The first-launch onboarding as the app opens it (OnboardingScreen on the root navigator, the
 * feature's component); its navigator and analytics are the app's, and here they record.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val calls = mutableListOf<String>()

    @Test
    fun `the gallery's start button completes the onboarding and opens the portal address screen`() {
        val shown = open(instructionEnabled = false)
        assertTrue(shown is GalleryOnboardingFragment)
        shown.requireView().findViewById<View>(R.id.btnStartLogin).performClick()

        assertEquals(listOf("IOnboardingNavigator.openUrlInit"), calls.filter { it.startsWith("IOnboardingNavigator") })
        assertTrue("IAnalyticsLogger.log(isp_onboarding_completed)" in calls)
    }

    @Test
    fun `with the sign-in instruction on, its next button completes the onboarding`() {
        val shown = open(instructionEnabled = true)
        assertTrue(shown is InstructionOnboardingFragment)
        // ButtonComponent hands its click listener to the button it wraps.
        shown.requireView().findViewById<ViewGroup>(R.id.nextButton).getChildAt(0).performClick()

        assertEquals(listOf("IOnboardingNavigator.openUrlInit"), calls.filter { it.startsWith("IOnboardingNavigator") })
    }

    @Test
    fun `before anyone signs in, the instructions' help button writes to support`() {
        // The login component as the app joins it, with no user stored yet; a mail app to write with.
        val account = AccountPortal()
        val mail = ComponentName("test.mail", "test.mail.Compose")
        shadowOf(account.context.packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        try {
            val shown = open(false, InstructionOnboardingScreen, account.component.userRepository, AccountFeedbackEmailProvider())
            shown.requireView().findViewById<ViewGroup>(R.id.helpButton).getChildAt(0).performClick()

            val email = shadowOf(shown.requireActivity()).nextStartedActivity
            assertEquals(listOf("contact@ru-help.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        } finally {
            account.stop()
        }
    }

    /** Opens the onboarding (or [screen]) as the app does and gives the page it shows. */
    private fun open(
        instructionEnabled: Boolean,
        screen: IAppFragmentScreen = OnboardingScreen,
        users: IUserProvider = recording(),
        feedbackEmail: IAccountFeedbackEmailProvider = recording(),
    ): Fragment {
        IOnboardingComponent.init(object : IOnboardingDependencies {
            override val analyticsLogger = recording<IAnalyticsLogger>()
            override val abExperimentsFeatureToggleProvider = recording<IABExperimentsFeatureToggleProvider> { instructionEnabled }
            override val abTestingEventLogger = recording<IABTestingEventLogger>()
            override val featureNavigator_14 = recording<IOnboardingNavigator>()
            override val applicationContext = RuntimeEnvironment.getApplication()
            override val feedbackEmailProvider = feedbackEmail
            override val userProvider = users
        })
        ICoreNavigationComponent.init()
        val activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()
        activity.navigator.openAsRoot(screen)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(NavigationR.id.rootAppFragmentContainer)!!
        // The onboarding shows its page in a child; another screen is the page itself.
        return if (screen === OnboardingScreen) host.childFragmentManager.fragments.single() else host
    }

    private inline fun <reified T> recording(crossinline answer: () -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += "${T::class.java.simpleName}.${method.name}" + (args?.joinToString(prefix = "(", postfix = ")") ?: "")
            if (method.returnType == java.lang.Boolean.TYPE) answer() ?: false else answer()
        } as T
}
