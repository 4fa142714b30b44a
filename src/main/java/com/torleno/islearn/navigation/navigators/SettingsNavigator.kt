/*
 * Routes settings-area requests to their screens through the root navigator, with several
 * overloads that fill in a default and delegate. openPersonalInfo() opens in non-edit mode, and
 * openSettings() opens with a back button. The two terms-of-use entries differ only in passing an
 * account URL or null. Password change and password reset share PasswordChangeScreen, and reset
 * adds the optional ResetPasswordData.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.feature_password_change_impl.navigation.PasswordChangeScreen
import com.torleno.islearn.feature_password_reset_api.ResetPasswordData
import com.torleno.islearn.feature_profile_impl.navigation.PersonalInfoScreen
import com.torleno.islearn.feature_terms_of_use.navigation.TermsOfUseScreen
import com.torleno.islearn.settings.navigation.DownloadSettingsScreen
import com.torleno.islearn.settings.navigation.SettingsScreen
import javax.inject.Inject

class SettingsNavigator @Inject constructor(
    private val navigator: RootNavigatorProvider,
) : ISettingsNavigator {
    override fun openDownloadSettings() {
        navigator.open {
            // DownloadSettingsScreen is used as an object value rather than constructed, so every
            // call opens the same instance.
            DownloadSettingsScreen
        }
    }

    override fun openPersonalInfo() {
        openPersonalInfo(false)
    }

    override fun openPersonalInfo(isEditMode: Boolean) {
        navigator.open {
            PersonalInfoScreen(isEditMode = isEditMode)
        }
    }

    override fun openPasswordChange() {
        navigator.open {
            PasswordChangeScreen()
        }
    }

    override fun openPasswordReset(
        resetPasswordData: ResetPasswordData?,
    ) {
        // resetPasswordData may be null and is forwarded unchanged.
        navigator.open {
            PasswordChangeScreen(resetPasswordData = resetPasswordData)
        }
    }

    override fun openTermsOfUse(accountUrl: String) {
        navigator.open {
            TermsOfUseScreen(accountUrl)
        }
    }

    override fun openTermsOfUse() {
        navigator.open {
            TermsOfUseScreen(null)
        }
    }

    override fun openSettings() {
        openSettings(true)
    }

    override fun openSettings(hasBackButton: Boolean) {
        navigator.open {
            SettingsScreen(hasBackButton = hasBackButton)
        }
    }
}
