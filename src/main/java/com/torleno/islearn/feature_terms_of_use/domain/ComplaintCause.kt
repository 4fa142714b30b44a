/*
 * Reasons a user can give for a complaint. SaveComplaintUseCase also accepts null when no reason
 * is chosen.
 */
package com.torleno.islearn.feature_terms_of_use.domain

enum class ComplaintCause {
    SPAM,
    VIOLENCE_AND_HOSTILITY,
    DECEPTION,
    CANDID_IMAGE,
    OTHER
}
