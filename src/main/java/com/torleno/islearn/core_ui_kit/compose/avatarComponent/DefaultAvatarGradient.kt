/*
 * Defines fixed background gradients for the initials avatar, each giving two gradient colours and
 * a matching text colour.
 */
package com.torleno.islearn.core_ui_kit.compose.avatarComponent

import androidx.compose.ui.graphics.Color

enum class DefaultAvatarGradient {
    GREY {
        override val colors = listOf(
            Color(236, 237, 238, 255),
            Color(215, 217, 219, 255)
        )
        override val textColor = Color(153, 162, 173, 255)
    };

    abstract val colors: List<Color>
    abstract val textColor: Color
}
