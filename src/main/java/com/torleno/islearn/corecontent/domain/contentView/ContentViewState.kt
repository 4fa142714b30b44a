package com.torleno.islearn.corecontent.domain.contentView

/**
 * What the server knows of the learner's last view of a content item: the access key of the
 * view, its saved player state and when it ended.
 */
data class ContentViewState(
    val accessKey: String?,
    val lastState: String?,
    val lastViewEndTime: Int?,
    val contentItemViewId: Long?,
) {
    companion object {
        /**
         * No view of the item is known yet.
         */
        fun empty() = ContentViewState(accessKey = null, lastState = null, lastViewEndTime = null, contentItemViewId = null)
    }
}
