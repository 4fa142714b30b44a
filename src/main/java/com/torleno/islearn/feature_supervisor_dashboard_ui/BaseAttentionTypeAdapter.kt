/*
 * Shows attention types as icons only. ListAdapter diffs items with AttentionDiffUtilsCallback,
 * and each bound item is passed to the subclass's mapTypeToDrawableRes. The returned drawable is
 * then set on the row's image view.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemAttentionTypeBinding

abstract class BaseAttentionTypeAdapter<Type : Any>() :
    ListAdapter<Type, BaseAttentionTypeAdapter.AttentionTypeViewHolder>(
        AttentionDiffUtilsCallback<Type>()
    ) {

    class AttentionTypeViewHolder(val binding: ItemAttentionTypeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttentionTypeViewHolder {
        /**
         * Inflated with no parent, so the root layout params from the item layout are not taken
         * from a parent here.
         */
        return AttentionTypeViewHolder(
            ItemAttentionTypeBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    override fun onBindViewHolder(holder: AttentionTypeViewHolder, position: Int) {
        val type: Type = getItem(position)
        holder.binding.image.setImageResource(mapTypeToDrawableRes(type))
    }

    @DrawableRes
    protected abstract fun mapTypeToDrawableRes(type: Type): Int
}
