package com.torleno.islearn.feature_competency_appraisal_impl.domain.models

/**
 * Prints as its value, which the gateway puts into request paths and bodies.
 */
data class SessionId(val value: String) {
    override fun toString() = value
}
