/*
 * Declares an enum with one constant, VALUE, and nothing else.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

enum class MoreDiff {
    VALUE
}
