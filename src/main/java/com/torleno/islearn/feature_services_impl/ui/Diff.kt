/*
 * Names the fields of a service row that a partial rebind refreshes.
 */
package com.torleno.islearn.feature_services_impl.ui

enum class Diff {
    URL, TITLE, DESCRIPTION
}
