package com.torleno.islearn.feature_messaging_impl.presentation.info

/** The member whose menu of actions was opened last. */
data class ActionState(
    val memberId: String,
    val memberName: String,
    val memberAvatarUrl: String?,
) {
    companion object {
        fun default() = ActionState(memberId = "", memberName = "", memberAvatarUrl = null)
    }
}
