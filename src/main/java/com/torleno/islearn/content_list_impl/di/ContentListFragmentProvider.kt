/*
 * Picks the content list screen for the current user: an empty placeholder when signed out, the
 * legacy screen for users on older API versions, and the current screen otherwise.
 */
package com.torleno.islearn.content_list_impl.di

import com.torleno.islearn.content_list_impl.ui.ContentListFragment
import com.torleno.islearn.content_list_impl.ui.legacy.LegacyContentListFragment
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider

import javax.inject.Inject

class ContentListFragmentProvider @Inject constructor(
    private val userProvider: IUserProvider
) {

    fun provide(
        type: ContentListType,
        hasNavigationOnAccount: Boolean = true
    ): BaseFragment {
        // Only API versions 3.0, 3.1 and 3.2 count as legacy; any other version, including ones
        // added later, gets the current screen.
        val isLegacyUser = listOf(MAPIVersion.V_3_0, MAPIVersion.V_3_1, MAPIVersion.V_3_2)
            .contains(userProvider.user.preferredMAPIVersion)
        return when {
            // Authentication is checked first, so a signed-out user gets the placeholder whatever
            // API version they prefer.
            !userProvider.isAuthenticated -> object : BaseFragment() {}
            isLegacyUser -> LegacyContentListFragment.newInstance(type, hasNavigationOnAccount)
            else -> ContentListFragment.newInstance(type, hasNavigationOnAccount)
        }
    }
}
