/*
 * Models the rows of a learning filter list: section headers marked as course or training, and
 * course or training entries that carry an id and a title, plus a content item type for courses.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.CourseId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.TrainingId

sealed class LearningFilterItem {
    data class Header(val type: Type) : LearningFilterItem() {
        sealed class Type {
            object Course : Type()
            object Training : Type()
        }
    }

    /**
     * As data classes, two entries with equal fields compare equal.
     */
    data class Course(val id: CourseId, val title: String, val type: ContentItemType) : LearningFilterItem()
    data class Training(val id: TrainingId, val title: String) : LearningFilterItem()
}
