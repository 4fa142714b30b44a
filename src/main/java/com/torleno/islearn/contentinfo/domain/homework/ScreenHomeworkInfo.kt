/*
 * Alligator navigation Screen carrying homework info arguments, and it is Serializable. needToSync
 * defaults to fromPush unless it is given explicitly.
 */
package com.torleno.islearn.contentinfo.domain.homework

import me.aartikov.alligator.Screen
import java.io.Serializable

class ScreenHomeworkInfo(
    val id: Long,
    val courseId: Long?,
    val fromCatalog: Boolean,
    val fromPush: Boolean,
    val needToSync: Boolean = fromPush,
    val title: String = "",
    val isNewFlowRoot: Boolean
) : Screen, Serializable
