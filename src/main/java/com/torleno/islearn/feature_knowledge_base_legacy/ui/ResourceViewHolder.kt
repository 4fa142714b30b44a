/*
 * Wraps the view binding for the `item_resource` layout in a Groupie view holder, so items set
 * views through `binding`. `create` binds a view that is already inflated.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.ui

import android.view.View
import com.torleno.islearn.feature_knowledge_base_legacy.databinding.ItemResourceBinding
import com.xwray.groupie.GroupieViewHolder

class ResourceViewHolder(val binding: ItemResourceBinding) : GroupieViewHolder(binding.root) {

    companion object {

        fun create(view: View): ResourceViewHolder {
            val binding = ItemResourceBinding.bind(view)
            return ResourceViewHolder(binding)
        }
    }
}
