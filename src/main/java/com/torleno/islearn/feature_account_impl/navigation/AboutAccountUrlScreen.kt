/*
 * Stateless navigation destination that overrides only the fragment factory, building a new
 * AboutAccountUrlFragment on each call.
 */
package com.torleno.islearn.feature_account_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_account_impl.ui.urlInit.AboutAccountUrlFragment

internal object AboutAccountUrlScreen : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment = { AboutAccountUrlFragment.newInstance() }
}
