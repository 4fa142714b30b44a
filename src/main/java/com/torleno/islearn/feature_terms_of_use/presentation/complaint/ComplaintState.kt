/*
 * Immutable UI state for the complaint form, with a factory giving the starting values before any
 * cause, text or source is set.
 */
package com.torleno.islearn.feature_terms_of_use.presentation.complaint

import com.torleno.islearn.feature_terms_of_use.domain.ComplaintCause
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource

data class ComplaintState(
        val isSendEnabled: Boolean,
        val selectedCause: ComplaintCause?,
        val info: String,
        val isLoading: Boolean,
        val maxComplaintSize: Int,
        val complaintSource: ComplaintSource?,
        val isCandidImageCauseAvailable: Boolean,
        val isInfoRequired: Boolean
) {
    companion object {
        /**
         * Starts with sending disabled, no cause, empty info and a zero size limit, while the
         * candid-image cause is available and info is optional.
         */
        fun default(): ComplaintState = ComplaintState(
                isSendEnabled = false,
                selectedCause = null,
                info = "",
                isLoading = false,
                maxComplaintSize = 0,
                complaintSource = null,
                isCandidImageCauseAvailable = true,
                isInfoRequired = false
        )
    }
}
