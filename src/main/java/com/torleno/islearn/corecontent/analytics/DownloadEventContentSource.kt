package com.torleno.islearn.corecontent.analytics

/**
 * Records where a download was started, and each value is a fixed CamelCase label.
 */
enum class DownloadEventContentSource(val value: String) {
	COURSE("IndividualCourse"),
	MATERIAL_IN_COURSE("MaterialInTheCourse"),
	MATERIAL("IndividualMaterial"),
	COURSE_IN_LEARNING_TRACK("CourseInLearningTrack")
}
