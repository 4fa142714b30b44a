/*
 * Input for creating a chat; member ids are plain strings, not EmployeeId.
 */
package com.torleno.islearn.feature_messaging_impl.domain.models

data class ChatCreationData(
    val name: String,
    val description: String,
    val memberIds: List<String>,
    val isFromDashboard: Boolean
)
