/*
 * Applies results to the page stack: UpdatePage pushes a page, PopBackStack drops the top one and
 * SetDefaultState returns the default state. After each push or pop it recomputes whether exactly
 * one page remains and whether the top page belongs to the signed-in user.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.profile

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_public_profile_api.domain.profile.PublicProfilePage
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.state.PageAttr
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.state.PublicProfileState

import javax.inject.Inject

internal class PublicProfileReducer @Inject constructor(
    private val userProvider: IUserProvider,
) : IReducer<PublicProfileResult, PublicProfileState> {

    override fun PublicProfileState.reduce(result: PublicProfileResult) = when (result) {
        PublicProfileResult.SetDefaultState -> PublicProfileState.default()
        PublicProfileResult.PopBackStack -> popPage(this)
        is PublicProfileResult.UpdatePage -> updatePage(this, result.id, result.page)
    }

    private fun updatePage(state: PublicProfileState, id: String, page: PublicProfilePage): PublicProfileState {
        val pages = state.pages.toMutableList().apply { add(PageAttr(id, page)) }
        val isSinglePage = pages.size == 1
        // A null uid compares as an empty string, so it matches only an empty id.
        val isUser = (userProvider.getUser().uid?.value ?: "") == id
        return state.copy(pages = pages.toList(), isFirstPage = isSinglePage, isUser = isUser)
    }

    private fun popPage(state: PublicProfileState): PublicProfileState {
        val pages = state.pages.dropLast(1)
        val isSinglePage = pages.size == 1
        // Popping the last page keeps the old isUser, since no top page is left to compare;
        // isFirstPage becomes false for the empty list.
        val isUser = if (pages.isEmpty()) state.isUser
        else (userProvider.getUser().uid?.value ?: "") == pages.last().id

        return state.copy(pages = pages, isFirstPage = isSinglePage, isUser = isUser)
    }

}
