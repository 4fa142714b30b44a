package com.torleno.islearn.core_ui_kit.compose.navigationBarComponent

import androidx.compose.material3.TopAppBarScrollBehavior

/**
 * The collapse of [CustomToolbar] follows Material's top app bar scroll state.
 */
typealias CustomToolbarScrollBehavior = TopAppBarScrollBehavior
