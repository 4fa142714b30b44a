package com.torleno.islearn.corecontentui

/**
 * A status line of a content item: its text and the kind of icon beside it.
 */
data class ContentStatusUIData(
    val icon: StatusForIcon,
    val text: String,
) {
    enum class StatusForIcon {
        NO_ICON,
        SUCCESS,
        FAILED,
        WAITING,
    }
}
