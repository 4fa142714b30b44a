package com.torleno.islearn.feature_new_employees_impl.presentation.gallery

import com.torleno.islearn.feature_new_employees_impl.domain.list.Employee

/**
 * An employee's card of the gallery, on its [color] when the employee has no photo.
 */
data class EmployeeGalleryItem(
    val value: Employee,
    val color: String?,
    val fields: List<UserItem>,
)
