/*
 * Turns a finished training session into an immutable list row that holds the display date, the
 * result, the reviewer, the feedback and an expansion flag.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.coreutils.extensions.roundTo2AsString
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.FinishedTrainingSession
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionFeedback
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId

/**
 * The constructor is private, so `from` is the only way to build an item.
 */
internal data class FinishedSessionItem private constructor(
	val id: SessionId,
	val startDate: String,
	val result: Double?,
	val reviewerName: String,
	val isExpanded: Boolean,
	val feedback: SessionFeedback,
) : BaseAdapterItem(0) {

	/**
	 * A null result shows a dash. Any other result becomes the extension's two-place text with a
	 * percent sign appended.
	 */
	val resultString: String =
		result?.roundTo2AsString()?.plus("%") ?: "–"

	companion object {
		/**
		 * Every item starts collapsed. The caller supplies the start date already formatted as
		 * text.
		 */
		fun from(session: FinishedTrainingSession, startDate: String) = FinishedSessionItem(
			id = session.id,
			startDate = startDate,
			result = session.result,
			reviewerName = session.reviewerName,
			isExpanded = false,
			feedback = session.feedback,
		)
	}
}
