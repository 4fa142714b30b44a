package com.torleno.islearn.feature_knowledge_base_impl.presentation

import androidx.annotation.ColorInt
import java.io.Serializable

/**
 * A workspace's design as the views draw it: colours as colour ints, the overlay already
 * carrying its opacity.
 */
data class WorkspaceDesignUISettings(
    @ColorInt val backgroundColor: Int,
    @ColorInt val textColor: Int,
    @ColorInt val overlayColor: Int,
    val thumbnailUrl: String?,
) : Serializable
