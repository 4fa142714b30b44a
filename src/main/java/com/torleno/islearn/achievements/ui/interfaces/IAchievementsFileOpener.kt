/*
 * Contract for opening a file by a path that may be null.
 */
package com.torleno.islearn.achievements.ui.interfaces

interface IAchievementsFileOpener {
    fun openFile(filepath: String?)
}
