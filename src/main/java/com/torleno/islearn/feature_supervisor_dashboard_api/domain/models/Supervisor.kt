package com.torleno.islearn.feature_supervisor_dashboard_api.domain.models

/**
 * @param id The supervisor id.
 * @param name The supervisor name.
 * @param avatarUrl The supervisor avatar url.
 * @param isMessagingAvailable Is supervisor available for messaging.
 */
data class Supervisor(
    val id: SupervisorId,
    val name: String,
    val avatarUrl: String,
    val isMessagingAvailable: Boolean
)
