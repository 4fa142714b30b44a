/*
 * Names the item fields that a partial rebind can refresh one by one.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.list.adapter

internal enum class Diff {
    NAME, JOB_TITLE, AVATAR
}
