/*
 * Binds one content tile into a ContentViewHolder from an immutable State snapshot plus the
 * wrapped UIContentListItem. bindView does a full refresh when there are no payloads, or reruns
 * only the parts named by Bundle payload keys. After that it always applies the sync-waiting
 * override, the learning-track preview, and the thumbnail load. The holder fields isBindedToView,
 * loadingThumbnailUrl and thumbnailLoadingFailed are shared with the asynchronous Glide listener,
 * so late callbacks cannot change views that were unbound or rebound to another URL. unbindView
 * clears texts and images and flips isBindedToView back to false.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.corecontentui.UIContentListItem
import com.torleno.islearn.corecontentui.ui.adapters.ContentViewHolder
import com.torleno.islearn.corecontentui.ui.fastadapter.legacy.LearningTracksListContentListItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.LearningTrackProgressViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.StatusIconViewState
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.StatusViewState
import com.bumptech.glide.RequestBuilder
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.round
import com.torleno.islearn.coreutils.extensions.forceHttps

/**
 * Suppresses lint warnings about ignored return values across the class.
 */
@SuppressLint("CheckResult")
open class CourseTileContentListItem(
	val state: State,
	private val glideRequest: RequestBuilder<Drawable>,
	private val reducedTopPadding: Boolean
) : AbstractContentListItem() {

	val uiItem: UIContentListItem
		get() = state.uiItem

	val contentItem: BaseContentItem
		get() = state.uiItem.baseContentItem

	/**
	 * Subclasses can override this to false; showCompletionIcon and showWaitingIcon then leave
	 * statusIcon untouched.
	 */
	protected open val completionIconCanBeShown: Boolean = true

	/**
	 * Holds every precomputed value the tile renders apart from uiItem's own fields, so changing
	 * what a tile shows means building a new item with a new State.
	 */
	data class State(
		val uiItem: UIContentListItem,
		val isLearningTracksEnabled: Boolean,
		val passingProgressViewState: PassingProgressViewState,
		val statusViewState: StatusViewState,
		val statusIconViewState: StatusIconViewState,
		val isCatalogCoursesLabelVisible: Boolean,
		val learningTrackProgress: LearningTrackProgressViewState?,
		val subtitle: String
	)

	init {
		/**
		 * Uses the content id as the adapter identifier, so items wrapping the same content share
		 * an identifier across list updates.
		 */
		mIdentifier = uiItem.baseContentItem.id
	}

	override fun getLayoutRes(): Int {
		return R.layout.item_content_tile
	}

	override fun getViewHolder(v: View): ContentViewHolder {
		return ContentViewHolder(v)
	}

	override fun bindView(holder: ContentViewHolder, payloads: List<Any>) {
		super.bindView(holder, payloads)

		// Runs on partial binds too, because a recycled holder may still carry the margin and
		// minimum height of a tile with a different reducedTopPadding.
		setTopMargin(holder)

		if (payloads.isEmpty()) {
			showTexts(holder)
			showPassingProgress(holder)
			showOpenableState(holder)
			showDeletedState(holder)
			showCompletionIcon(holder)
			showRatingWidget(holder)
			showSubtitle(holder)
			isCatalogCoursesLabelVisible(holder)
			showLearningTrackProgress(holder)
		} else {
			// Example: one Bundle with keys "t" and "c" reruns only showTexts and
			// showCompletionIcon. Unknown keys are ignored, and showRatingWidget has no key, so it
			// runs only on a full bind.
			val payloadsStringList = getPayloadsHashSet(payloads)
			for (payloadString in payloadsStringList) {
				when (payloadString) {
					"pp" -> showPassingProgress(holder)
					"0" -> showOpenableState(holder)
					"t" -> showTexts(holder)
					"c" -> showCompletionIcon(holder)
					"del" -> showDeletedState(holder)
					"catalog_courses_label" -> isCatalogCoursesLabelVisible(holder)
					"learning_track_progress" -> showLearningTrackProgress(holder)
					"subtitle" -> showSubtitle(holder)
				}
			}
		}

		// Runs after the per-part steps so that sync-waiting can hide the progress, status,
		// restriction and learning-track texts those steps may have just shown.
		updateSyncWaiting(holder)
		updateLearningTrackPreview(holder)

		// Set before showThumbnail, so listener callbacks, including any delivered while into()
		// runs, treat the holder as bound.
		holder.isBindedToView = true
		showThumbnail(holder)
	}

	private fun showRatingWidget(holder: ContentViewHolder) {
		// Only catalog category items that are learning paths get a rating. INVISIBLE keeps the
		// widget's space in the layout, unlike GONE.
		if (contentItem is CatalogCategoryItem && uiItem.contentItem.isLearningPath) {
			holder.ratingWidget?.visibility = View.VISIBLE
			setAverageRating(holder, state.uiItem)
		} else {
			holder.ratingWidget?.visibility = View.INVISIBLE
		}
	}

	private fun setAverageRating(holder: ContentViewHolder, uiContentItem: UIContentListItem) {
		val item = uiContentItem.baseContentItem
		if (item is CatalogCategoryItem) {
			// A zero average still writes its text, but the check below hides the widget that
			// showRatingWidget just made visible.
			holder.rating?.text = round(uiContentItem.averageRating, 1).toString()
			if (uiContentItem.averageRating == 0f) {
				holder.ratingWidget?.visibility = View.INVISIBLE
			}
		}
	}

	private fun showSubtitle(holder: ContentViewHolder) {
		val resources = holder.itemView.resources
		val context = holder.itemView.context
		// The learning-track filter appears only for learning tracks on tablet layouts and is GONE
		// everywhere else.
		if (context.isTabletLayout && contentItem.isLearningTrack) {
			holder.learningTrackFilter?.visible()
		} else {
			holder.learningTrackFilter?.gone()
		}
		// A blank subtitle hides the view, but its text is still assigned.
		holder.subtitle?.isVisible = state.subtitle.isNotBlank()
		holder.subtitle?.text = state.subtitle
	}

	private fun isCatalogCoursesLabelVisible(holder: ContentViewHolder) {
		holder.catalogCoursesLabel?.isVisible = state.isCatalogCoursesLabelVisible
	}

	private fun showLearningTrackProgress(holder: ContentViewHolder) {
		val learningTrackProgress = state.learningTrackProgress
		// The course count shows whenever progress exists. The overdue count also needs non-blank
		// overdue text, so progress with an overdue text of "" shows only the course count.
		holder.ltCourseCount?.visibleIfOrGone(learningTrackProgress != null)
		val overdueCoursesText = learningTrackProgress?.overdueCoursesText
		holder.ltOverdueCount?.visibleIfOrGone(learningTrackProgress != null && !overdueCoursesText.isNullOrBlank())
		if (learningTrackProgress != null) {
			holder.ltCourseCount?.text = state.learningTrackProgress?.completedCoursesText
			holder.ltOverdueCount?.text = overdueCoursesText
		}
	}

	/**
	 * Clearing isBindedToView makes Glide callbacks that arrive after recycling skip their view
	 * changes. The default thumbnail and rating widget are reset to visible for the next bind.
	 */
	override fun unbindView(holder: ContentViewHolder) {
		super.unbindView(holder)
		holder.isBindedToView = false
		holder.title.text = null
		holder.tvStatus.text = null
		holder.tvRestriction.text = null
		holder.thumbnail.setImageDrawable(null)
		holder.defaultThumbnail.visibility = View.VISIBLE
		holder.defaultThumbnailIcon.visibility = View.VISIBLE

		holder.ratingWidget?.isVisible = true
		holder.ltCourseCount?.text = null
		holder.subtitle?.text = null
		holder.ltOverdueCount?.text = null
	}

	/**
	 * Subclasses can change the radius. A value of 0 or below turns off rounded corners in
	 * showThumbnail.
	 */
	protected open fun getThumbnailCornerRadius(resources: Resources): Int {
		return resources.getDimensionPixelSize(R.dimen.thumbnail_corner_radius)
	}

	private fun setTopMargin(holder: ContentViewHolder) {
		// reducedTopPadding picks a matching pair: the guideline's top offset and the tile's
		// minimum height.
		val marginResId = if (reducedTopPadding) {
			R.dimen.content_tile_min_top_margin
		} else {
			R.dimen.content_tile_default_top_margin
		}
		val topMargin = getResources(holder).getDimensionPixelSize(marginResId)
		holder.guidelineTop?.setGuidelineBegin(topMargin)

		val minHeightResId = if (reducedTopPadding) {
			R.dimen.content_tile_min_height_for_min_top_margin
		} else {
			R.dimen.content_tile_min_height_for_default_top_margin
		}
		val minHeight = getResources(holder).getDimensionPixelSize(minHeightResId)
		holder.itemView.minimumHeight = minHeight
	}

	@SuppressLint("CheckResult")
	private fun showThumbnail(holder: ContentViewHolder) {
		// Transforms apply only on phone layouts. A positive radius gives CenterCrop plus
		// RoundedCorners, otherwise CenterCrop alone. Tablet requests keep whatever the passed-in
		// builder already carries.
		fun <T> RequestBuilder<T>.setCornerRadiusOnPhone(): RequestBuilder<T> {
			var r = this
			if (holder.itemView.context.isPhoneLayout) {
				val radius = getThumbnailCornerRadius(holder.itemView.resources)
				r = if (radius > 0) {
					r.transform(CenterCrop(), RoundedCorners(radius))
				} else {
					r.transform(CenterCrop())
				}
			}

			return r
		}

		// The default artwork loads into its own view beneath the real thumbnail and stays visible
		// until a real image is ready.
		glideRequest.load(uiItem.defaultThumbnail.thumbnailResId)
			.setCornerRadiusOnPhone()
			.into(holder.defaultThumbnail)

		holder.defaultThumbnailIcon.setImageResource(uiItem.defaultThumbnail.iconResId)

		// The trackers are reset on every bind. A blank URL returns here, leaving only the default
		// artwork and icon.
		holder.loadingThumbnailUrl = ""
		holder.thumbnailLoadingFailed = false
		if (uiItem.contentItem.thumbUrl.isBlank()) {
			return
		}

		// Stores the raw URL, not the forceHttps form, because onResourceReady compares against
		// the raw uiItem URL.
		holder.loadingThumbnailUrl = uiItem.contentItem.thumbUrl
		try {
			glideRequest
				.load(uiItem.contentItem.thumbUrl.forceHttps())
				.setCornerRadiusOnPhone()
				.listener(object : RequestListener<Drawable> {
					override fun onLoadFailed(
						e: GlideException?,
						model: Any?,
						target: Target<Drawable>,
						isFirstResource: Boolean
					): Boolean {
						// Acts only while the holder is still bound, and marks the failure so a
						// later ready callback cannot hide the default artwork. Returning false
						// lets Glide continue its normal failure handling on the target.
						if (holder.isBindedToView) {
							holder.defaultThumbnail.visibility = View.VISIBLE
							holder.defaultThumbnailIcon.visibility = View.VISIBLE
							holder.thumbnailLoadingFailed = true
						}
						return false
					}

					override fun onResourceReady(
						resource: Drawable,
						model: Any,
						target: Target<Drawable>,
						dataSource: DataSource,
						isFirstResource: Boolean
					): Boolean {
						// The default artwork is hidden only if the holder is still bound, still
						// expects this URL, and has no recorded failure. Otherwise a stale load
						// for a rebound holder would uncover an empty or wrong image.
						if (holder.isBindedToView &&
							holder.loadingThumbnailUrl == uiItem.contentItem.thumbUrl &&
							!holder.thumbnailLoadingFailed
						) {
							holder.defaultThumbnail.visibility = View.GONE
							holder.defaultThumbnailIcon.visibility = View.GONE
						}
						return false
					}
				})
				.into(holder.thumbnail)
		} catch (e: IllegalStateException) {
		}
	}

	private fun getResources(holder: ContentViewHolder): Resources {
		val context = holder.itemView.context
		return context.resources
	}

	protected open fun showTexts(holder: ContentViewHolder) {
		holder.title.text = uiItem.baseContentItem.title
		showStatusAndRestriction(holder)
	}

	private fun getColor(holder: ContentViewHolder, @ColorRes colorRes: Int): Int {
		return ContextCompat.getColor(holder.itemView.context, colorRes)
	}

	private fun hideStatusIcons(holder: ContentViewHolder) {
		holder.layStatusIcon?.isVisible = false

		holder.imgFailedStatus?.isVisible = false
		holder.imgWaitStatus?.isVisible = false
	}

	private fun hideStatusBlock(holder: ContentViewHolder) {
		hideStatusIcons(holder)

		holder.tvStatus.visibility = View.GONE
	}

	private fun hideRestrictionIcons(holder: ContentViewHolder) {
		holder.layRestrictionIcon?.isVisible = false

		holder.imgFlag?.isVisible = false
		holder.imgFlame?.isVisible = false
		holder.imgRedFlag?.isVisible = false
	}

	private fun hideRestrictionBlock(holder: ContentViewHolder) {
		hideRestrictionIcons(holder)

		holder.tvRestriction.visibility = View.GONE
	}

	/**
	 * Hides every status and restriction view first, so a Hidden state, or a missing half of the
	 * state, leaves nothing over from a previous bind.
	 */
	private fun showStatusAndRestriction(holder: ContentViewHolder) {
		hideStatusIcons(holder)
		hideRestrictionIcons(holder)
		holder.tvStatus.visibility = View.GONE
		holder.tvRestriction.visibility = View.GONE

		if (state.statusViewState is StatusViewState.Hidden) {
			return
		}

		var status: StatusViewState.Status? = null
		var restriction: StatusViewState.Restriction? = null
		// StatusAndRestriction fills both locals. Each single-part state fills one, and the other
		// stays null and is skipped.
		when (val viewState = state.statusViewState) {
			is StatusViewState.StatusOnly -> {
				status = viewState.status
			}
			is StatusViewState.RestrictionOnly -> {
				restriction = viewState.restriction
			}
			is StatusViewState.StatusAndRestriction -> {
				status = viewState.status
				restriction = viewState.restriction
			}
			StatusViewState.Hidden -> Unit
		}.exhaustive

		if (status != null) {
			showStatus(holder, status)
		}

		if (restriction != null) {
			showRestriction(holder, restriction)
		}
	}

	private fun showStatus(holder: ContentViewHolder, statusState: StatusViewState.Status) {
		// Only FAILED and WAITING map to an icon. Any other icon shows the text without revealing
		// the icon layout.
		val statusIcon = when (statusState.icon) {
			StatusViewState.StatusIcon.FAILED -> holder.imgFailedStatus
			StatusViewState.StatusIcon.WAITING -> holder.imgWaitStatus
			else -> null
		}

		if (statusIcon != null) {
			holder.layStatusIcon?.isVisible = true
			statusIcon.isVisible = true
		}

		holder.tvStatus.visibility = View.VISIBLE
		holder.tvStatus.text = statusState.text
	}

	private fun showRestriction(holder: ContentViewHolder, restrictionState: StatusViewState.Restriction) {
		// OVERDUE hides the icon layout, WARNING shows the flame and SIMPLE shows the flag.
		// imgRedFlag is not set here, so it stays hidden from hideRestrictionIcons.
		holder.layRestrictionIcon?.isVisible = restrictionState.accented != StatusViewState.Restriction.AccentedState.OVERDUE
		holder.imgFlame?.isVisible = restrictionState.accented == StatusViewState.Restriction.AccentedState.WARNING
		holder.imgFlag?.isVisible = restrictionState.accented == StatusViewState.Restriction.AccentedState.SIMPLE

		holder.tvRestriction.visible()
		// OVERDUE and WARNING share the failure colour, and SIMPLE uses the normal cell content
		// colour.
		holder.tvRestriction.setTextColor(
			getColor(
				holder, when (restrictionState.accented) {
					StatusViewState.Restriction.AccentedState.OVERDUE,
					StatusViewState.Restriction.AccentedState.WARNING -> R.color.Page_FailureIndicator
					StatusViewState.Restriction.AccentedState.SIMPLE -> R.color.List_Cell_Content
				}
			)
		)

		holder.tvRestriction.text = restrictionState.text
	}

	private fun showPassingProgress(holder: ContentViewHolder) {
		when (val passingProgressViewState = state.passingProgressViewState) {
			is PassingProgressViewState.Hidden -> {
				hidePassingProgress(holder)
			}
			is PassingProgressViewState.Progress -> {
				holder.progressBar.visibility = View.VISIBLE
				// Null bounds fall back to 0 to 100. For example, value 40 with a null max shows
				// 40 of 100.
				holder.progressBar.max = passingProgressViewState.max ?: 100
				holder.progressBar.progress = passingProgressViewState.value ?: 0
			}
		}.exhaustive
	}

	private fun hidePassingProgress(holder: ContentViewHolder) {
		holder.progressBar.visibility = View.GONE
	}

	private fun updateSyncWaiting(holder: ContentViewHolder) {
		// While waiting for sync, the tile drops progress, status, restriction and learning-track
		// texts and forces the waiting icon, whatever the payloads refreshed.
		val waitingState = uiItem.contentItem.waitingSync
		holder.laySyncWaiting?.isVisible = waitingState
		if (waitingState) {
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
		// The preview marker shows only for learning-track content while learning tracks are
		// disabled.
		val isVisible = uiItem.contentItem.type == ContentItemType.learning_track && !state.isLearningTracksEnabled
		holder.learningTrackPreview?.isVisible = isVisible
	}

	private fun showOpenableState(holder: ContentViewHolder) {
		val isTCT = uiItem.contentItem.type == ContentItemType.learning_track && !state.isLearningTracksEnabled
		val isVisible = uiItem.viewable
		// The warning shows when the item is not viewable or is a learning track with tracks
		// disabled. For example, viewable and not a disabled track gives !(true && true), so it is
		// hidden.
		holder.imgWarning?.isVisible = !(isVisible && !isTCT)
	}

	private fun showDeletedState(holder: ContentViewHolder) {
		holder.layDeleted?.isVisible = uiItem.contentItem.deleted
	}

	private fun showCompletionIcon(holder: ContentViewHolder) {
		if (completionIconCanBeShown) {
			// Every state except NOT_COMPLETE shows the icon.
			holder.statusIcon.visibility = if (state.statusIconViewState != StatusIconViewState.NOT_COMPLETE) {
				View.VISIBLE
			} else {
				View.GONE
			}
			// NOT_COMPLETE falls to else and returns, so the hidden icon keeps its previous image.
			val resourceId = when (state.statusIconViewState) {
				StatusIconViewState.COMPLETE -> R.drawable.ic_course_tile_pass_status_passed
				StatusIconViewState.LOCKED -> R.drawable.ic_course_tile_pass_status_locked
				StatusIconViewState.FAILED -> R.drawable.ic_course_tile_pass_status_failed
				StatusIconViewState.WAITING -> R.drawable.ic_course_tile_waiting
				else -> return
			}
			holder.statusIcon.setImageResource(resourceId)
		}
	}

	/**
	 * Shows the waiting drawable whatever statusIconViewState says.
	 */
	private fun showWaitingIcon(holder: ContentViewHolder) {
		if (completionIconCanBeShown) {
			holder.statusIcon.visibility = View.VISIBLE
			holder.statusIcon.setImageResource(R.drawable.ic_course_tile_waiting)
		}
	}

	override fun getType(): Int {
		// One view type id for every tile instance, so their holders can be reused between tiles.
		return R.id.fastadapter_type_content_tile
	}

	override fun asCatalogCategory(): CatalogCategoryPhoneContentListItem? {
		return null
	}

	/**
	 * Of the three casting helpers, this class answers only the content-tile one, with itself.
	 */
	override fun asContentTile(): CourseTileContentListItem {
		return this
	}

	override fun asLearningTracksList(): LearningTracksListContentListItem? {
		return null
	}

	protected open fun isPassingProgressAlwaysVisible(resources: Resources): Boolean {
		return false
	}

	companion object {
		/**
		 * Only Bundle payloads count, and only their keys. Duplicate keys across bundles collapse,
		 * and an empty or Bundle-free list gives an empty set.
		 */
		fun getPayloadsHashSet(payloads: List<Any>): HashSet<String> {
			val resultSet: HashSet<String> = HashSet()
			for (payload in payloads) {
				if (payload is Bundle) {
					resultSet.addAll(payload.keySet())
				}
			}
			return resultSet
		}
	}
}
