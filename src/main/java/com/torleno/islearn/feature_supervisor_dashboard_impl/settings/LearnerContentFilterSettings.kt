/*
 * Stores the supervisor's learner content filter choices, a learning section id and a catalog
 * content flag, each read and written through a preference delegate keyed by its constant and
 * falling back to a default.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearningSection
import javax.inject.Inject

class LearnerContentFilterSettings @Inject constructor(context: Context) {

	/**
	 * Holds the section's numeric id, not the enum itself, and defaults to the ENROLLED section's
	 * id.
	 */
	var learningSection: Int by DelegatesExt.preference(context, LEARNING_SECTION, LearningSection.ENROLLED.id)
	var isCatalogContentEnabled: Boolean by DelegatesExt.preference(context, IS_CATALOG_CONTENT_ENABLED, true)

	companion object {
		private const val LEARNING_SECTION = "learning_section"
		private const val IS_CATALOG_CONTENT_ENABLED = "is_catalog_content_enabled"
	}
}
