/*
 * Filters employees or checklists by a search query and maps the ones that match to list rows. The
 * row whose id equals the selected id is marked. The query is trimmed before matching, and the
 * input order is kept.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Checklist
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.ChecklistId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.items.ChecklistItem
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.items.EmployeeItem
import javax.inject.Inject

/**
 * The rows of a list to pick from: those whose name holds the query, whatever its case.
 */
internal class ItemsMapper @Inject constructor() {

    fun employees(employees: List<Employee>, selectedId: EmployeeId?, query: String) =
        employees.filter { it.name.contains(query.trim(), ignoreCase = true) }
            .map { EmployeeItem(it.id, it.name, it.avatarUrl.orEmpty(), it.id == selectedId) }

    /**
     * Filters the same way as employees; checklist rows carry no avatar.
     */
    fun checklists(checklists: List<Checklist>, selectedId: ChecklistId?, query: String) =
        checklists.filter { it.name.contains(query.trim(), ignoreCase = true) }
            .map { ChecklistItem(it.id, it.name, it.id == selectedId) }
}
