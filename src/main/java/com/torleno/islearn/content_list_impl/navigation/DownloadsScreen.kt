/*
 * Describes the downloads screen for navigation and supplies DownloadsFragment's companion
 * newInstance as the factory that creates its fragment.
 */
package com.torleno.islearn.content_list_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.content_list_impl.ui.downloads.DownloadsFragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen

internal object DownloadsScreen : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = DownloadsFragment.Companion::newInstance
}
