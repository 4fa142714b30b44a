/*
 * Builds the view holders for the content list by mapping each numeric view type to one layout
 * binding and one holder class. Each binding is inflated without being attached to the parent, and
 * each holder gets only the dependencies it needs. The Glide request manager and the click
 * callbacks come in through the constructor and are shared by every holder created. Only the
 * pulse-banner holder receives the experiment controller. Items and diffs are typed as
 * ContentListItem and ContentItemDiff, and ContentListDiffCallback is passed to BaseAdapter.
 */
package com.torleno.islearn.content_list_impl.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.torleno.islearn.content_list_impl.domain.IPulseBannerExperimentController
import com.torleno.islearn.content_list_impl.ui.adapter.viewHolder.CatalogCategoryViewHolder
import com.torleno.islearn.content_list_impl.ui.adapter.viewHolder.CatalogLabelViewHolder
import com.torleno.islearn.content_list_impl.ui.adapter.viewHolder.CourseViewHolder
import com.torleno.islearn.content_list_impl.ui.adapter.viewHolder.PulseViewHolder
import com.torleno.islearn.content_list_impl.ui.adapter.viewHolder.RecentlyViewedCourseViewHolder
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.feature_content_list_impl.databinding.ItemContentListCatalogCategoryBinding
import com.torleno.islearn.feature_content_list_impl.databinding.ItemContentListCatalogCourseLabelBinding
import com.torleno.islearn.feature_content_list_impl.databinding.ItemContentListCourseBinding
import com.torleno.islearn.feature_content_list_impl.databinding.ItemContentListRecentlyViewedCourseBinding
import com.torleno.islearn.feature_content_list_impl.databinding.ItemPulseBannerBinding

/**
 * The constructor values are private vals, so every holder this adapter creates gets the same
 * request manager, callbacks and controller.
 */
internal class NewContentListAdapter(
    private val glideRequest: RequestManager,
    private val onClick: (UserContentItem) -> Unit,
    private val onLaunchClick: (UserContentItem) -> Unit,
    private val pulseBannerExperimentController: IPulseBannerExperimentController
    ) : BaseAdapter<ContentListItem, ContentItemDiff>(ContentListDiffCallback()) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
        ): ViewHolder<ContentListItem, ContentItemDiff> {
        // Types 0 to 4 each map to one holder, and any other value throws
        // WrongRecycleViewItemTypeException, so a new kind of row needs a branch here as well.
        return when (viewType) {
            0 -> {
                val itemBinding = ItemContentListCatalogCategoryBinding.inflate(inflater, parent, false)
                CatalogCategoryViewHolder(itemBinding, glideRequest, onClick)
            }
            1 -> {
                val courseBinding = ItemContentListCourseBinding.inflate(inflater, parent, false)
                // Course rows are the only ones given onLaunchClick in addition to onClick.
                CourseViewHolder(courseBinding, glideRequest, onClick, onLaunchClick)
            }
            2 -> {
                val itemBinding = ItemContentListRecentlyViewedCourseBinding.inflate(inflater, parent, false)
                RecentlyViewedCourseViewHolder(itemBinding, glideRequest, onClick)
            }
            3 -> {
                val itemBinding = ItemContentListCatalogCourseLabelBinding.inflate(inflater, parent, false)
                // The label holder is built from its binding alone, with no image loader or
                // callbacks.
                CatalogLabelViewHolder(itemBinding)
            }
            4 -> {
                val itemBinding = ItemPulseBannerBinding.inflate(inflater, parent, false)
                // The experiment controller goes only to the pulse banner holder.
                PulseViewHolder(itemBinding, pulseBannerExperimentController)
            }
            else -> throw WrongRecycleViewItemTypeException()
        }
    }
}
