/*
 * Navigation target that opens ExternalContentFragment for one content id and view URL, with both
 * values handed to its newInstance when the factory runs.
 */
package com.torleno.islearn.play.navigation.screens

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.play.ui.externalContent.ExternalContentFragment

data class ExternalContentScreen(
    val contentId: Long,
    val viewUrl: String
) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { ExternalContentFragment.newInstance(contentId, viewUrl) }

}
