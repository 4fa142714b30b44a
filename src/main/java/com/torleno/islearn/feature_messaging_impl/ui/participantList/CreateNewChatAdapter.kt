/*
 * Shows a "create group chat" button as a RecyclerView row, so it can sit in a list of
 * participants. Its items are Unit, so the number of items in the submitted list sets how many
 * button rows appear. A tap on any row runs the onClick lambda from the constructor.
 */
package com.torleno.islearn.feature_messaging_impl.ui.participantList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.feature_messaging_res.R
import com.torleno.islearn.feature_messaging_res.databinding.ItemSimpleButtonBinding

class CreateNewChatAdapter(
    private val onClick: () -> Unit,
) : SimpleBaseAdapter<Unit>(Companion) {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemSimpleButtonBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * With Unit items both checks always return true, so resubmitting the same number of items
     * never rebinds a row.
     */
    companion object : DiffUtil.ItemCallback<Unit>() {
        override fun areItemsTheSame(
            oldItem: Unit,
            newItem: Unit
        ): Boolean = true

        override fun areContentsTheSame(
            oldItem: Unit,
            newItem: Unit
        ): Boolean = true
    }

    inner class ViewHolder(
        private val binding: ItemSimpleButtonBinding
    ) : SimpleBaseAdapter.ViewHolder<Unit>(binding.root) {
        /**
         * Sets the fixed label and click listener on each bind. The item carries no data, so every
         * row looks the same.
         */
        override fun bind(item: Unit) {
            with(binding) {
                text.setText(R.string.Messaging_NewMessage_CreateGroupChat)
                clickableArea.onClick {
                    onClick()
                }
            }
        }
    }
}
