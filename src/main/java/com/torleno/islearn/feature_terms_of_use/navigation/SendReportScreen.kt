/*
 * Screen with no arguments whose factory builds the report-sending fragment.
 */
package com.torleno.islearn.feature_terms_of_use.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_terms_of_use.ui.publicProfile.SendReportFragment

object SendReportScreen : IAppFragmentScreen {
    /**
     * As an object, every navigation to it uses the same screen instance.
     */
    override val fragmentFactory: (() -> Fragment)
        get() = {
            SendReportFragment.newInstance()
        }
}
