/*
 * Plain holders of id and text; module ids are numbers, training ids are strings.
 */
package com.torleno.islearn.corecontent.domain.courses

data class ModuleDescription(
    val id: Long,
    val title: String,
    val description: String,
)

data class CourseTrainingDescription(
    val id: String,
    val title: String,
)
