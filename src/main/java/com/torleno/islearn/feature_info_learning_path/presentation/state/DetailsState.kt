package com.torleno.islearn.feature_info_learning_path.presentation.state

/**
 * The rows of the details tab, in their order.
 */
data class DetailsState(val items: List<DetailsItem>) {
    companion object {
        fun default() = DetailsState(emptyList())
    }
}
