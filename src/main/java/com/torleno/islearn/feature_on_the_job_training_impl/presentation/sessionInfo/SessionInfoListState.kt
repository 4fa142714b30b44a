/*
 * Pairs the session info list phase with its rows. `default()` gives INIT with an empty list, and
 * CONTENT is the only other phase.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo

internal data class SessionInfoListState(
	val type: ListType,
	val items: List<InfoItem>,
) {

	enum class ListType {
		INIT, CONTENT
	}

	companion object {

		fun default(): SessionInfoListState =
			SessionInfoListState(
				type = ListType.INIT,
				items = emptyList()
			)
	}
}
