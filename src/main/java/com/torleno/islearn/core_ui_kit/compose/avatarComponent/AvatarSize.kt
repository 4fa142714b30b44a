/*
 * Lists the supported avatar sizes, each pairing a circle diameter with the font size of its
 * initials.
 */
package com.torleno.islearn.core_ui_kit.compose.avatarComponent

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The font size is roughly a third of the diameter.
 */
enum class AvatarSize(val dpSize: Dp, val fontSize: TextUnit) {
    S128(128.dp, 42.sp),
    S96(96.dp, 30.sp),
    S88(88.dp, 28.sp),
    S80(80.dp, 26.sp),
    S72(72.dp, 24.sp),
    S64(64.dp, 22.sp),
    S56(56.dp, 18.sp),
    S48(48.dp, 17.sp),
    S44(44.dp, 14.sp),
    S40(40.dp, 14.sp)
}
