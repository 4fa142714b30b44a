/*
 * Navigation screen carrying course ids and origin flags. It is Serializable, and its title
 * defaults to empty when omitted.
 */
package com.torleno.islearn.contentinfo.domain.course

import me.aartikov.alligator.Screen
import java.io.Serializable

data class ScreenCourseInfo(
    val id: Long,
    val courseId: Long,
    val fromCatalog: Boolean,
    val fromPush: Boolean,
    val title: String = "",
    val isNewFlowRoot: Boolean
) : Screen, Serializable
