/*
 * Names the six main menu entries that openMainMenu may be asked to show.
 */
package com.torleno.islearn.corefeature.navigation

enum class MainMenuItem {
    CONTENT,
    CATALOG,
    MESSAGING,
    SEARCH,
    EVENTS,
    MORE
}
