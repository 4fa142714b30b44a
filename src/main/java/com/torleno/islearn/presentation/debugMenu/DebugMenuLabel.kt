/*
 * Declares no subclasses, so no debug menu label values exist.
 */
package com.torleno.islearn.presentation.debugMenu

sealed class DebugMenuLabel
