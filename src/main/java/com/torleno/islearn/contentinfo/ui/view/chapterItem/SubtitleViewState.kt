/*
 * Subtitle states for a chapter item, each holding a content item type, with either a duration in
 * seconds or a description text plus its color resource.
 */
package com.torleno.islearn.contentinfo.ui.view.chapterItem

import androidx.annotation.ColorRes
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

sealed class SubtitleViewState {
    data class Type(val type: ContentItemType) : SubtitleViewState()
    data class TypeWithDuration(val type: ContentItemType, val seconds: Long) : SubtitleViewState()
    data class TypeWithDescription(val type: ContentItemType, val text: String, @ColorRes val colorRes: Int) : SubtitleViewState()
}
