/*
 * Builds the settings menu for the current user as a flow that rebuilds the whole list each time
 * the user flow emits. Every list contains personal data and about app, and adds password change,
 * downloads and privacy policy only when their conditions hold, always in the same order. No
 * logout row is produced here. The settings view model collects this flow and stores each list in
 * its state.
 */
package com.torleno.islearn.settings.presentation.common

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle
import com.torleno.islearn.settings.R
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@FeatureScope
class SettingsMenuItemProvider @Inject constructor(
    private val userProvider: IUserProvider,
    private val offlineModeFeatureToggle: IOfflineModeFeatureToggle,
) {
    /**
     * Built once per provider; map is lazy, so the user flow is only collected when something
     * collects this flow.
     */
    val items: Flow<List<SettingsItem>> = createFlow()

    private fun createFlow() = userProvider.userFlow.map { user ->
        buildList {
            add(
                SettingsItem(
                    titleRes = R.string.personal_info,
                    iconRes = R.drawable.ic_settings_personal_info,
                    menuType = SettingMenuType.PERSONAL_DATA,
                ),
            )
            // True for classic login, follows hasPassword under token auth, and false for single
            // sign-on, OpenID Connect and None; because the when is used as a value it must cover
            // every authorization type.
            val isPasswordChangeAvailable = when (val auth = user.authorization) {
                is LearnAccountAuthorization.Classic -> true
                is LearnAccountAuthorization.TokenAuth -> auth.hasPassword
                is LearnAccountAuthorization.SingleSignOn,
                is LearnAccountAuthorization.OpenIdConnect,
                LearnAccountAuthorization.None,
                -> false
            }

            // Both the account feature flag and the authorization check must pass, e.g. TokenAuth
            // with hasPassword false hides the row even when the feature is on.
            if (user.features.isPasswordChangingAvailable && isPasswordChangeAvailable) {
                add(
                    SettingsItem(
                        titleRes = R.string.change_password,
                        iconRes = R.drawable.ic_settings_password_change,
                        menuType = SettingMenuType.PASSWORD_CHANGE,
                    ),
                )
            }
            // The offline toggle is read again on each user emission, not observed, so flipping it
            // alone does not rebuild the list.
            if (user.features.isLearningContentEnabled && offlineModeFeatureToggle.isEnabled()) {
                add(
                    SettingsItem(
                        titleRes = R.string.download_settings,
                        iconRes = R.drawable.ic_settings_downloads,
                        menuType = SettingMenuType.DOWNLOAD_AND_STORAGE,
                    ),
                )
            }
            // Shown for any status except DISABLED, including NOT_ACCEPTED, which the view model
            // uses to offer accepting the policy.
            if (user.privacyPolicyStatus != PrivacyPolicyStatus.DISABLED) {
                add(
                    SettingsItem(
                        titleRes = R.string.privacy_policy,
                        iconRes = R.drawable.ic_settings_privacy_policy,
                        menuType = SettingMenuType.PRIVACY_POLICY,
                    ),
                )
            }
            add(
                SettingsItem(
                    titleRes = R.string.about_app,
                    iconRes = R.drawable.ic_settings_about_app,
                    menuType = SettingMenuType.ABOUT_APP,
                ),
            )
        }
    }
}
