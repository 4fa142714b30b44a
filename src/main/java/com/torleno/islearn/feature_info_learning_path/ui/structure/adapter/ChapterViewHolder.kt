/*
 * Binds one learning-path chapter row in a Groupie list: its title, a subtitle with icon and
 * colour, a description that can be expanded, the expand arrow, the top margin and the open click.
 * Every update method writes straight into the shared view binding and touches nothing else.
 * Because holders are reused, each view keeps whatever the last call set until it is overwritten.
 * The caller must pass description text at least once before relying on null, since a null
 * description reuses the text already shown.
 */
package com.torleno.islearn.feature_info_learning_path.ui.structure.adapter

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.MarginLayoutParams
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.R as CoreUiKitR
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_info_learning_path.R as FeatureR
import com.torleno.islearn.feature_info_learning_path.databinding.ItemLearningPathChapterBinding
import com.torleno.islearn.feature_info_learning_path.presentation.ChapterRestrictions
import com.torleno.islearn.feature_info_learning_path.presentation.ChapterSubtitle
import com.xwray.groupie.GroupieViewHolder

class ChapterViewHolder(
    val binding: ItemLearningPathChapterBinding
) : GroupieViewHolder(binding.root) {

    /**
     * Clears the click listeners so a reused holder cannot fire a lambda bound to an earlier item.
     */
    override fun unbind() = with(binding) {
        super.unbind()
        descriptionText.setOnClickListener(null)
        clickableArea.setOnClickListener(null)
    }

    fun updateTitle(title: String) {
        binding.titleText.text = title
    }

    fun updateSubtitle(subtitle: ChapterSubtitle) = with(binding) {
        val context = root.context
        // Empty hides both the icon and the text, while the other two cases show both, so a reused
        // row never keeps a stale visibility.
        when (subtitle) {
            ChapterSubtitle.Empty -> {
                subtitleIcon.gone()
                subtitleText.gone()
            }

            is ChapterSubtitle.Status -> {
                subtitleIcon.visible()
                subtitleIcon.setImageResource(subtitle.iconRes)

                subtitleText.visible()
                subtitleText.text = context.getString(subtitle.textRes)
                subtitleText.setTextColor(context.color(subtitle.textColorRes))
            }

            is ChapterSubtitle.Restrictions -> {
                subtitleIcon.visible()
                subtitleText.visible()
                // The helper only sets icon, text and colour, so visibility has to be set here
                // first.
                updateSubtitleWithRestrictions(subtitle.restrictions)
            }
        }.exhaustive
    }

    fun updateDescription(description: String?, isExpanded: Boolean) = with(binding) {
        // A null description keeps the text already shown. For example, ("Intro", true) shows it,
        // (null, false) hides it but keeps "Intro", and (null, true) shows "Intro" again.
        val content = description ?: descriptionText.text
        // Blank text stays hidden even when the row is expanded.
        val visibility = when (content.isNotBlank() && isExpanded) {
            true -> VISIBLE
            false -> GONE
        }
        descriptionText.visibility = visibility
        descriptionText.text = content

        // The divider always shares the description's visibility.
        descriptionDivider.visibility = visibility
    }

    fun updateExpandIcon(isExpanded: Boolean) {
        binding.iconExpandState.setImageResource(
            if (isExpanded) {
                R.drawable.ic_arrow_up_style_1
            } else {
                R.drawable.ic_arrow_down_style_1
            }
        )
    }

    fun updateFirstInStructureState(isFirst: Boolean) = with(binding) {
        val layoutParams = chapterRootView.layoutParams as MarginLayoutParams
        // Only the first chapter loses its top margin; every other chapter gets the feature's
        // dimension in pixels.
        layoutParams.topMargin = when (isFirst) {
            true -> NO_MARGIN
            false -> root.resources
                .getDimensionPixelSize(FeatureR.dimen.infoview_chapter_top_margin)
        }
        // Assigning the params back makes the view request a new layout, so the margin change
        // takes effect.
        chapterRootView.layoutParams = layoutParams
    }

    fun setOnOpenClickListener(listener: (View) -> Unit) = with(binding) {
        // The listener receives the row's root view, not the clickable area that was tapped.
        clickableArea.setOnClickListener {
            listener(root)
        }
    }

    /**
     * In every case a customIconRes, when present, replaces the default flag.
     */
    private fun updateSubtitleWithRestrictions(restrictions: ChapterRestrictions) = with(binding) {
        val context = root.context
        when (restrictions) {
            is ChapterRestrictions.AvailableAfter -> {
                subtitleIcon.setImageResource(
                    restrictions.customIconRes ?: R.drawable.ic_restrictions_flag_gray
                )
                subtitleText.setTextWithTemplate(CoreResR.string.available_after) {
                    replaceTo("date", ZonedDateTimeFormatter.formatNumericDate(restrictions.date))
                }
                // AvailableAfter and CompleteUntil share the neutral section colour; only
                // OverdueAfter uses the failure colour.
                subtitleText.setTextColor(context.color(CoreUiKitR.color.List_Section_Content))
            }

            is ChapterRestrictions.CompleteUntil -> {
                val defaultIcon = when {
                    // The check is inclusive, so 7 days left gives a red flag and 8 gives a gray
                    // one; zero or negative values also give red.
                    restrictions.daysLeft <= MAX_DAYS_TO_DANGER -> {
                        R.drawable.ic_restrictions_flag_red
                    }

                    else -> R.drawable.ic_restrictions_flag_gray
                }

                subtitleIcon.setImageResource(restrictions.customIconRes ?: defaultIcon)
                subtitleText.setTextWithTemplate(CoreResR.string.complete_before) {
                    replaceTo("date", ZonedDateTimeFormatter.formatNumericDate(restrictions.date))
                }
                subtitleText.setTextColor(context.color(CoreUiKitR.color.List_Section_Content))
            }

            is ChapterRestrictions.OverdueAfter -> {
                subtitleIcon.setImageResource(
                    restrictions.customIconRes ?: R.drawable.ic_restrictions_flag_red
                )
                subtitleText.setTextWithTemplate(CoreResR.string.overdue_after) {
                    replaceTo("date", ZonedDateTimeFormatter.formatNumericDate(restrictions.date))
                }
                subtitleText.setTextColor(context.color(CoreUiKitR.color.Page_FailureIndicator))
            }
        }
    }.exhaustive

    companion object {
        private const val NO_MARGIN = 0
        /**
         * The number of remaining days at or below which CompleteUntil switches to the red flag.
         */
        private const val MAX_DAYS_TO_DANGER = 7
    }
}
