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
import com.torleno.islearn.utils.idleMainLooperUntil
import java.time.Duration
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_avatar_change_impl.di.IAvatarChangeComponent
import com.torleno.islearn.feature_avatar_change_impl.di.IAvatarChangeDependencies
import com.torleno.islearn.feature_profile_api.IRefreshProfileUseCase
import com.torleno.islearn.feature_profile_api.RefreshProfileResult
import org.robolectric.shadows.ShadowDialog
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

        IAvatarChangeComponent.init(object : IAvatarChangeDependencies {
            override val networkStateProvider = portal.dependencies.networkStateProvider
            override val analyticsLogger = portal.dependencies.analyticsLogger
            override val coroutineContextProvider = this@AccountParts.coroutineContextProvider
            override val avatarSettings = portal.component.avatarSettings
            override val applicationContext = portal.context
            override val userRepository = portal.component.userRepository
            override val refreshProfileUseCase = object : IRefreshProfileUseCase {
                override suspend fun invoke() =
                    portal.component.userRepository.requestProfileInfo()?.let(RefreshProfileResult::Error) ?: RefreshProfileResult.Success
            }
            override val permissionsSettings = PermissionsSettings(portal.context)
        })
    }

    fun stop() = portal.stop()

    /** Shows [fragment] over the host's screens, as a screen shows the avatar change in its own container. */
    fun showOver(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A view of the dialog shown last, a bottom sheet's among them. */
    fun <T : View> dialogView(id: Int): T = checkNotNull(ShadowDialog.getLatestDialog()?.findViewById(id)) { "no dialog view" }

    /** Answers the activity the screen started for a result, as the device's picker would. */
    fun answerStartedActivity(data: Intent?, resultCode: Int = Activity.RESULT_OK) {
        val started = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { "no activity started" }
        shadowOf(activity).receiveResult(started.intent, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun idleUntil(done: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(100), done = done)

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
