package com.torleno.islearn.feature_terms_of_use.domain

import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource

/**
 * A complaint kept until it is sent; [date] is the portal's date-time text.
 */
data class Complaint(
    val id: Long,
    val userId: String,
    val source: ComplaintSource,
    val cause: ComplaintCause?,
    val text: String,
    val date: String
)
