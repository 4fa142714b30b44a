/*
 * Pairs a finished-sessions list phase with its rows. `default()` yields INIT with no items, which
 * leaves CONTENT and EMPTY for later states.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo

internal data class FinishedSessionsListState(
	val type: ListType,
	val items: List<FinishedSessionItem>,
) {

	enum class ListType { INIT, CONTENT, EMPTY }

	companion object {

		fun default(): FinishedSessionsListState =
			FinishedSessionsListState(
				type = ListType.INIT,
				items = emptyList()
			)
	}
}
