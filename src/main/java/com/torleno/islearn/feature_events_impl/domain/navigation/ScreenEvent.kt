/*
 * Navigation screen key for an event, carrying its id, screen type, and flow-root and catalog
 * flags, plus an optional course flag and enrollment id; it is Serializable.
 */
package com.torleno.islearn.feature_events_impl.domain.navigation

import com.torleno.islearn.feature_events_api.EventScreenType

import java.io.Serializable

import me.aartikov.alligator.Screen

class ScreenEvent(
        val id: String,
        val type: EventScreenType,
        val isNewFlowRoot: Boolean,
        val isCatalog: Boolean,
        val isCourse: Boolean = false,
        val enrollmentId: String? = null
): Screen, Serializable
