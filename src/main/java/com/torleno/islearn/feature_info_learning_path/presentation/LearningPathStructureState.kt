/*
 * Holds the grouped list items and a refresh flag; default() starts empty and refreshing.
 */
package com.torleno.islearn.feature_info_learning_path.presentation

import com.xwray.groupie.Group

data class LearningPathStructureState(val items: List<Group>, val isRefreshing: Boolean) {
    companion object {
        fun default() = LearningPathStructureState(emptyList(), true)
    }
}
