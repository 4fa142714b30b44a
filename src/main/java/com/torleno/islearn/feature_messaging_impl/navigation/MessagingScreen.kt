/*
 * Navigation screen for the messaging fragment; each factory call builds a new fragment with the
 * back-button flag.
 */
package com.torleno.islearn.feature_messaging_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_messaging_impl.ui.MessagingFragment

data class MessagingScreen(
    val hasBackButton: Boolean
) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { MessagingFragment.newInstance(hasBackButton) }
}
