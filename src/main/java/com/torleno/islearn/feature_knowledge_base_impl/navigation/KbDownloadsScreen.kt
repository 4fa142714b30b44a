/*
 * Screen for the downloads list; as a parameterless object, every navigation to it uses one shared
 * instance.
 */
package com.torleno.islearn.feature_knowledge_base_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_knowledge_base_impl.ui.DownloadsFragment

object KbDownloadsScreen : IAppFragmentScreen {

    /**
     * Each run of the lambda builds a new DownloadsFragment.
     */
    override val fragmentFactory: () -> Fragment
        get() = { DownloadsFragment.newInstance() }
}
