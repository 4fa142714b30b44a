/*
 * Serializable navigation screen carrying learning path ids, stage, origin flags and an optional
 * title.
 */
package com.torleno.islearn.contentinfo.domain.learningPath

import me.aartikov.alligator.Screen
import java.io.Serializable

class ScreenLearningPathInfo(
    val id: Long,
    val lpId: Long,
    val stageId: String,
    val fromCatalog: Boolean,
    val fromPush: Boolean,
    val title: String = "",
    val isNewFlowRoot: Boolean
) : Screen, Serializable
