/*
 * The two catalog tabs a user can switch between: courses and meetings.
 */
package com.torleno.islearn.contentlist.presentation

enum class CatalogFilter {
    COURSES,
    MEETINGS,
}
