/*
 * Main debug screen content: each entry pairs a text with the intent it sends.
 */
package com.torleno.islearn.presentation.debugMenu

data class MainState(
    val items: List<Pair<String, DebugMenuIntent>>
)
