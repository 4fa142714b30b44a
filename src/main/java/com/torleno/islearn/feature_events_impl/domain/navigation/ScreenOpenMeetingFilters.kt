/*
 * Argument-free, Serializable navigation screen key for the open-meeting filters screen.
 */
package com.torleno.islearn.feature_events_impl.domain.navigation

import java.io.Serializable

import me.aartikov.alligator.Screen

class ScreenOpenMeetingFilters: Screen, Serializable
