package com.torleno.islearn.feature_profile_impl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_impl.AccountPortal
import com.torleno.islearn.feature_account_impl.navigation.UrlInitScreen
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_password_change_impl.di.IPasswordChangeComponent
import com.torleno.islearn.feature_password_change_impl.di.IPasswordChangeDependencies
import com.torleno.islearn.feature_password_change_impl.navigation.IPasswordChangeNavigator
import com.torleno.islearn.feature_password_change_impl.navigation.PasswordChangeScreen
import com.torleno.islearn.feature_password_reset_api.ResetPasswordData
import com.torleno.islearn.feature_password_reset_impl.di.IPasswordResetComponent
import com.torleno.islearn.feature_password_reset_impl.di.IResetPasswordDependencies
import com.torleno.islearn.feature_password_reset_impl.navigation.IResetPasswordNavigator
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The account's screens as the app joins them (ModulesInitializer, the app's navigators) against
 * the stand-in portal: the login component of [AccountPortal], the password reset and change
 * components, and the app's host activity, whose root navigator opens the screens. The main menu,
 * which the app's start gives, only counts its openings.
 */
internal class AccountParts {
    val portal = AccountPortal()
    val activity: NavigationTest.HostActivity
    val root get() = activity.navigator
    var mainMenuOpened = 0
    val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
    val emptyListImageFeatureToggle = IEmptyListImageFeatureToggle { true }

    init {
        ICoreNavigationComponent.init()
        activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()

        IPasswordResetComponent.init(object : IResetPasswordDependencies {
            override val featureNavigator_3 = object : IResetPasswordNavigator {
                override fun openPasswordReset(resetPasswordData: ResetPasswordData?) =
                    root.open(PasswordChangeScreen(resetPasswordData = resetPasswordData))
                override fun openUrlInit(domain: String?) = root.openAsRoot(UrlInitScreen(StartError.NO_ERROR, domain.orEmpty()))
                override fun openMainMenu() { mainMenuOpened++ }
            }
            override val applicationContext = portal.context
            override val supportedApiVersionStorage = portal.component.supportedVersionsStorage
            override val coroutineContextProvider = this@AccountParts.coroutineContextProvider
            override val analyticsLogger = portal.dependencies.analyticsLogger
            override val hiddenLoginByPasswordUseCase = portal.component.hiddenLoginByPasswordUseCase
            override val userProvider = portal.component.userRepository
            override val networkStateProvider = portal.dependencies.networkStateProvider
            override val resetPasswordFeatureToggle = portal.component.resetPasswordFeatureToggle
            override val emptyListImageFeatureToggle = this@AccountParts.emptyListImageFeatureToggle
        })
        portal.resetPasswordFragmentProvider = IPasswordResetComponent.get().fragmentProvider
        portal.passwordResetLinkErrorObservable = IPasswordResetComponent.get().linkHandler

        IPasswordChangeComponent.init(object : IPasswordChangeDependencies {
            override val analyticsLogger = portal.dependencies.analyticsLogger
            override val emptyListImageFeatureToggle = this@AccountParts.emptyListImageFeatureToggle
            override val coroutineContextProvider = this@AccountParts.coroutineContextProvider
            override val supportedApiVersionStorage = portal.component.supportedVersionsStorage
            override val resetPasswordUseCase = IPasswordResetComponent.get().resetPasswordUseCase
            override val userRepository = portal.component.userRepository
            override val networkStateProvider = portal.dependencies.networkStateProvider
            override val featureNavigator_4 = object : IPasswordChangeNavigator {
                override fun back() = root.back()
                override fun openMainMenu() { mainMenuOpened++ }
            }
        })
    }

    fun stop() = portal.stop()

    fun idleUntil(done: () -> Boolean) = portal.idleUntil(done)

    /** Opens [screen] as the app's navigators do, and lets it start. */
    fun open(screen: IAppScreen) {
        root.open(screen)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : View> viewOrNull(id: Int): T? = activity.findViewById(id)

    fun <T : View> view(id: Int): T = checkNotNull(viewOrNull(id)) { "no view ${activity.resources.getResourceName(id)}" }

    fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun click(id: Int) {
        check(view<View>(id).performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether a text view on the screen, a snackbar's among them, shows [text]. */
    fun shows(text: String): Boolean = shows(activity.window.decorView, text)

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
