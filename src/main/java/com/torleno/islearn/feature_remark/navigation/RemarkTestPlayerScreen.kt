/*
 * A screen key that opens the test player for one test. As a data class, two screens with the same
 * id are equal.
 */
package com.torleno.islearn.feature_remark.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_remark.domain.models.TestId
import com.torleno.islearn.feature_remark.ui.player.RemarkTestPlayerFragment

data class RemarkTestPlayerScreen(
    val id: TestId,
) : IAppFragmentScreen {

    /**
     * Each call of the returned lambda builds a fresh player fragment for id.
     */
    override val fragmentFactory: () -> Fragment
        get() = { RemarkTestPlayerFragment.newInstance(id) }
}
