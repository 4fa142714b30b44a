/*
 * Alligator navigation screen carrying a content id, and Serializable.
 */
package com.torleno.islearn.feature_questions_answers_impl.navigation

import java.io.Serializable

import me.aartikov.alligator.Screen

class ScreenQuestionEditor(
    val contentId: Long
) : Screen, Serializable
