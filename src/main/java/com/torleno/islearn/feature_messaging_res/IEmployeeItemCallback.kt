/*
 * Receives taps on an employee row: the row itself, or its more button.
 */
package com.torleno.islearn.feature_messaging_res

interface IEmployeeItemCallback {
    fun onClick(id: String, isSelected: Boolean)

    fun onMoreClick(id: String)
}
