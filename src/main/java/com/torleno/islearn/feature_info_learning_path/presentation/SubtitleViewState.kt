package com.torleno.islearn.feature_info_learning_path.presentation

import androidx.annotation.ColorRes
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

/**
 * The line under a chapter item's title: its type, with its duration (whole seconds) or with a
 * text in a colour (a failed result).
 */
sealed class SubtitleViewState {
    data class Type(val type: ContentItemType) : SubtitleViewState()
    data class TypeWithDuration(val type: ContentItemType, val seconds: Long) : SubtitleViewState()
    data class TypeWithDescription(val type: ContentItemType, val text: String, @ColorRes val colorRes: Int) : SubtitleViewState()
}
