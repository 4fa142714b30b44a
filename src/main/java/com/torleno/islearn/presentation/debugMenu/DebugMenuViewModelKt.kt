/*
 * Shorter alias for the debug menu store's intent, state and label types.
 */
@file:JvmName("DebugMenuViewModelKt")

package com.torleno.islearn.presentation.debugMenu

import com.arkivanov.mvikotlin.core.store.Store

typealias DebugMenuStore = Store<DebugMenuIntent, DebugMenuState, DebugMenuLabel>
