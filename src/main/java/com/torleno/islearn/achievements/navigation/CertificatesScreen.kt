/*
 * Navigation screen for certificates. Each time its factory is invoked, it builds a new
 * CertificatesFragment for learnerId, which may be null.
 */
package com.torleno.islearn.achievements.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.achievements.ui.certificates.CertificatesFragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen

data class CertificatesScreen(val learnerId: String?) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { CertificatesFragment.newInstance(learnerId) }
}
