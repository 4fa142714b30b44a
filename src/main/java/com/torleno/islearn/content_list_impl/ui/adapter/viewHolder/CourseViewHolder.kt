/*
 * Binds one course tile in a recycler list from a ContentListItem.Course, and ignores every other
 * item kind. A full bind draws every region of the tile. A diff bind redraws only the region named
 * by one ContentItemDiff.Course value. Each private show or update method owns one group of views
 * and reads only the item and the view's context. Some views are shared, though. The status text
 * view is written by the text step, the completion-icon step and the sync-waiting step, so the
 * order of those calls decides what the user finally sees. Click listeners are reattached on every
 * bind so they capture the item now shown.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.viewHolder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.RequestManager
import com.torleno.islearn.content_list_impl.ui.adapter.ContentItemDiff
import com.torleno.islearn.content_list_impl.ui.adapter.ContentListItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.extensions.hasCatalogEnrollmentType
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.StatusIconViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.StatusViewState
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.feature_content_list_impl.R as FeatureR
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.removeCompoundDrawable
import com.torleno.islearn.coreui.extensions.setCompoundDrawable
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.extensions.isCustomLargeFormatImageEnabled
import com.torleno.islearn.coreutils.round
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.torleno.islearn.feature_content_list_impl.databinding.ItemContentListCourseBinding

/**
 * The holder is reused across positions, so every bind step sets both the shown and the hidden
 * case of its views, leaving nothing from an earlier item.
 */
internal class CourseViewHolder(
    val binding: ItemContentListCourseBinding,
    private val glideRequest: RequestManager,
    private val onClick: (UserContentItem) -> Unit,
    private val onLaunchClick: (UserContentItem) -> Unit,
) : BaseAdapter.ViewHolder<ContentListItem, ContentItemDiff>(binding.root) {

    /**
     * Minimum height and rounded corners do not depend on the item, so they are set once per
     * holder rather than on each bind.
     */
    init {
        setTopMargin()
        binding.thumbnail.setRoundedCornersOnPhone()
    }

    /**
     * updateSyncWaiting runs after showTexts because showTexts may make the status text visible,
     * and a waiting-sync item must end with it hidden.
     */
    override fun bind(item: ContentListItem) {
        if (item !is ContentListItem.Course) return
        showTexts(item)
        showPassingProgress(item)
        showOpenableState(item)
        showDeletedState(item)
        showCompletionIcon(item)
        showSubtitle(item)
        showLearningTrackProgress(item)
        showSupervisorRecommendation(item)
        showRatingWidget(item)
        updateSyncWaiting(item)
        updateLearningTrackPreview(item)
        showThumbnail(item)
        setLaunchButtonVisible(item.isLaunchButtonVisible)
        // The lambdas capture this item, so they must be replaced on each bind or a reused holder
        // would report the previous item's content.
        binding.root.setOnClickListener { onClick(item.uiItem.contentItem) }
        binding.launchButton.onClick { onLaunchClick(item.uiItem.contentItem) }
    }

    override fun bind(item: ContentListItem, diff: ContentItemDiff) {
        if (item !is ContentListItem.Course) return
        // Only one region changes per diff. The rating widget and the learning track preview
        // appear in no branch, so only a full bind refreshes them.
        when (diff) {
            // The sync-waiting check is repeated here because showTexts can show the status text
            // again for an item that is waiting to sync.
            ContentItemDiff.Course.TEXT -> {
                showTexts(item)
                updateSyncWaiting(item)
            }
            ContentItemDiff.Course.PASSING_PROGRESS -> showPassingProgress(item)
            ContentItemDiff.Course.OPENABLE -> showOpenableState(item)
            ContentItemDiff.Course.DELETED -> showDeletedState(item)
            ContentItemDiff.Course.COMPLETED_OR_LOCKED -> showCompletionIcon(item)
            ContentItemDiff.Course.SUBTITLE -> showSubtitle(item)
            ContentItemDiff.Course.LEARNING_TRACK_PROGRESS -> showLearningTrackProgress(item)
            ContentItemDiff.Course.RECOMMENDED -> showSupervisorRecommendation(item)
            ContentItemDiff.Course.THUMBNAIL -> showThumbnail(item)
            ContentItemDiff.Course.IS_LAUNCH_BUTTON_VISIBLE -> setLaunchButtonVisible(item.isLaunchButtonVisible)
            else -> Unit
        }
        // These are reattached whatever the diff, since the item instance is new even when only
        // one field changed.
        binding.root.setOnClickListener { onClick(item.uiItem.contentItem) }
        binding.launchButton.onClick { onLaunchClick(item.uiItem.contentItem) }
    }

    private fun setLaunchButtonVisible(isVisible: Boolean) {
        with(binding) {
            // The label is lowercased and then its first character is titlecased, so a resource
            // text such as "LAUNCH NOW" becomes "Launch now".
            launchButton.text =
                string(R.string.launch_short).lowercase().replaceFirstChar { char -> char.titlecase() }
            launchButton.isVisible = isVisible
        }
    }

    /**
     * A rating appears only for a learning path shown as a catalog category item. Invisible rather
     * than gone keeps the tile's layout the same in every case.
     */
    private fun showRatingWidget(item: ContentListItem.Course) {
        val isCatalog = item.uiItem.baseContentItem is CatalogCategoryItem
        val isLearningPath = item.uiItem.contentItem.isLearningPath

        with(binding) {
            if (isCatalog && isLearningPath) {
                ratingWidget.root.visible()
                ratingWidget.rating.text = item.averageRating.round(1).toString()
                // A zero average counts as "no rating": the widget is first made visible with the
                // text and then hidden again, keeping its space but showing nothing.
                if (item.averageRating == 0.0f) {
                    ratingWidget.root.invisible()
                }
            } else {
                ratingWidget.root.invisible()
            }
        }
    }

    /**
     * The filter view is nullable in the binding, so on a layout that lacks it the safe call does
     * nothing. It is shown only for learning tracks on tablet layouts.
     */
    private fun showSubtitle(item: ContentListItem.Course) {
        with(binding) {
            if (itemView.context.isTabletLayout && item.uiItem.contentItem.isLearningTrack) {
                learningTrackFilter?.visible()
            } else {
                learningTrackFilter?.gone()
            }
            // A blank subtitle hides the view entirely rather than leaving an empty line.
            subtitle.isVisible = item.subtitle.isNotBlank()
            subtitle.text = item.subtitle
        }
    }

    /**
     * Without track progress, both counters are hidden and their texts are left as they were,
     * since they are not visible.
     */
    private fun showLearningTrackProgress(item: ContentListItem.Course) {
        val progress = item.learningTrackProgress
        with(binding) {
            ltCourseCount.isVisible = progress != null
            val overdueText = progress?.overdueCoursesText
            // Null progress gives a null text, which isNullOrBlank treats as blank, so the overdue
            // count stays hidden.
            overdueCount.isVisible = !progress?.overdueCoursesText.isNullOrBlank()

            if (progress == null) return@with

            ltCourseCount.text = progress.completedCoursesText
            overdueCount.text = overdueText
        }
    }

    private fun setTopMargin() {
        // The height comes from a dimension resource and is fixed for the holder's lifetime.
        itemView.minimumHeight = itemView.resources.getDimensionPixelSize(
            FeatureR.dimen.content_tile_min_height_for_default_top_margin,
        )
    }

    /**
     * The default thumbnail and its icon are always loaded and shown. The remote thumbnail is
     * added only when the item has a non-blank URL.
     */
    private fun showThumbnail(item: ContentListItem.Course) {
        with(binding) {
            val isCustomImageEnabled = root.context.isCustomLargeFormatImageEnabled()
            thumbnail.showAsLargeImage = isCustomImageEnabled
            val radius = root.context.resources.getDimensionPixelSize(FeatureR.dimen.thumbnail_corner_radius)
            thumbnail.blur?.setBorderRadius(radius.toFloat())
            defaultThumbnail.visible()
            defaultThumbnailIcon.visible()
            val glideBuilder =
                glideRequest.load(item.uiItem.defaultThumbnail.thumbnail)
                    .transform(itemView.context, true, isCustomImageEnabled)
            glideBuilder.into(defaultThumbnail)
            defaultThumbnailIcon.setImageDrawable(item.uiItem.defaultThumbnail.icon)
            // With a blank URL the remote thumbnail view is hidden and only the default thumbnail
            // shows.
            thumbnail.isVisible = item.uiItem.contentItem.thumbUrl.isNotBlank()
            if (item.uiItem.contentItem.thumbUrl.isNotBlank()) {
                // Any exception thrown while starting the load is swallowed, leaving the default
                // thumbnail. If the image view is null, the elvis return skips the load.
                runCatching {
                    // The URL is passed through forceHttps before loading, and the listener
                    // receives the whole binding.
                    glideRequest.load(item.uiItem.contentItem.thumbUrl.forceHttps())
                        .transform(itemView.context, false, isCustomImageEnabled)
                        .listener(ThumbnailRequestListener(this))
                        .into(thumbnail.image ?: return@runCatching)
                }
            }
        }
    }

    private fun showOpenableState(item: ContentListItem.Course) {
        with(binding) {
            // A learning track cannot be opened while learning tracks are disabled for the item.
            val openingNotAllowed =
                item.uiItem.contentItem.type == ContentItemType.LEARNING_TRACK && item.isLearningTracksEnabled.not()
            // The icon is shown when the item is not viewable or cannot be opened. For example, a
            // viewable track with tracks disabled has openingNotAllowed true, so isGone is false
            // and the warning shows.
            imgWarningIcon.isGone = item.uiItem.viewable && openingNotAllowed.not()
        }
    }

    private fun showTexts(item: ContentListItem.Course) {
        binding.tvTileTitle.text = item.uiItem.contentItem.title
        showStatusAndRestriction(item)
    }

    private fun hideRestrictionIcons() {
        binding.tvRestriction.removeCompoundDrawable()
    }

    /**
     * Both views are cleared and hidden first, so a Hidden state or a null part leaves nothing
     * from an earlier item.
     */
    private fun showStatusAndRestriction(item: ContentListItem.Course) {
        with(binding) {
            hideRestrictionIcons()
            tvStatus.isVisible = false
            tvRestriction.isVisible = false
            if (item.statusViewState is StatusViewState.Hidden) return@with
            val (status, restriction) = when (val statusViewState = item.statusViewState) {
                is StatusViewState.StatusOnly -> statusViewState.status to null
                is StatusViewState.RestrictionOnly -> null to statusViewState.restriction
                is StatusViewState.StatusAndRestriction -> {
                    statusViewState.status to statusViewState.restriction
                }
                is StatusViewState.Hidden -> null to null
            }.exhaustive

            // For a learning track, the status is suppressed while its progress status is
            // INCOMPLETE. Every other item shows any status it has.
            if (status != null &&
                (
                    item.uiItem.contentItem.isLearningTrack.not() ||
                        item.uiItem.contentItem.progress.status != ContentStatus.INCOMPLETE
                    )
            ) {
                showStatus(status)
            }
            if (restriction != null) {
                showRestriction(restriction)
            }
        }
    }

    private fun showStatus(statusState: StatusViewState.Status) {
        with(binding) {
            tvStatus.isVisible = true
            tvStatus.text = statusState.text
            tvStatus.setTextColorRes(statusState.color)
        }
    }

    private fun showRestriction(restrictionState: StatusViewState.Restriction) {
        with(binding) {
            tvRestriction.visible()
            // OVERDUE and WARNING share the failed colour and differ only in icon: OVERDUE gets
            // none, WARNING a flame, and SIMPLE a gray flag in the plain cell colour.
            tvRestriction.setTextColorRes(
                when (restrictionState.accented) {
                    StatusViewState.Restriction.AccentedState.OVERDUE,
                    StatusViewState.Restriction.AccentedState.WARNING,
                    -> CoreUiR.color.Icons_CourseList_Failed
                    StatusViewState.Restriction.AccentedState.SIMPLE -> CoreUiR.color.List_Cell_Content
                },
            )
            tvRestriction.setCompoundDrawable(
                when (restrictionState.accented) {
                    StatusViewState.Restriction.AccentedState.OVERDUE -> null
                    StatusViewState.Restriction.AccentedState.WARNING -> UiKitR.drawable.ic_restrictions_flame
                    StatusViewState.Restriction.AccentedState.SIMPLE -> UiKitR.drawable.ic_restrictions_flag_gray
                },
            )
            tvRestriction.text = restrictionState.text
        }
    }

    private fun showPassingProgress(item: ContentListItem.Course) {
        with(binding) {
            val passingProgressState = item.passingProgressViewState
            when (passingProgressState) {
                is PassingProgressViewState.Hidden -> {
                    pbProgress.isVisible = false
                }
                is PassingProgressViewState.Progress -> {
                    pbProgress.isVisible = true
                    // A missing max defaults to 100 and a missing value to 0, so a Progress with
                    // both null shows an empty bar out of 100.
                    pbProgress.max = passingProgressState.max ?: 100
                    pbProgress.progress = passingProgressState.value?.toInt() ?: 0
                }
            }.exhaustive
        }
    }

    private fun updateSyncWaiting(item: ContentListItem.Course) {
        with(binding) {
            val showSyncWaiting = item.uiItem.contentItem.waitingSync
            tvSyncWaiting.isVisible = showSyncWaiting
            // The status is only hidden here, never shown again. When sync is not pending,
            // visibility is left to showStatusAndRestriction.
            if (showSyncWaiting) {
                tvStatus.gone()
            }
        }
    }

    private fun updateLearningTrackPreview(item: ContentListItem.Course) {
        with(binding) {
            val openingNotAllowed =
                item.uiItem.contentItem.type == ContentItemType.LEARNING_TRACK && item.isLearningTracksEnabled.not()
            // The preview uses the same disabled-track test as the warning icon in
            // showOpenableState, but it ignores viewable.
            learningTrackPreview.isVisible = openingNotAllowed
        }
    }

    private fun showDeletedState(item: ContentListItem.Course) {
        binding.layDeleted.isVisible = item.uiItem.contentItem.deleted
    }

    private fun showCompletionIcon(item: ContentListItem.Course) {
        with(binding.tvStatus) {
            // NOT_COMPLETE removes any icon, while a null state returns early and keeps whatever
            // drawable the view already has.
            when (item.statusIconViewState) {
                StatusIconViewState.COMPLETE ->
                    setCompoundDrawable(UiKitR.drawable.ic_course_tile_status_passed)
                StatusIconViewState.LOCKED ->
                    setCompoundDrawable(UiKitR.drawable.ic_course_tile_status_locked)
                StatusIconViewState.FAILED ->
                    setCompoundDrawable(UiKitR.drawable.ic_course_tile_status_failed)
                StatusIconViewState.WAITING ->
                    setCompoundDrawable(UiKitR.drawable.ic_course_tile_status_waiting)
                StatusIconViewState.NOT_COMPLETE -> removeCompoundDrawable()
                null -> return
            }
        }
    }

    private fun showSupervisorRecommendation(item: ContentListItem.Course) {
        with(binding) {
            // The safe casts make a non-user base item count as not enrolled and not recommended.
            // The badge needs all three conditions to be true.
            val isUserContentItem = item.uiItem.baseContentItem is UserContentItem

            val hasCatalogEnrollment = (item.uiItem.baseContentItem as? UserContentItem)
                ?.hasCatalogEnrollmentType() ?: false

            val isRecommended = (item.uiItem.baseContentItem as? UserContentItem)
                ?.isRecommended ?: false

            supervisorRecommendationBadge.isVisible =
                isUserContentItem && hasCatalogEnrollment && isRecommended
        }
    }
}
