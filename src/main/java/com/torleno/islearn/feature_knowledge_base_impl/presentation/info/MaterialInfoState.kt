/*
 * Holds the info screen's state: the material id, its mapped info once loaded, and which screen
 * variant to show.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.info

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId

data class MaterialInfoState(
    val id: MaterialId,
    val info: MaterialInfo?,
    val screen: Screen,
) {
    enum class Screen {
        INIT,
        SERVER_ERROR,
        NO_INTERNET,
        NO_ACCESS,
        NOT_FOUND,
        CONTENT
    }

    companion object {
        /**
         * Starting state before anything loads: an empty id, no info and the INIT screen.
         */
        fun default() = MaterialInfoState(
            id = MaterialId(""),
            info = null,
            screen = Screen.INIT
        )
    }
}
