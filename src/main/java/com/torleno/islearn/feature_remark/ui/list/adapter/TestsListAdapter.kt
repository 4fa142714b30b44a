/*
 * Adapts remark list items to rows: it builds a description or test holder based on the view type
 * and reports which fields of a test item changed. Test holders receive the onOpen callback, so
 * taps reach the caller with the test id. The companion is the diff unit passed to BaseAdapter.
 * Its getDiff result uses the same Diff values that TestViewHolder's partial bind handles.
 */
package com.torleno.islearn.feature_remark.ui.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_remark.databinding.ItemRemarkDescriptionBinding
import com.torleno.islearn.feature_remark.databinding.ItemRemarkTestBinding
import com.torleno.islearn.feature_remark.domain.models.TestId
import com.torleno.islearn.feature_remark.presentation.list.Item

class TestsListAdapter(
    private val onOpen: (TestId) -> Unit,
) : BaseAdapter<Item, Diff>(Companion) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseAdapter.ViewHolder<Item, Diff> {
        // View type 0 maps to the description row; any other value produces a test row.
        return if (viewType == 0) {
            val binding = ItemRemarkDescriptionBinding.inflate(inflater, parent, false)
            DescriptionViewHolder(binding)
        } else {
            val binding = ItemRemarkTestBinding.inflate(inflater, parent, false)
            TestViewHolder(binding, onOpen)
        }
    }

    companion object : BaseDiffUnit<Item, com.torleno.islearn.feature_remark.ui.list.adapter.Diff>() {

        /**
         * Fields are compared in the order type, status, questions count, duration. For example, a
         * test going from NOT_STARTED to IN_PROGRESS with a new duration yields [STATUS,
         * DURATION]. A pair that is not two tests, such as two description rows, yields an empty
         * list.
         */
        override fun getDiff(oldItem: Item, newItem: Item): List<com.torleno.islearn.feature_remark.ui.list.adapter.Diff> {
            val list = mutableListOf<com.torleno.islearn.feature_remark.ui.list.adapter.Diff>()

            if (oldItem is Item.Test && newItem is Item.Test) {
                if (oldItem.testType != newItem.testType) {
                    list.add(com.torleno.islearn.feature_remark.ui.list.adapter.Diff.TYPE)
                }
                if (oldItem.status != newItem.status) {
                    list.add(com.torleno.islearn.feature_remark.ui.list.adapter.Diff.STATUS)
                }
                if (oldItem.questionsCount != newItem.questionsCount) {
                    list.add(com.torleno.islearn.feature_remark.ui.list.adapter.Diff.QUESTIONS_COUNT)
                }
                if (oldItem.duration != newItem.duration) {
                    list.add(com.torleno.islearn.feature_remark.ui.list.adapter.Diff.DURATION)
                }
            }

            return list
        }
    }
}
