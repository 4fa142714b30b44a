/*
 * Holds the state of the terms-of-use web screen. init chooses the portal, then writes the
 * localized title and the terms page URL into state in one update. onLoaded clears the loading
 * flag once the page reports it has finished. back hands navigation to the navigator.
 */
package com.torleno.islearn.feature_terms_of_use.presentation.termsOfUse

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_terms_of_use.ui.TermsOfUseStringProvider
import javax.inject.Inject

class TermsOfUseViewModel @Inject constructor(
    initialState: TermsOfUseState,
    private val userProvider: IUserProvider,
    private val stringProvider: TermsOfUseStringProvider,
    private val navigator: IBaseNavigator
) : SingleStateViewModel<TermsOfUseState, Nothing>(initialState) {

    /**
     * [accountUrl] is the portal typed at login; blank once signed in, when the user's portal is
     * meant.
     */
    fun init(accountUrl: String?) {
        // A null or blank argument falls back to the signed-in user's portal. For example, "  "
        // uses userProvider.user.accountUrl, while a typed portal is used as given.
        val portalUrl = accountUrl?.takeIf { it.isNotBlank() } ?: userProvider.user.accountUrl
        modifyState { copy(title = stringProvider.getTitle(), url = BasicApi.getUrl(portalUrl, TERMS_OF_USE_PATH)) }
    }

    fun onLoaded() = modifyState { copy(isLoading = false) }

    fun back() = navigator.back()

    private companion object {
        const val TERMS_OF_USE_PATH = "terms_of_use"
    }
}
