/*
 * Picks the RU or the global variant of each terms text based on the current account. Every getter
 * goes through string(), which re-evaluates isRu on each call. As a result, a text fetched before
 * sign-in and the same text fetched after it may differ, and nothing is cached.
 */
package com.torleno.islearn.feature_terms_of_use.ui

import android.content.Context
import com.torleno.islearn.feature_account_api.domain.account.AccountInstance
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_terms_of_use.R
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseStringProvider
import javax.inject.Inject

/**
 * The terms' texts of the signed-in user's region: the RU instance has its own; before sign-in
 * and elsewhere, the global ones.
 */
class TermsOfUseStringProvider @Inject constructor(
    private val userProvider: IUserProvider,
    private val context: Context
) : ITermsOfUseStringProvider {

    private val isRu: Boolean
        get() = userProvider.isAuthenticated && userProvider.user.accountInstance == AccountInstance.RU

    override fun getName(): String = string(R.string.terms_of_use_name_ru, R.string.terms_of_use_name_com)

    override fun getTitle(): String = string(R.string.terms_of_use_title_ru, R.string.terms_of_use_title_com)

    override fun getLoginLinkText(): String =
        string(R.string.login_terms_of_use_link_ru, R.string.login_terms_of_use_link_com)

    fun getChangedTitle(): String =
        string(R.string.terms_of_use_changed_title_ru, R.string.terms_of_use_changed_title_com)

    fun getChangedLinkText(): String =
        string(R.string.terms_of_use_changed_link_ru, R.string.terms_of_use_changed_link_com)

    /**
     * ru and com are string resource IDs. The chosen one is resolved by context.getString in that
     * context's current configuration.
     */
    private fun string(ru: Int, com: Int): String = context.getString(if (isRu) ru else com)
}
