package com.torleno.islearn.feature_public_profile_impl.ui.employee

import androidx.compose.ui.tooling.preview.Preview

/**
 * A component's preview on a plain background.
 */
@Preview(showBackground = true)
annotation class PreviewCommon

/**
 * A part of a screen previewed in the screen's frame.
 */
@Preview(showSystemUi = true)
annotation class ScreenPreviews
