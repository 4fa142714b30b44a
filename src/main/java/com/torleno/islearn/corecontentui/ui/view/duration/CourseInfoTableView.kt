/*
 * Renders a table of course facts whose rows (duration, spent time, attempts, external content
 * source) are driven by the CourseInfoTableViewState passed to update(). Show toggles rows from a
 * list of TableItem values. Waiting shows the duration row while loading placeholders run on the
 * duration and attempts values. Hidden removes the whole view from layout. A click on the
 * content-source row is forwarded by name to the callback given to setOnContentSourceClick.
 */
package com.torleno.islearn.corecontentui.ui.view.duration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleno.islearn.corecontentui.databinding.ViewInfoviewDurationBinding
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.placeholderFor
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.placeholder.EmptyPlaceholder
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate

internal class CourseInfoTableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated in the constructor and attached to this view, so the binding exists before
     * onFinishInflate and update() run.
     */
    private val mBinding: ViewInfoviewDurationBinding =
        ViewInfoviewDurationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only in onFinishInflate; it stays null if the view is built in code rather than inflated
     * from XML, which the safe call in update() tolerates.
     */
    private var mPlaceholders: EmptyPlaceholder? = null

    private var mOnContentSourceClick: (contentSourceName: String) -> Unit = { }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mPlaceholders = context.placeholderFor(
            mBinding.durationValue,
            mBinding.attemptsCountValue,
        )
    }

    fun update(state: CourseInfoTableViewState) {
        // Placeholders run only in the Waiting state; any other state stops them.
        mPlaceholders?.startIfOrStop(state is CourseInfoTableViewState.Waiting)

        when (state) {
            is CourseInfoTableViewState.Show -> {
                visible()
                setItems(state.items)
            }

            is CourseInfoTableViewState.Waiting -> {
                visible()
                setWaiting()
            }

            is CourseInfoTableViewState.Hidden -> {
                // Show and Waiting make this view visible again before toggling rows.
                gone()
            }
        }
    }

    fun setOnContentSourceClick(action: (contentSourceName: String) -> Unit) {
        mOnContentSourceClick = action
    }

    private fun setWaiting() {
        with(mBinding) {
            durationFlow.visible()
            spentTimeFlow.gone()
            attemptsCountFlow.gone()
        }
    }

    /**
     * All rows are hidden first, so a row appears only when items holds a matching entry. An empty
     * list leaves the table visible but with no rows, and a repeated item type overwrites the
     * earlier value.
     */
    private fun setItems(items: List<TableItem>) {
        with(mBinding) {
            durationFlow.gone()
            spentTimeFlow.gone()
            attemptsCountFlow.gone()
            contentSourceFlow.gone()

            for (item in items) {
                when (item) {
                    is TableItem.Duration -> {
                        durationFlow.visible()
                        durationValue.text = item.duration
                    }

                    is TableItem.AttemptsCount -> {
                        attemptsCountFlow.visible()
                        // An accented count uses the failure color on both the title and the
                        // value; otherwise both use the regular cell title color.
                        val colorRes = if (item.accent) {
                            R.color.Page_FailureIndicator
                        } else {
                            R.color.List_Cell_Title
                        }
                        attemptsCountTitle.setTextColorRes(colorRes)
                        attemptsCountValue.setTextColorRes(colorRes)
                        // The template's count and max tokens are filled in, so count 2 with max 3
                        // puts 2 and 3 in those places.
                        attemptsCountValue.text = context.expandTemplate(
                            com.torleno.islearn.corecontentui.R.string.infoview_duration_view_placeholder,
                        ) {
                            replaceTo("count", item.count.toString())
                            replaceTo("max", item.max.toString())
                        }
                    }

                    is TableItem.ExternalCourseSource -> {
                        contentSourceFlow.visible()
                        contentSourceValue.text = item.name
                        // The listener reads mOnContentSourceClick at click time, so a callback
                        // set after setItems still receives the name.
                        contentSourceInfo.onClick {
                            mOnContentSourceClick(item.name)
                        }
                    }

                    is TableItem.SpentTime -> {
                        spentTimeFlow.visible()
                        spentTimeValue.text = item.spentTime
                    }
                }
            }
        }
    }
}
