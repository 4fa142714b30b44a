package com.torleno.islearn.feature_profile_impl

import com.torleno.islearn.core_navigation.AppNavigatorActivityAdapter
import com.torleno.islearn.core_navigation.NavigationTest
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_account_impl.AccountPortal
import com.torleno.islearn.feature_avatar_change_impl.di.IAvatarChangeComponent
import com.torleno.islearn.feature_avatar_change_impl.di.IAvatarChangeDependencies
import com.torleno.islearn.feature_profile_api.IRefreshProfileUseCase
import com.torleno.islearn.feature_profile_impl.di.IProfileComponent
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric

/**
 * The account's avatar change as the app joins it (ModulesInitializer) against the stand-in portal, with the login
 * component of [AccountPortal], for a part's screens shown in the host activity, whose root navigator opens them.
 */
internal class AccountParts : ScreenActions() {
    val portal = AccountPortal()
    override val activity: NavigationTest.HostActivity
    val coroutineContextProvider = CoroutineContextProvider(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)

    init {
        // Animations off, as on a test device: Compose's endless animations (a spinner) would keep
        // the paused main looper busy for ever.
        Settings.Global.putFloat(portal.context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ICoreNavigationComponent.init()
        activity = Robolectric.buildActivity(NavigationTest.HostActivity::class.java).setup().get()
        activity.rootNavigatorFactory.get(AppNavigatorActivityAdapter(activity)).attach()

        IAvatarChangeComponent.init(object : IAvatarChangeDependencies {
            override val networkStateProvider = portal.dependencies.networkStateProvider
            override val analyticsLogger = portal.dependencies.analyticsLogger
            override val coroutineContextProvider = this@AccountParts.coroutineContextProvider
            override val avatarSettings = portal.component.avatarSettings
            override val applicationContext = portal.context
            override val userRepository = portal.component.userRepository
            // As the app's start gives it: the profile's refresh.
            override val refreshProfileUseCase = object : IRefreshProfileUseCase {
                override suspend fun invoke() = IProfileComponent.get().refreshProfileUseCase()
            }
            override val permissionsSettings = PermissionsSettings(portal.context)
        })
    }

    fun stop() = portal.stop()
}
