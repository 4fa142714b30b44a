package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.courses.CourseItem

/**
 * Chapters of a learning path, each followed by its items, in their order.
 */
data class LearningPathStructure(val items: List<CourseItem>)
