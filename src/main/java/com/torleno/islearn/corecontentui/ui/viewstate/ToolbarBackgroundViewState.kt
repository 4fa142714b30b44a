package com.torleno.islearn.corecontentui.ui.viewstate

/**
 * An info screen's header: the colour of its content type, or the content's cover with that colour
 * while it loads.
 */
sealed class ToolbarBackgroundViewState {
    sealed class Default : ToolbarBackgroundViewState() {
        object Course : Default()
        object LearningPath : Default()
        object LearningTrack : Default()
        object Assignment : Default()
    }

    data class Custom(val thumbnailUrl: String, val placeholder: Default) : ToolbarBackgroundViewState()
}
