/*
 * Screen key for the terms-of-use fragment, optionally carrying an account URL that is passed
 * through to it.
 */
package com.torleno.islearn.feature_terms_of_use.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_terms_of_use.ui.termsOfUse.TermsOfUseFragment

/**
 * As a data class, two screens with equal URLs compare equal.
 */
data class TermsOfUseScreen(
    val accountUrl: String? = null
) : IAppFragmentScreen {
    override val fragmentFactory: (() -> Fragment)
        get() = {
            TermsOfUseFragment.newInstance(accountUrl)
        }
}
