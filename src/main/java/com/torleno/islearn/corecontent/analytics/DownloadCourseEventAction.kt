package com.torleno.islearn.corecontent.analytics

/**
 * Values need not match names: RESUMED holds "Resume".
 */
enum class DownloadCourseEventAction(val value: String) {
	CANCEL("Cancel"),
	DELETE("Delete"),
	RESUMED("Resume"),
	REPEAT("Repeat"),
	DOWNLOAD("Download")
}
