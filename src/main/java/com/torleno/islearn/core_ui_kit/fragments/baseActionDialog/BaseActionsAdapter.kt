/*
 * Renders a list of Action entries as clickable rows, each showing the entry's title and icon; a
 * click passes the entry's action value to the onClick callback given to the constructor. The
 * entry's accent, NEUTRAL or CRITICAL, decides the text colour, icon tint and background together.
 * Item diffing is handed to BaseActionsDiffUtil through SimpleBaseAdapter.
 */
package com.torleno.islearn.core_ui_kit.fragments.baseActionDialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.databinding.ItemBaseActionBinding
import com.torleno.islearn.coreui.extensions.getString
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.setTint
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter

internal class BaseActionsAdapter<TType : Any>(
    private val onClick: (TType) -> Unit
) : SimpleBaseAdapter<Action<TType>>(
    BaseActionsDiffUtil()
) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding = ItemBaseActionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemBaseActionBinding
    ) : SimpleBaseAdapter.ViewHolder<Action<TType>>(binding.root) {
        override fun bind(item: Action<TType>) {
            // The listener is set on every bind because holders are reused for other items, so a
            // click always reports the item currently shown.
            binding.root.onClick { onClick(item.action) }
            binding.actionName.text = getString(item.title)
            binding.icon.setImageResource(item.icon)

            // Both branches set text colour, tint and background, so a reused row never keeps
            // styling from an item with the other accent.
            when (item.accent) {
                Action.Accent.NEUTRAL -> {
                    binding.actionName.setTextColorRes(R.color.Text_Default)
                    binding.icon.setTint(R.color.Button_Complementary_ForegroundDefault)
                    binding.root.setBackgroundResource(R.drawable.background_base_action_neutral)
                }

                Action.Accent.CRITICAL -> {
                    binding.actionName.setTextColorRes(R.color.Text_Critical)
                    binding.icon.setTint(R.color.Icon_Critical)
                    binding.root.setBackgroundResource(R.drawable.background_base_action_critical)
                }
            }
        }
    }
}
