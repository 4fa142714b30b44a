package com.torleno.islearn.feature_public_profile_impl.ui.profile

import androidx.core.os.bundleOf

/**
 * The public profile as the org chart shows it in its bottom sheet: closing it closes the sheet.
 */
internal class PublicProfileRootFragment : PublicProfileFragment() {
    companion object {
        /**
         * [isRoot]: the sheet's first page, from which back closes the sheet.
         */
        fun newInstance(id: String, isEmployee: Boolean, isRoot: Boolean) = PublicProfileRootFragment().apply {
            arguments = bundleOf(ARG_ID to id, ARG_IS_EMPLOYEE to isEmployee, ARG_FROM_ORG_CHART to isRoot)
        }
    }
}
