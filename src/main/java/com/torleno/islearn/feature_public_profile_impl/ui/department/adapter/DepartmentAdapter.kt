/*
 * Shows department header items in a RecyclerView, giving each holder a fresh header binding plus
 * the shared image loader and callback. Comparisons go through DepartmentDiffUtil, so submitList
 * rebinds only the rows that changed.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.department.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_public_profile_impl.databinding.ItemDepartmentHeaderBinding
import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentHeaderItem
import com.torleno.islearn.feature_public_profile_impl.presentation.department.IDepartmentHeaderItemCallback

internal class DepartmentAdapter(
    private val imageLoader: IImageLoader,
    private val callback: IDepartmentHeaderItemCallback,
) : ListAdapter<DepartmentHeaderItem, DepartmentViewHolder>(DepartmentDiffUtil) {

    /**
     * Inflates with attachToParent false because RecyclerView attaches the holder's view itself;
     * viewType is ignored since there is a single layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentViewHolder {
        return DepartmentViewHolder(
            imageLoader = imageLoader,
            binding = ItemDepartmentHeaderBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false,
            ),
            callback = callback,
        )
    }

    /**
     * Payload updates from DepartmentDiffUtil also arrive here, because the payload overload of
     * onBindViewHolder keeps its default behaviour.
     */
    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
