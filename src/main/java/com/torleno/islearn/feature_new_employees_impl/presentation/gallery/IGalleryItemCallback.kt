package com.torleno.islearn.feature_new_employees_impl.presentation.gallery

/**
 * What a card of the gallery does: its fields open, its sides go back and on, holding it pauses.
 */
interface IGalleryItemCallback {
    fun openSupervisor(id: String)

    fun openDepartment(id: String)

    fun showPrevious()

    fun showNext()

    fun pause()

    fun resume()
}
