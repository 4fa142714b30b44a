/*
 * Drives the settings screen: keeps menu rows in state, routes row taps to the navigator, toggles
 * the theme and runs logout. Menu lists come from the item provider combined with the theme flow
 * and are collected in the view model scope. Logout sets a loading flag that also blocks menu
 * updates until logout and navigation finish.
 */
package com.torleno.islearn.settings.presentation.common

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.settings.data.ThemeSettingsUtils
import com.torleno.islearn.settings.navigation.AboutAppScreen
import com.torleno.islearn.settings.navigation.ISettingsNavigator
import com.torleno.islearn.settings.presentation.common.SettingMenuType.ABOUT_APP
import com.torleno.islearn.settings.presentation.common.SettingMenuType.DOWNLOAD_AND_STORAGE
import com.torleno.islearn.settings.presentation.common.SettingMenuType.LOGOUT
import com.torleno.islearn.settings.presentation.common.SettingMenuType.PASSWORD_CHANGE
import com.torleno.islearn.settings.presentation.common.SettingMenuType.PERSONAL_DATA
import com.torleno.islearn.settings.presentation.common.SettingMenuType.PRIVACY_POLICY
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    initialState: SettingsState,
    menuItemProvider: SettingsMenuItemProvider,
    private val logout: ILogoutUseCase,
    private val navigator: ISettingsNavigator,
    private val userProvider: IUserProvider,
    private val themeSettingsUtils: ThemeSettingsUtils,
) : SingleStateViewModel<SettingsState, SettingsEvent>(initialState) {

    init {
        // The theme flow only triggers a re-emission; the menu items are what gets stored
        menuItemProvider.items.combine(themeSettingsUtils.theme) { menuItems, _ ->
            if (CurrentState.isLoading) return@combine
            modifyState { copy(items = menuItems) }
        }.launchIn(viewModelScope)
    }

    fun back() {
        navigator.back()
    }

    fun openMenu(type: SettingMenuType) {
        when (type) {
            ABOUT_APP -> navigator.openScreen(AboutAppScreen)
            PASSWORD_CHANGE -> navigator.openPasswordChange()
            DOWNLOAD_AND_STORAGE -> navigator.openDownloadSettings()
            PRIVACY_POLICY -> {
                // NOT_ACCEPTED opens the policy with canAccept true; ACCEPTED or any other status
                // opens it with canAccept false.
                val forceAccept =
                    userProvider.getUser().privacyPolicyStatus == PrivacyPolicyStatus.NOT_ACCEPTED
                navigator.openPrivacyPolicy(canAccept = forceAccept)
            }

            PERSONAL_DATA -> navigator.openPersonalInfo()
            // No logout happens here; the UI only receives an event to show the warning dialog.
            LOGOUT -> event { SettingsEvent.ShowLogoutWarningDialog }
        }
    }

    companion object {
        /**
         * Milliseconds between flipping the switch in state and applying the theme change.
         */
        private const val TOGGLE_THEME_DELAY = 100L
    }

    /**
     * The switch state is published first, then after the delay the actual theme is toggled, which
     * also re-triggers the menu combine.
     */
    fun toggleTheme() {
        viewModelScope.launch {
            modifyState { copy(isNightModeChecked = !isNightModeChecked) }
            delay(TOGGLE_THEME_DELAY)
            themeSettingsUtils.toggleTheme()
        }
    }

    fun onLogout() {
        // Set before launching so the combine block already skips updates when the logout
        // coroutine starts.
        modifyState { copy(isLoading = true) }
        viewModelScope.launch {
            logout(reason = LogoutReason.ByUser)
            navigator.openUrlInit()
            // Reached only after logout and navigation return; an exception from logout skips this
            // and leaves loading on.
            modifyState { copy(isLoading = false) }
        }
    }
}
