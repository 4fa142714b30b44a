/*
 * Navigation screen that opens the request submit fragment.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.SubmitFragment

object SubmitRequest : IAppFragmentScreen {
    /**
     * Each invocation of the lambda builds a new fragment via newInstance.
     */
    override val fragmentFactory: () -> Fragment
        get() = { SubmitFragment.newInstance() }
}
