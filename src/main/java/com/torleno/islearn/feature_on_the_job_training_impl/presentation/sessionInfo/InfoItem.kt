/*
 * Groups the three row kinds of a session info list in one sealed hierarchy. Each subclass passes
 * its own companion constant to `BaseAdapterItem`, so a row's type number always matches its
 * class.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionCriterion
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionId

internal sealed class InfoItem(type: Int) : BaseAdapterItem(type) {

	data class Employee(
		val id: EmployeeId,
		val avatarUrl: String,
		val name: String,
		val departmentName: String,
		val isUser: Boolean,
		val isReviewer: Boolean,
		val canOpenPublicProfile: Boolean,
		val canOpenMessaging: Boolean,
	) : InfoItem(EMPLOYEE_ITEM)

	data class ChecklistTitle(
		val text: String,
	) : InfoItem(CHECKLIST_TITLE)

	/**
	 * `isExpanded` defaults to false, so sections start collapsed unless the caller passes true.
	 */
	data class ChecklistSection(
		val id: SectionId,
		val title: String,
		val criteria: List<SectionCriterion>,
		val isExpanded: Boolean = false,
	) : InfoItem(CHECKLIST_SECTION)

	/**
	 * The three values must stay distinct, since each one identifies exactly one subclass.
	 */
	companion object {
		// Adapter item types
		const val EMPLOYEE_ITEM = 0
		const val CHECKLIST_TITLE = 1
		const val CHECKLIST_SECTION = 2
	}
}
