/*
 * Opens the privacy policy page in the browser, with the address chosen by the current user's
 * account instance.
 */
package com.torleno.islearn.feature_review_app_impl.domain

import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_review_app_impl.navigation.IReviewAppNavigator
import javax.inject.Inject

class OpenPrivacyPolicyUseCase @Inject constructor(private val userProvider: IUserProvider,

                                                            private val navigator: IReviewAppNavigator) {

    operator fun invoke() {
        // Reads the user again on each call, so the link follows the account that is signed in at
        // that moment.
        when (userProvider.getUser().accountInstance) {
            // GLOBAL and EU accounts share one policy link, while RU accounts get their own.
            AccountInstance.GLOBAL, AccountInstance.EU -> navigator.openInBrowser(GLOBAL_PRIVACY_POLICY_LINK)
            AccountInstance.RU -> navigator.openInBrowser(RU_PRIVACY_POLICY_LINK)
        }
    }

    private companion object {
        const val GLOBAL_PRIVACY_POLICY_LINK = "https://www.vendor-global.example/company/policy/privacy"
        const val RU_PRIVACY_POLICY_LINK = "https://www.vendor-ru.example/company/legal-info/security_policy"
    }
}
