/*
 * Draws one chapter row in a recycled list: title, an optional subtitle with icon, an expandable
 * description with divider, the expand arrow, the row's top margin and a click area. Callers push
 * state through separate update methods instead of one bind call, and each method looks up its
 * child views by id. updateDescription called without text relies on the text an earlier call left
 * in the view. Restriction subtitles format their dates with a lazily built formatter and take
 * colors from the current theme, and unbind clears the click listeners before the holder is
 * reused.
 */
package com.torleno.islearn.contentinfo.ui.learningPath

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.tools.restrictions.ChapterRestrictions
import com.torleno.islearn.contentinfo.ui.view.chapter.ChapterSubtitle
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.extensions.withView
import com.torleno.islearn.coreutils.exhaustive
import com.xwray.groupie.GroupieViewHolder
import java.text.SimpleDateFormat
import org.jetbrains.anko.textColor

// TODO: Сейчас view обновляется пачками при помощи условий.
//  Хорошо бы привести к виду, когда это можно сделать единичной
//  операцией. Сейчас большая связанность между элементами.
internal class ChapterViewHolder(view: View) : GroupieViewHolder(view) {

    /**
     * Built on first use from a pattern string in the item view's resources, then reused for every
     * date this holder formats.
     */
    private val mDateFormatter by lazy { SimpleDateFormat(itemView.context.getString(R.string.chapter_date_format)) }
    private val mTheme: Resources.Theme
        get() = itemView.context.theme

    /**
     * Clearing both listeners stops a recycled holder from invoking a callback captured for the
     * item it showed before.
     */
    override fun unbind() {
        withView {
            super.unbind()

            // сбрасываем текущие слушатели
            findViewById<TextView>(R.id.descriptionText).setOnClickListener(null)
            findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener(null)
        }
    }

    fun updateTitle(title: String) {
        withView {
            findViewById<TextView>(R.id.titleText).text = title
        }
    }

    /**
     * Empty hides both icon and text; the other two cases make both visible, then fill them, so a
     * holder previously bound to Empty shows content again.
     */
    fun updateSubtitle(subtitle: ChapterSubtitle) {
        withView {
            when(subtitle) {
                ChapterSubtitle.Empty -> {
                    findViewById<ImageView>(R.id.subtitleIcon).gone()
                    findViewById<TextView>(R.id.subtitleText).gone()
                }
                is ChapterSubtitle.Restrictions -> {
                    findViewById<ImageView>(R.id.subtitleIcon).visible()
                    findViewById<TextView>(R.id.subtitleText).visible()

                    // Icon, text and color for this case are set by the restriction-specific
                    // method below.
                    updateSubtitleWithRestrictions(subtitle.restrictions)
                }
                is ChapterSubtitle.Status -> {
                    findViewById<ImageView>(R.id.subtitleIcon).visible()
                    findViewById<ImageView>(R.id.subtitleIcon).setImageResource(subtitle.iconRes)

                    findViewById<TextView>(R.id.subtitleText).visible()
                    findViewById<TextView>(R.id.subtitleText).text = resources.getString(subtitle.textRes)
                    findViewById<TextView>(R.id.subtitleText).textColor = ResourcesCompat.getColor(
                            resources,
                            subtitle.textColorRes,
                            mTheme)
                }
            }.exhaustive
        }
    }

    /**
     * With a null description the text already in the view is reused, so toggling expansion alone
     * keeps the last description. The text and divider show only when the text is non-blank and
     * the row is expanded; for example, text "   " with isExpanded true still hides both.
     */
    fun updateDescription(description: String? = null,
                          isExpanded: Boolean) {
        withView {
            val text = description ?: findViewById<TextView>(R.id.descriptionText).text
            val hasDescription =
                text.isNotBlank() && isExpanded

            findViewById<TextView>(R.id.descriptionText).visibleIfOrGone(hasDescription)
            findViewById<TextView>(R.id.descriptionText).text = text

            findViewById<View>(R.id.descriptionDivider).visibleIfOrGone(hasDescription)
        }
    }

    fun updateExpandIcon(isExpanded: Boolean) {
        withView {
            findViewById<ImageView>(R.id.iconExpandState).setImageResource(
                if (isExpanded) {
                    R.drawable.ic_section_opened
                } else {
                    R.drawable.ic_section_closed
                }
            )
        }
    }

    /**
     * The first chapter gets no top margin; every other chapter gets the dimension resource. If
     * the root's params are not MarginLayoutParams, the margin is left as it was.
     */
    fun updateFirstInStructureState(isFirst: Boolean) {
        withView {
            val rootView = findViewById<ConstraintLayout>(R.id.chapterRootView)
            val layout = rootView.layoutParams
            (layout as? ViewGroup.MarginLayoutParams)?.topMargin = if (isFirst) {
                NO_MARGIN
            } else {
                resources.getDimensionPixelSize(R.dimen.infoview_chapter_top_margin)
            }
            // The params are assigned back to the view so that the changed margin takes effect.
            rootView.layoutParams = layout
        }
    }

    /**
     * The listener receives the view that withView's block runs on, not the clicked FrameLayout;
     * unbind removes it.
     */
    fun setOnOpenClickListener(listener: (View) -> Unit) {
        withView {
            findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener { listener.invoke(this) }
        }
    }

    /**
     * Each restriction sets a default icon that customIconRes overrides, fills the date into a
     * string template, and sets the text color.
     */
    private fun updateSubtitleWithRestrictions(restrictions: ChapterRestrictions) {
        withView {
            when(restrictions) {
                is ChapterRestrictions.AvailableAfter -> {
                    findViewById<ImageView>(R.id.subtitleIcon).setImageResource(
                            restrictions.customIconRes ?: R.drawable.ic_flag_gray)

                    findViewById<TextView>(R.id.subtitleText).setTextWithTemplate(R.string.available_after) {
                        replaceTo("date", mDateFormatter.format(restrictions.date))
                    }
                    findViewById<TextView>(R.id.subtitleText).textColor =
                            ResourcesCompat.getColor(resources, R.color.List_Section_Content, mTheme)
                }
                is ChapterRestrictions.CompleteUntil -> {
                    // Up to MAX_DAYS_TO_DANGER days left gives the red flag: 7 days is red, 8 days
                    // is gray, and zero or negative counts are also red.
                    val iconRes = if (restrictions.daysLeft <= MAX_DAYS_TO_DANGER) {
                        R.drawable.ic_flag_red
                    } else {
                        R.drawable.ic_flag_gray
                    }
                    findViewById<ImageView>(R.id.subtitleIcon).setImageResource(
                            restrictions.customIconRes ?: iconRes)

                    findViewById<TextView>(R.id.subtitleText).setTextWithTemplate(R.string.complete_before) {
                        replaceTo("date", mDateFormatter.format(restrictions.date))
                    }
                    findViewById<TextView>(R.id.subtitleText).textColor =
                            ResourcesCompat.getColor(resources, R.color.List_Section_Content, mTheme)
                }
                is ChapterRestrictions.OverdueAfter -> {
                    findViewById<ImageView>(R.id.subtitleIcon).setImageResource(
                            restrictions.customIconRes ?: R.drawable.ic_flag_red)

                    findViewById<TextView>(R.id.subtitleText).setTextWithTemplate(R.string.overdue_after) {
                        replaceTo("date", mDateFormatter.format(restrictions.date))
                    }
                    // Unlike the other two cases, an overdue date uses the failure indicator
                    // color.
                    findViewById<TextView>(R.id.subtitleText).textColor =
                            ResourcesCompat.getColor(resources, R.color.Page_FailureIndicator, mTheme)
                }
            }.exhaustive
        }
    }

    companion object {
        private const val MAX_DAYS_TO_DANGER = 7
        private const val NO_MARGIN = 0
    }
}
