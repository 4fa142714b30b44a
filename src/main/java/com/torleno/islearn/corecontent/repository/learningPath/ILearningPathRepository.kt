/*
 * Learning-path data access: looking up material descriptions by numeric id and training
 * descriptions by string id, updating a catalog item's assignment status, and streaming a course's
 * structure.
 */
package com.torleno.islearn.corecontent.repository.learningPath

import com.torleno.islearn.corecontent.domain.courses.CourseTrainingDescription
import com.torleno.islearn.corecontent.domain.courses.ModuleDescription
import com.torleno.islearn.corecontent.domain.model.consts.CatalogStatus
import com.torleno.islearn.corecontent.domain.model.content.LearningPathStructure
import kotlinx.coroutines.flow.Flow

interface ILearningPathRepository {
    fun getMaterialsDescription(materialsIds: List<Long>): List<ModuleDescription>
    fun getTrainingsDescription(trainingIds: List<String>): List<CourseTrainingDescription>
    fun updateCategoryItemAssignment(contentId: Long, status: CatalogStatus)
    /**
     * Both suspending and returning a Flow, so a coroutine is needed even to obtain the stream.
     */
    suspend fun getStructureFlow(courseId: Long): Flow<LearningPathStructure>
}
