/*
 * Screen that shows a MaterialError through BaseErrorFragment; as a data class, two screens
 * holding equal errors compare equal.
 */
package com.torleno.islearn.feature_knowledge_base_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.MaterialError
import com.torleno.islearn.feature_knowledge_base_impl.ui.BaseErrorFragment

data class MaterialErrorScreen(
    val error: MaterialError,
) : IAppFragmentScreen {

    /**
     * Builds a new fragment on each call.
     */
    override val fragmentFactory: () -> Fragment
        get() = { BaseErrorFragment.newInstance(error) }
}
