/*
 * Converts a workspace's design settings into UI settings with packed colour ints, folding the
 * overlay opacity into the overlay colour's alpha byte.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.WorkspaceDesignSettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Turns a workspace's design into colour ints; a colour that does not parse is black.
 */
class DesignSettingsMapper @Inject constructor() {

    /**
     * Opacity is clamped to 0..1 before scaling, so the alpha stays within one byte. For example,
     * 0.5 gives 127.5, which `roundToInt` makes 128, and 1.7 is clamped to 1.0, giving 255.
     * `setAlphaComponent` replaces any alpha the overlay string carried.
     */
    fun map(settings: WorkspaceDesignSettings) = WorkspaceDesignUISettings(
        backgroundColor = settings.backgroundColor.toColor(),
        textColor = settings.textColor.toColor(),
        overlayColor = ColorUtils.setAlphaComponent(
            settings.overlayColor.toColor(),
            (settings.overlayOpacity.coerceIn(0.0, 1.0) * MAX_ALPHA).roundToInt(),
        ),
        thumbnailUrl = settings.thumbnailUrl,
    )

    /**
     * `runCatching` catches whatever `Color.parseColor` throws on a malformed string, so one bad
     * colour cannot fail the whole mapping.
     */
    private fun String.toColor(): Int = runCatching { Color.parseColor(this) }.getOrDefault(Color.BLACK)

    private companion object {
        // Full opacity as an 8-bit alpha value; it is the scale for `overlayOpacity`.
        const val MAX_ALPHA = 255
    }
}
