/*
 * Markers naming what changed between two versions of a list row: one for any subtitle change, and
 * one per changed field of a birthday row.
 */
package com.torleno.islearn.feature_birthdays_impl.ui.adapter

internal sealed interface Diff {

    object Subtitle : Diff

    enum class Birthday : Diff {
        AVATAR, NAME, DEPARTMENT_NAME, BIRTHDATE, VIEWED, IS_TODAY
    }
}
