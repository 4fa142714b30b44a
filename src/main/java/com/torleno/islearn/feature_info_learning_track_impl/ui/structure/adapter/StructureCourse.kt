/*
 * Draws one course row of the learning track structure: title, dividers, dotted connector lines,
 * status icon, status text, progress bar, restriction line and thumbnail. bind fills every view
 * from the StructureCourseState given at construction and hands each area to a private bind
 * helper. bindStatus first hides progress and then lets the matching status case show it again.
 * The thumbnail loads asynchronously through the injected Glide request. Its listener checks
 * mBindedToView, and on success also the URL stored in the holder, so a late result does not
 * toggle placeholder views for an unbound item or a holder rebound to another course.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourseProgress
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourseRestrictions
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_info_learning_track_impl.R
import com.torleno.islearn.feature_info_learning_track_impl.databinding.ItemLearningTrackCourseBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.coreres.R as ResR
import com.torleno.islearn.coreui.R as UiR

/**
 * The id goes to Groupie's Item, which uses it as the item's identity when the list diffs and
 * updates.
 */
class StructureCourse internal constructor(
    id: Long,
    private val state: StructureCourseState,
    private val glideRequest: RequestBuilder<Drawable>,
) : Item<StructureCourse.ViewHolder>(id) {

    /** Данные элемента привязаны к [VIEW][ViewHolder]-у. */
    private var mBindedToView: Boolean = false

    /**
     * It is read only when a click happens, so it can be assigned after bind. If it is null, an
     * available course's area still takes the click but does nothing.
     */
    var onClickListener: (() -> Unit)? = null

    override fun getLayout(): Int = R.layout.item_learning_track_course

    override fun createViewHolder(itemView: View): ViewHolder {
        return ViewHolder(ItemLearningTrackCourseBinding.bind(itemView))
    }

    @Suppress("NAME_SHADOWING")
    override fun bind(viewHolder: ViewHolder, position: Int) {
        // The flag is set before bindThumbnail starts the load, because Glide may report a
        // memory-cache hit while into() is still running and the listener must already see true.
        mBindedToView = true

        // Example: a course in the last stage, last in that stage, in a track without a
        // certificate gives true, so its bottom dotted line is hidden. With a certificate even
        // that course keeps its bottom line.
        val isLastInTrack = state.isInLastStage && state.isLastInStage && !state.hasCertificate
        viewHolder.binding.apply {
            title.text = state.title

            // The divider under a row is hidden only for the last course of its stage.
            bottomDivider.isVisible = !state.isLastInStage
        }

        bindClickableArea(viewHolder)
        bindBottomDottedLine(viewHolder, isLastInTrack)
        bindTopDottedLine(viewHolder, state.isInTheFirstPlaceInTrack)
        bindStatusIcon(viewHolder)
        bindStatus(viewHolder)
        // A null URL is passed as an empty string, so the holder then stores "" as its thumbnail
        // URL.
        bindThumbnail(viewHolder, state.thumbnailUrl.orEmpty())
    }

    override fun unbind(viewHolder: ViewHolder) {
        // Clearing the flag after unbind makes any Glide callback still pending skip its
        // placeholder changes. The flag belongs to this item, not to the holder.
        super.unbind(viewHolder)

        mBindedToView = false
    }

    /**
     * Связываем кликабельную область с реализацией перехода к курсу.
     * Если курс [не доступен][StructureCourseState.isAvailable] - кликабельная область должна быть неактивна.
     */
    private fun bindClickableArea(viewHolder: ViewHolder) {
        // The null branch also clears a listener left on a recycled holder by an available course,
        // so a locked course never forwards clicks.
        viewHolder.binding.launchClickableArea.setOnClickListener(
            if (state.isAvailable) View.OnClickListener { onClickListener?.invoke() } else null
        )
    }

    /**
     * Привязываем нижнюю пунктирную линию с учетом параметра [isBottomPartInLastStage]:
     * - [isBottomPartInLastStage] == true -  Отрисовка не производится.
     * - [isBottomPartInLastStage] == false - Производится отрисовка нижней части пунктирной линии.
     */
    private fun bindBottomDottedLine(viewHolder: ViewHolder, isBottomPartInLastStage: Boolean) {
        viewHolder.binding.bottomDottedLinePart.isVisible = !isBottomPartInLastStage
    }

    /**
     * Привязываем верхнюю пунктирную линию с учетом параметра [isTopPartInTheFirstPlace]:
     * - [isTopPartInTheFirstPlace] == true  - Отрисовка не производится.
     * - [isTopPartInTheFirstPlace] == false - Производится отрисовка верхней части пунктирной линии.
     */
    private fun bindTopDottedLine(viewHolder: ViewHolder, isTopPartInTheFirstPlace: Boolean) {
        viewHolder.binding.topDottedLinePart.isVisible = !isTopPartInTheFirstPlace
    }

    private fun bindStatusIcon(viewHolder: ViewHolder) {
        // Used as an expression, this when must cover every StatusIconState, so a new value fails
        // compilation until it has a drawable. FAILED maps to the incomplete drawable.
        viewHolder.binding.statusIcon.setImageResource(
            when (state.statusIcon) {
                StatusIconState.LOCKED -> R.drawable.ic_stage_course_status_locked
                StatusIconState.NOT_STARTED -> R.drawable.ic_stage_course_status_not_started
                StatusIconState.IN_PROGRESS -> R.drawable.ic_stage_course_status_in_progress
                StatusIconState.COMPLETED -> R.drawable.ic_stage_course_status_completed
                StatusIconState.FAILED -> R.drawable.ic_stage_course_status_incomplete
            }
        )
    }

    private fun bindStatus(viewHolder: ViewHolder) = with(viewHolder) {
        // A recycled holder may still have the text hidden from its last bind, so it is made
        // visible first. The Hidden and InProgress branches hide it again.
        binding.statusText.isVisible = true

        // Скрываем информацию о статусе прохождения
        bindProgress(
            viewHolder,
            LearningTrackCourseProgress.Hidden,
        )

        val context = binding.root.context

        // Обновляем данные в зависимости от [statusState].
        when (val statusState = state.status) {
            is StatusState.Hidden -> {
                binding.statusText.isVisible = false

                bindRestrictions(
                    viewHolder,
                    statusState.restrictions,
                )
            }
            is StatusState.InProgress -> {
                binding.statusText.isVisible = false

                bindProgress(
                    viewHolder,
                    statusState.progress,
                )
                bindRestrictions(
                    viewHolder,
                    statusState.restrictions,
                )
            }
            is StatusState.Passed -> {
                binding.statusText.setText(ResR.string.passed)
                binding.statusText.setTextColor(context.color(UiR.color.List_Cell_Content))

                bindRestrictions(
                    viewHolder,
                    statusState.restrictions,
                )
            }
            is StatusState.Completed -> {
                binding.statusText.setText(ResR.string.complete)
                binding.statusText.setTextColor(context.color(UiR.color.List_Cell_Content))

                // Completed passes NoRestriction whatever the state holds, so a finished course
                // never shows a date or overdue line.
                bindRestrictions(
                    viewHolder,
                    LearningTrackCourseRestrictions.NoRestriction,
                )
            }
            is StatusState.Incomplete -> {
                binding.statusText.setText(ResR.string.incomplete)
                // Incomplete and Failed use the failure colour. Passed and Completed use the
                // normal list content colour.
                binding.statusText.setTextColor(context.color(UiR.color.Page_FailureIndicator))

                bindRestrictions(
                    viewHolder,
                    statusState.restrictions,
                )
            }
            is StatusState.Failed -> {
                binding.statusText.setText(ResR.string.failed)
                binding.statusText.setTextColor(context.color(UiR.color.Page_FailureIndicator))

                bindRestrictions(
                    viewHolder,
                    statusState.restrictions,
                )
            }
        }.exhaustive
    }

    private fun bindThumbnail(
        viewHolder: ViewHolder,
        url: String
    ): ViewTarget<ImageView, Drawable> = with(viewHolder) {
        /*
         * В момент переключения стадий в CollapseAdapter вызывается Item#bind для элементов удаляемой группы.
         * Это приводит к некорректному отоборажению обложки курса.
         * Поэтому здесь обновляем url обложки, который дальше использется в listener для проверки актуальности данных,
         * т.е. обложка обновляется, только если url не был обновлен и совпадает с тем, что сейчас находится в holder-е.
         */
        thumbnailUrl = url

        // Both listener callbacks return false, so Glide still puts the drawable into thumbnail
        // itself, or does its usual failure handling. The listener only toggles the placeholder
        // views.
        return glideRequest
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // On failure the default placeholder and icon are shown, but only while this
                    // item is still bound.
                    if (mBindedToView) {
                        binding.defaultThumbnail.isVisible = true
                        binding.imgThumbnailIcon.isVisible = true
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    if (mBindedToView) {
                        // Example: a holder bound to course A, then rebound to course B while A's
                        // load is pending, holds B's URL. A's result then does not equal it and
                        // leaves the placeholder visible.
                        if (thumbnailUrl == state.thumbnailUrl) {
                            binding.defaultThumbnail.isVisible = false
                            binding.imgThumbnailIcon.isVisible = false
                        }
                    }
                    return false
                }
            })
            .centerCrop()
            .into(binding.thumbnail)
    }

    private fun bindProgress(
        viewHolder: ViewHolder,
        progress: LearningTrackCourseProgress,
    ) = with(viewHolder.binding) {
        // The same exhaustive pattern as in bindStatus applies to the progress variants.
        when (progress) {
            LearningTrackCourseProgress.Hidden -> {
                progressBar.isVisible = false
            }
            is LearningTrackCourseProgress.InProgress -> {
                progressBar.isVisible = true
                // Max is set before progress because ProgressBar clamps progress to the current
                // max. Going from max 10 to max 50 with value 30, setting progress first would
                // store 10.
                progressBar.max = progress.max
                progressBar.progress = progress.value
            }
        }.exhaustive
    }

    private fun bindRestrictions(
        viewHolder: ViewHolder,
        restrictions: LearningTrackCourseRestrictions,
    ) = with(viewHolder) {
        val context = binding.root.context
        val resources = context.resources

        // AvailableAfter and CompleteUntil share the gray flag and a date template. OverdueAfter
        // shows a red flag with fixed text and no date.
        when (restrictions) {
            LearningTrackCourseRestrictions.NoRestriction -> {
                binding.restrictionIcon.isVisible = false
                binding.restrictionDescription.isVisible = false
            }
            is LearningTrackCourseRestrictions.AvailableAfter -> {
                binding.restrictionIcon.isVisible = true
                binding.restrictionIcon.setImageResource(UiKitR.drawable.ic_restrictions_flag_gray)
                binding.restrictionDescription.isVisible = true
                // The date is substituted into the template's "date" placeholder, formatted by
                // formatNumericDate.
                binding.restrictionDescription.text = resources.expandTemplate(ResR.string.available_after) {
                    replaceTo("date", ZonedDateTimeFormatter.formatNumericDate(restrictions.date))
                }
                binding.restrictionDescription.setTextColor(context.color(UiR.color.List_Cell_Content))
            }
            is LearningTrackCourseRestrictions.CompleteUntil -> {
                binding.restrictionIcon.isVisible = true
                binding.restrictionIcon.setImageResource(UiKitR.drawable.ic_restrictions_flag_gray)
                binding.restrictionDescription.isVisible = true
                // Unlike the AvailableAfter branch, the template is expanded straight onto the
                // TextView through setTextWithTemplate.
                binding.restrictionDescription.setTextWithTemplate(ResR.string.complete_before) {
                    replaceTo("date", ZonedDateTimeFormatter.formatNumericDate(restrictions.date))
                }
                binding.restrictionDescription.setTextColor(context.color(UiR.color.List_Cell_Content))
            }
            is LearningTrackCourseRestrictions.OverdueAfter -> {
                binding.restrictionIcon.isVisible = true
                binding.restrictionIcon.setImageResource(UiKitR.drawable.ic_restrictions_flag_red)
                binding.restrictionDescription.isVisible = true
                binding.restrictionDescription.text = resources.getString(ResR.string.overdue)
                // The overdue text takes the failed-course icon colour, matching the red flag.
                binding.restrictionDescription.setTextColor(context.color(UiR.color.Icons_CourseList_Failed))
            }
        }.exhaustive
    }

    /**
     * RecyclerView reuses holders across bindings of different items, so per-row data that must
     * survive a rebind lives here and not in the item.
     */
    class ViewHolder(val binding: ItemLearningTrackCourseBinding) : GroupieViewHolder(binding.root) {

        /**
         * Resources are fetched from itemView on first access and then cached for the life of the
         * holder.
         */
        val resources: Resources by lazy { itemView.resources }

        /**
         * В момент переключения стадий в CollapseAdapter вызывается Item#bind для элементов удаляемой группы.
         * Это приводит к некорректному отоборажению обложки курса.
         * Поэтому здесь сохраняем url обложки, который дальше использется в `listener` запроса обложки
         * курса, т.е. обложка обновляется, только если url не был обновлен и совпадает с тем, что сейчас находится в holder-е.
         */
        var thumbnailUrl: String = ""

    }
}
