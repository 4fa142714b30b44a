package com.torleno.islearn.feature_messaging_impl.presentation.info

/**
 * The group chat info's header: the chat's name and description (edited in place by the owner),
 * its members' count, and the members' search.
 */
data class ChatInfoHeader(
    val name: String,
    val description: String,
    val imageUrl: String?,
    val membersCount: Int,
    val isMy: Boolean,
    val isEditMode: Boolean,
    val isSearchVisible: Boolean,
    val searchQuery: String,
    val searchedCount: Int,
    val nameError: String?,
    val descriptionError: String?,
) {
    companion object {
        fun default() = ChatInfoHeader(
            name = "",
            description = "",
            imageUrl = null,
            membersCount = 0,
            isMy = false,
            isEditMode = false,
            isSearchVisible = false,
            searchQuery = "",
            searchedCount = 0,
            nameError = null,
            descriptionError = null,
        )
    }
}
