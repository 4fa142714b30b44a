/*
 * The rows of the test list adapter: a single description header and one row per test, told apart
 * by the number passed to BaseAdapterItem.
 */
package com.torleno.islearn.feature_remark.presentation.list

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_remark.domain.models.RemarkTestStatus
import com.torleno.islearn.feature_remark.domain.models.RemarkTestType
import com.torleno.islearn.feature_remark.domain.models.TestId

sealed class Item(type: Int) : BaseAdapterItem(type) {

    /**
     * Type 0, a singleton because it carries no data.
     */
    object Description : Item(0)

    /**
     * Type 1. The question count and duration arrive as already formatted strings.
     */
    data class Test(
        val id: TestId,
        val testType: RemarkTestType,
        val status: RemarkTestStatus,
        val questionsCount: String,
        val duration: String
    ) : Item(1)
}
