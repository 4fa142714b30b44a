/*
 * Binds one legacy course tile in a content list from a State snapshot onto a ContentViewHolder,
 * and loads its thumbnail with a shared Glide request builder. bindView either runs every show
 * step on a full bind or runs only the steps named by Bundle payload keys. After either path it
 * always applies the sync-waiting override, the learning-track preview, and the thumbnail load, in
 * that order. unbindView resets the text and visibility that binding changes so a recycled holder
 * starts clean. Subclasses can change the corner radius, hide the completion icon, or use a
 * different top padding.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torleno.islearn.content_list_impl.presentation.UIContentListItem
import com.torleno.islearn.content_list_impl.ui.legacy.LearningTracksListContentListItem
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.extensions.hasCatalogEnrollmentType
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.LearningTrackProgressViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.StatusIconViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.StatusViewState
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.round
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.torleno.islearn.feature_content_list_impl.R

open class CourseTileContentListItem(
    val state: State,
    private val glideRequest: RequestBuilder<Drawable>,
    private val reducedTopPadding: Boolean
) : AbstractContentListItem<ContentViewHolder>() {
    /**
     * uiItem has no backing field and reads state, which the constructor already set, so it can be
     * used here to make the item identifier equal to the content item's id.
     */
    init {
        mIdentifier = uiItem.baseContentItem.id
    }

    /**
     * Subclasses that set this to false turn off both showCompletionIcon and showWaitingIcon, so
     * statusIcon is never touched by this class.
     */
    protected open val completionIconCanBeShown = true

    val contentItem: BaseContentItem
        get() = state.uiItem.baseContentItem

    val uiItem: UIContentListItem
        get() = state.uiItem

    /**
     * The top margin is applied on every bind, so a payload-only rebind also keeps the padding
     * that matches reducedTopPadding.
     */
    override fun bindView(holder: ContentViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        setTopMargin(holder)

        // An empty payload list means a full bind. Otherwise only the sections whose keys appear
        // in the payload Bundles are refreshed. Keys not listed in the when below are ignored.
        if (payloads.isEmpty()) {
            showTexts(holder)
            showPassingProgress(holder)
            showOpenableState(holder)
            showDeletedState(holder)
            showCompletionIcon(holder)
            showRatingWidget(holder)
            showSubtitle(holder)
            showSupervisorRecommendation(holder)
            isCatalogCoursesLabelVisible(holder)
            showLearningTrackProgress(holder)
        } else {
            for (payload in getPayloadsHashSet(payloads)) {
                when (payload) {
                    "pp" -> showPassingProgress(holder)
                    "0" -> showOpenableState(holder)
                    "c" -> showCompletionIcon(holder)
                    "t" -> showTexts(holder)
                    "del" -> showDeletedState(holder)
                    "recommended" -> showSupervisorRecommendation(holder)
                    "catalog_courses_label" -> isCatalogCoursesLabelVisible(
                        holder
                    )

                    "subtitle" -> showSubtitle(holder)
                    "learning_track_progress" -> showLearningTrackProgress(
                        holder
                    )
                }
            }
        }

        // These run after both paths so sync-waiting can hide progress, status and restriction
        // views that the show steps above just made visible.
        updateSyncWaiting(holder)
        updateLearningTrackPreview(holder)

        holder.isBindedToView = true

        // The thumbnail is reloaded on every bind, including payload-only ones, after
        // isBindedToView is set.
        showThumbnail(holder)
    }

    private fun showRatingWidget(holder: ContentViewHolder) {
        // The widget is shown only for a CatalogCategoryItem that is also a learning path.
        // INVISIBLE rather than GONE keeps its space in the layout.
        if (contentItem !is CatalogCategoryItem ||
            !uiItem.contentItem.isLearningPath
        ) {
            holder.ratingWidget?.visibility = View.INVISIBLE
            return
        }

        holder.ratingWidget?.visibility = View.VISIBLE

        val uiContentItem = state.uiItem
        setAverageRating(holder, uiContentItem)
    }

    private fun setAverageRating(holder: ContentViewHolder, uiContentItem: UIContentListItem) {
        if (uiContentItem.baseContentItem !is CatalogCategoryItem) {
            return
        }
        holder.rating?.text = uiContentItem.averageRating.round(1).toString()
        // An exact average of 0.0 hides the widget again after its text was set, so unrated items
        // show no score.
        if (uiContentItem.averageRating == 0.0f) {
            holder.ratingWidget?.visibility = View.INVISIBLE
        }
    }

    private fun showSubtitle(holder: ContentViewHolder) {
        val context = holder.itemView.context

        // The learning-track filter appears only for learning tracks on a non-phone layout. Every
        // other case uses gone().
        if (!context.isPhoneLayout() && contentItem.isLearningTrack) {
            holder.learningTrackFilter?.visible()
        } else {
            holder.learningTrackFilter?.gone()
        }

        holder.subtitle?.isVisible = state.subtitle.isNotBlank()
        holder.subtitle?.text = state.subtitle
    }

    private fun isCatalogCoursesLabelVisible(holder: ContentViewHolder) {
        holder.catalogCoursesLabel?.isVisible = state.isCatalogCoursesLabelVisible
    }

    private fun showLearningTrackProgress(holder: ContentViewHolder) {
        val learningTrackProgress = state.learningTrackProgress

        // The course count is visible whenever progress exists. The overdue count also needs
        // non-blank text, so null progress or a blank overdue text hides it.
        holder.ltCourseCount?.isVisible = learningTrackProgress != null

        val overdueCoursesText = learningTrackProgress?.overdueCoursesText

        holder.ltOverdueCount?.isVisible =
            learningTrackProgress != null && !overdueCoursesText.isNullOrBlank()

        // With no progress the views are hidden but their texts are left unchanged; unbindView is
        // what clears them.
        if (learningTrackProgress == null) return

        holder.ltCourseCount?.text = state.learningTrackProgress?.completedCoursesText
        holder.ltOverdueCount?.text = overdueCoursesText
    }

    override fun unbindView(holder: ContentViewHolder) {
        super.unbindView(holder)
        // isBindedToView is set false before the views are cleared, matching bindView, which sets
        // it true only after all show steps.
        holder.isBindedToView = false
        holder.title.text = null

        holder.tvStatus.text = null
        holder.tvRestriction.text = null

        // onResourceReady hides the default thumbnail and its icon, so they are made visible again
        // here for the next item bound to this holder.
        holder.thumbnail.setImageDrawable(null)
        holder.defaultThumbnail.visibility = View.VISIBLE
        holder.defaultThumbnailIcon.visibility = View.VISIBLE
        holder.ratingWidget?.visibility = View.VISIBLE
        holder.ltCourseCount?.text = null
        holder.subtitle?.text = null
        holder.ltOverdueCount?.text = null
        holder.supervisorRecommendationBadge?.visibility = View.GONE
    }

    protected open fun showTexts(holder: ContentViewHolder) {
        holder.title.text = uiItem.baseContentItem.title

        // The title and the status/restriction block are refreshed together under the "t" payload.
        showStatusAndRestriction(holder)
    }

    private fun hideStatusIcons(holder: ContentViewHolder) {
        holder.layStatusIcon?.visibility = View.GONE
        holder.imgFailedStatus?.visibility = View.GONE
        holder.imgWaitStatus?.visibility = View.GONE
    }

    private fun hideStatusBlock(holder: ContentViewHolder) {
        hideStatusIcons(holder)

        holder.tvStatus.visibility = View.GONE
    }

    private fun hideRestrictionIcons(holder: ContentViewHolder) {
        holder.layRestrictionIcon?.visibility = View.GONE
        holder.imgFlag?.visibility = View.GONE
        holder.imgFlame?.visibility = View.GONE
        holder.imgRedFlag?.visibility = View.GONE
    }

    private fun hideRestrictionBlock(holder: ContentViewHolder) {
        hideRestrictionIcons(holder)

        holder.tvRestriction.visibility = View.GONE
    }

    private fun getResources(holder: ContentViewHolder): Resources {
        val context = holder.itemView.context
        return context.resources
    }

    protected open fun getThumbnailCornerRadius(resources: Resources): Int {
        return resources.getDimensionPixelSize(com.torleno.islearn.corecontentui.R.dimen.thumbnail_corner_radius)
    }

    /**
     * Icons and both texts are hidden first so that a state with fewer parts than the previous
     * bind leaves nothing stale on screen.
     */
    private fun showStatusAndRestriction(holder: ContentViewHolder) {
        hideStatusIcons(holder)
        hideRestrictionIcons(holder)

        holder.tvStatus.visibility = View.GONE
        holder.tvRestriction.visibility = View.GONE

        if (state.statusViewState is StatusViewState.Hidden) return

        var status: StatusViewState.Status? = null
        var restriction: StatusViewState.Restriction? = null

        when (val statusViewState = state.statusViewState) {
            is StatusViewState.StatusOnly -> {
                status = statusViewState.status
            }
            is StatusViewState.RestrictionOnly -> {
                restriction = statusViewState.restriction
            }
            is StatusViewState.StatusAndRestriction -> {
                status = statusViewState.status
                restriction = statusViewState.restriction
            }

            StatusViewState.Hidden -> {}
        }.exhaustive

        // A learning track whose progress status is INCOMPLETE shows no status text. For example,
        // an incomplete track with StatusAndRestriction shows only the restriction.
        if (status != null) {
            val item = uiItem.contentItem
            if (!item.isLearningTrack || item.progress.status !== ContentStatus.INCOMPLETE) {
                showStatus(holder, status)
            }
        }
        if (restriction != null) {
            showRestriction(holder, restriction)
        }
    }

    private fun showStatus(holder: ContentViewHolder, statusState: StatusViewState.Status) {
        // Only FAILED and WAITING have an icon. Other icons leave layStatusIcon hidden from the
        // earlier reset, but the text is still shown.
        val imgStatus: ImageView? = when (statusState.icon) {
            StatusViewState.StatusIcon.FAILED -> holder.imgFailedStatus
            StatusViewState.StatusIcon.WAITING -> holder.imgWaitStatus
            else -> null
        }

        if (imgStatus != null) {
            holder.layStatusIcon?.visibility = View.VISIBLE
            imgStatus.visibility = View.VISIBLE
        }

        holder.tvStatus.visibility = View.VISIBLE
        holder.tvStatus.text = statusState.text
        holder.tvStatus.setTextColorRes(statusState.color)
    }

    private fun showRestriction(holder: ContentViewHolder, restrictionState: StatusViewState.Restriction) {
        // OVERDUE hides the icon layout and both icons and colors the text as failed. WARNING
        // shows the layout and the flame with the failed color. SIMPLE shows the layout and the
        // flag with the normal content color. imgRedFlag is never shown here.
        holder.layRestrictionIcon?.isVisible = restrictionState.accented != StatusViewState.Restriction.AccentedState.OVERDUE
        holder.imgFlame?.isVisible = restrictionState.accented == StatusViewState.Restriction.AccentedState.WARNING
        holder.imgFlag?.isVisible = restrictionState.accented == StatusViewState.Restriction.AccentedState.SIMPLE

        holder.tvRestriction.visible()
        holder.tvRestriction.setTextColorRes(
            when (restrictionState.accented) {
                StatusViewState.Restriction.AccentedState.OVERDUE,
                StatusViewState.Restriction.AccentedState.WARNING -> com.torleno.islearn.coreui.R.color.Icons_CourseList_Failed
                StatusViewState.Restriction.AccentedState.SIMPLE -> com.torleno.islearn.coreui.R.color.List_Cell_Content
            }
        )
        holder.tvRestriction.text = restrictionState.text
    }

    protected open fun isPassingProgressAlwaysVisible(resources: Resources) = false

    private fun showPassingProgress(holder: ContentViewHolder) {
        // The exhaustive call makes the when an expression, so a new PassingProgressViewState
        // subtype fails to compile until it is handled here.
        when (val progressViewState = state.passingProgressViewState) {
            is PassingProgressViewState.Hidden ->
                hidePassingProgress(holder)
            is PassingProgressViewState.Progress -> {
                holder.progressBar.visibility = View.VISIBLE
                // A null max defaults to 100 and a null value to 0. toInt drops any fraction, so a
                // value of 42.7 fills 42 of 100.
                holder.progressBar.max = progressViewState.max ?: 100
                holder.progressBar.progress = progressViewState.value?.toInt() ?: 0
            }
        }.exhaustive
    }

    private fun hidePassingProgress(holder: ContentViewHolder) {
        holder.progressBar.visibility = View.GONE
    }

    private fun setTopMargin(holder: ContentViewHolder) {
        // reducedTopPadding picks both the top guideline offset and the matching minimum tile
        // height, so the two always come from the same pair of dimensions.
        val topMarginRes =
            if (reducedTopPadding) R.dimen.content_tile_min_top_margin
            else R.dimen.content_tile_default_top_margin

        val resources = getResources(holder)
        val topMargin = resources.getDimensionPixelSize(topMarginRes)

        holder.guidelineTop?.setGuidelineBegin(topMargin)

        val minHeightRes =
            if (reducedTopPadding) R.dimen.content_tile_min_height_for_min_top_margin
            else R.dimen.content_tile_min_height_for_default_top_margin

        val minHeight = resources.getDimensionPixelSize(minHeightRes)

        holder.itemView.minimumHeight = minHeight
    }

    private fun updateSyncWaiting(holder: ContentViewHolder) {
        // A waiting item overrides the normal look: progress, status and restriction are hidden,
        // the waiting icon replaces the completion icon, and the learning-track counts and
        // subtitle are removed. When waiting is false, only the waiting layout is hidden and the
        // earlier steps decide the rest.
        val waitingSync = uiItem.contentItem.waitingSync
        holder.laySyncWaiting?.visibility = if (waitingSync) View.VISIBLE else View.GONE

        if (waitingSync) {
            hidePassingProgress(holder)
            hideStatusBlock(holder)
            hideRestrictionBlock(holder)
            showWaitingIcon(holder)

            holder.ltCourseCount?.gone()
            holder.subtitle?.gone()
            holder.ltOverdueCount?.gone()
        }
    }

    private fun updateLearningTrackPreview(holder: ContentViewHolder) {
        val contentItemType = uiItem.contentItem.type
        // A preview marker appears only for a LEARNING_TRACK while learning tracks are disabled.
        // Every other type, or enabled tracks, uses GONE.
        holder.learningTrackPreview?.visibility = if (
            contentItemType == ContentItemType.LEARNING_TRACK &&
            !state.isLearningTracksEnabled
        ) View.VISIBLE else View.GONE
    }

    private fun showOpenableState(holder: ContentViewHolder) {
        val contentItemType = uiItem.contentItem.type

        // This uses the same condition as the preview in updateLearningTrackPreview, so a track
        // preview also shows the warning.
        val learningTrackPreviewState =
            contentItemType == ContentItemType.LEARNING_TRACK && !state.isLearningTracksEnabled

        val viewable = uiItem.viewable

        // For example, a viewable course shows no warning, while a non-viewable one, or a track
        // with tracks disabled, shows it.
        holder.imgWarning?.isVisible = !viewable || learningTrackPreviewState
    }

    private fun showDeletedState(holder: ContentViewHolder) {
        holder.layDeleted?.isVisible = uiItem.contentItem.deleted
    }

    private fun showCompletionIcon(holder: ContentViewHolder) {
        if (!completionIconCanBeShown) return

        // Visibility is set before the image is chosen. For states not listed below, the else
        // branch returns and keeps whatever image the view already had.
        holder.statusIcon?.isVisible = state.statusIconViewState != StatusIconViewState.NOT_COMPLETE
        @DrawableRes
        val statusIconRes = when (state.statusIconViewState) {
            StatusIconViewState.COMPLETE -> com.torleno.islearn.core_ui_kit.R.drawable.ic_course_tile_status_passed
            StatusIconViewState.LOCKED -> com.torleno.islearn.core_ui_kit.R.drawable.ic_course_tile_status_locked
            StatusIconViewState.FAILED -> com.torleno.islearn.core_ui_kit.R.drawable.ic_course_tile_status_failed
            StatusIconViewState.WAITING -> com.torleno.islearn.core_ui_kit.R.drawable.ic_course_tile_status_waiting
            else -> return
        }

        holder.statusIcon?.setImageResource(statusIconRes)
    }

    private fun showWaitingIcon(holder: ContentViewHolder) {
        // This is called only from updateSyncWaiting and replaces any completion icon with the
        // waiting drawable.
        if (!completionIconCanBeShown) return

        holder.statusIcon?.visible()
        holder.statusIcon?.setImageResource(com.torleno.islearn.core_ui_kit.R.drawable.ic_course_tile_status_waiting)
    }

    private fun showThumbnail(holder: ContentViewHolder) {
        // The default thumbnail and icon are always loaded first, so they show while the real
        // image loads, or stay visible if it fails or is absent.
        glideRequest
            .load(uiItem.defaultThumbnail.thumbnail)
            .setCornerRadiusOnPhone(holder)
            .into(holder.defaultThumbnail)
        holder.defaultThumbnailIcon.setImageDrawable(uiItem.defaultThumbnail.icon)

        // Both holder fields are reset before the blank check, so a recycled holder never keeps
        // the previous item's URL or failure flag.
        holder.loadingThumbnailUrl = ""
        holder.thumbnailLoadingFailed = false

        if (uiItem.contentItem.thumbUrl.isBlank()) return

        holder.loadingThumbnailUrl = uiItem.contentItem.thumbUrl

        // Returning false from both listener callbacks lets Glide still deliver the result or
        // error to the target. An IllegalStateException is swallowed so binding still finishes,
        // leaving the default thumbnail shown.
        try {
            glideRequest
                .load(uiItem.contentItem.thumbUrl.forceHttps())
                .setCornerRadiusOnPhone(holder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.thumbnailLoadingFailed = true
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The defaults are hidden only once a real image is ready, so they sit
                        // under it until then.
                        holder.defaultThumbnail.visibility = View.GONE
                        holder.defaultThumbnailIcon.visibility = View.GONE
                        return false
                    }
                })
                .into(holder.thumbnail)
        } catch (ignored: IllegalStateException) {
        }
    }

    private fun showSupervisorRecommendation(holder: ContentViewHolder) {
        // Only a UserContentItem can show the badge, and only when it has the catalog enrollment
        // type and is recommended. Other item types always hide it.
        val item = contentItem as? UserContentItem
        val managerRecommended = item != null &&
                item.hasCatalogEnrollmentType() && item.isRecommended

        holder.supervisorRecommendationBadge?.isVisible = managerRecommended
    }

    private fun <T> RequestBuilder<T>.setCornerRadiusOnPhone(
        holder: ContentViewHolder
    ): RequestBuilder<T> {
        var requestBuilder = this
        val context = holder.itemView.context

        // Transforms are added only on phone layouts. A radius of 0 or less applies CenterCrop
        // alone, and a positive radius also rounds the corners, for example CenterCrop plus
        // RoundedCorners(8) for an 8 px dimension.
        if (context.isPhoneLayout()) {
            val resources = holder.itemView.resources
            val radius = getThumbnailCornerRadius(resources)

            requestBuilder = if (radius > 0) {
                requestBuilder.transform(CenterCrop(), RoundedCorners(radius))
            } else {
                requestBuilder.transform(CenterCrop())
            }
        }

        return requestBuilder
    }

    /**
     * The type id lets the adapter recycle views only between items that share this id and layout.
     */
    override fun getType() = R.id.fastadapter_type_content_tile

    @LayoutRes
    override fun getLayoutRes() = R.layout.item_content_list_course_legacy

    override fun getViewHolder(v: View): ContentViewHolder = ContentViewHolder(v)

    /**
     * These casts let callers reach the concrete tile type without an is check. Only asContentTile
     * returns a value here.
     */
    override fun asCatalogCategory(): CatalogCategoryPhoneContentListItem? {
        return null
    }

    override fun asContentTile(): CourseTileContentListItem {
        return this
    }

    override fun asLearningTracksList(): LearningTracksListContentListItem? {
        return null
    }

    companion object {
        // Collects the keys of all Bundle payloads into one set.
        fun getPayloadsHashSet(payloads: List<Any>): HashSet<String> {
            // Duplicate keys across several Bundles collapse into one entry, so each section is
            // refreshed at most once per bind. Non-Bundle payloads add nothing.
            val payloadSet = HashSet<String>()
            for (payload in payloads) {
                if (payload !is Bundle) continue
                payloadSet.addAll(payload.keySet())
            }
            return payloadSet
        }
    }

    /**
     * This holds everything bindView reads apart from the Glide request and padding flag. uiItem
     * supplies the content item, viewability and thumbnails, and the view-state fields are already
     * resolved for display.
     */
    data class State(
        val uiItem: UIContentListItem,
        val isLearningTracksEnabled: Boolean,
        val passingProgressViewState: PassingProgressViewState,
        val statusViewState: StatusViewState,
        val statusIconViewState: StatusIconViewState,
        val isCatalogCoursesLabelVisible: Boolean,
        val learningTrackProgress: LearningTrackProgressViewState?,
        val subtitle: String,
    )
}
