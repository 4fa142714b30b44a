package com.torleno.islearn.corecontent.analytics

/**
 * Records a download's outcome, and SUCCESS holds "Successfully", not "Success".
 */
enum class DownloadEventStatus(val value: String) {
	ERROR("Error"),
	SUCCESS("Successfully")
}
