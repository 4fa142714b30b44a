package com.torleno.islearn.corecontentui.ui.view.title

/**
 * An info screen's title and the type of its content, or waiting for them.
 */
sealed class TitleViewState {
    data class ShowTitle(val title: String, val type: String) : TitleViewState()
    object Waiting : TitleViewState()
}
