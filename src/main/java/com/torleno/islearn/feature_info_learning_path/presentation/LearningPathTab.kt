/*
 * Fixed set of three tab identifiers; ordinal values follow declaration order.
 */
package com.torleno.islearn.feature_info_learning_path.presentation

enum class LearningPathTab {
  STRUCTURE, DETAILS, QUESTIONS_ANSWERS
}
