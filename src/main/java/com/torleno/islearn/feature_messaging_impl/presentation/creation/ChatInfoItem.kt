package com.torleno.islearn.feature_messaging_impl.presentation.creation

/**
 * The new group chat's name and description as typed, the number of members chosen, and what is
 * wrong with the name or description (too long), if anything.
 */
data class ChatInfoItem(
    val name: String,
    val description: String,
    val membersCount: Int,
    val nameError: String?,
    val descriptionError: String?,
)
