/*
 * Describes the public profile destination for one employee. It opens with no transaction
 * animation and builds its fragment from the stored id and org chart flag.
 */
package com.torleno.islearn.feature_public_profile_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragment

data class PublicProfileScreen(val employeeId: String,
                               val isFromOrgChart: Boolean) : IAppFragmentScreen {
    /**
     * Unlike fragmentFactory, this lambda is created once per instance, and it returns
     * TransactionConfiguration.None for any Context.
     */
    override val transactionConfiguration: (Context) -> TransactionConfiguration =
        { TransactionConfiguration.None }

    /**
     * The second argument is always true for screens built here, while isFromOrgChart is passed
     * through unchanged.
     */
    override val fragmentFactory: () -> Fragment
        get() = { PublicProfileFragment.newInstance(employeeId, true, isFromOrgChart) }
}
