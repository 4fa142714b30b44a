/*
 * A ConstraintLayout that renders a DurationViewState by switching the visibility of a duration
 * block, an attempts-count block, a spacer and loading placeholders. update is the only entry
 * point, and each of its branches calls the private helpers in a fixed order. Each helper looks up
 * its child views by id on every call, so views with these ids must be present inside this layout.
 * Some helpers change the same spacer, and in those cases the last call decides whether it shows.
 */
package com.torleno.islearn.contentinfo.ui.view.duration

import android.content.Context
import android.util.AttributeSet
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.view.duration.DurationViewState.*
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.placeholderFor
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.placeholder.EmptyPlaceholder
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate

class DurationView
@JvmOverloads constructor(context: Context,
                          attrs: AttributeSet? = null,
                          defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    // Built on first access from the duration and attempts value text views, then reused by every
    // later update.
    private val mPlaceholders: EmptyPlaceholder by lazy {
        context.placeholderFor(
                findViewById<TextView>(R.id.durationValue),
                findViewById<TextView>(R.id.attemptsCountValue))
    }

    fun update(state: DurationViewState) {
        when (state) {
            is ShowDuration -> {
                showPlaceholders(false)
                showDurationView(true)
                setDuration(state.duration)
                hideAttemptsCount()
                showSpace(false)
            }
            is ShowAttemptsCount -> {
                showPlaceholders(false)
                showDurationView(false)
                showAttemptsCount(state.accent)
                setAttemptsCount(state.count, state.max)
                // showAttemptsCount has just made the spacer visible; this call hides it again, so
                // it must stay after that call.
                showSpace(false)
            }
            is ShowAll -> {
                showPlaceholders(false)
                showDurationView(true)
                setDuration(state.duration)
                showAttemptsCount(state.accentAttempts)
                setAttemptsCount(state.attemptsCount, state.maxAttemptsCount)
                // ShowAll is the only state that leaves the spacer visible.
                showSpace(true)
            }
            Waiting -> {
                // Placeholders run over the duration block while no duration text is set.
                showPlaceholders(true)
                showDurationView(true)
                hideAttemptsCount()
                showSpace(false)
            }
            Hidden -> {
                // Unlike the other branches, Hidden does not call showPlaceholders, so the
                // placeholders stay in whatever state they were left.
                showDurationView(false)
                hideAttemptsCount()
                showSpace(false)
            }
        }.let { }
    }

    private fun showDurationView(isShow: Boolean) {
        findViewById<ConstraintLayout>(R.id.durationContainer).visibleIfOrGone(isShow)
    }

    private fun setDuration(duration: String) {
        findViewById<TextView>(R.id.durationValue).text = duration
    }

    private fun hideAttemptsCount() {
        findViewById<ConstraintLayout>(R.id.attemptsCountContainer).gone()
        // The spacer goes away together with the attempts block.
        findViewById<Space>(R.id.space).gone()
    }

    private fun showAttemptsCount(accented: Boolean) {
        findViewById<ConstraintLayout>(R.id.attemptsCountContainer).visible()
        findViewById<Space>(R.id.space).visible()
        // Accented counts use the failure indicator color, otherwise the regular cell title color,
        // and the same color is applied to both title and value.
        val color = if (accented) R.color.Page_FailureIndicator else R.color.List_Cell_Title
        val colorInt = ContextCompat.getColor(context, color)
        findViewById<TextView>(R.id.attemptsCountTitle).setTextColor(colorInt)
        findViewById<TextView>(R.id.attemptsCountValue).setTextColor(colorInt)
    }

    private fun setAttemptsCount(count: Int, max: Int) {
        // Substitutes the count and max keys in the template string, e.g. count 2 and max 5 become
        // "2" and "5".
        findViewById<TextView>(R.id.attemptsCountValue).text = context.expandTemplate(R.string.infoview_duration_view_placeholder) {
            replaceTo("count", count.toString())
            replaceTo("max", max.toString())
        }
    }

    private fun showPlaceholders(isShow: Boolean) {
        mPlaceholders.startIfOrStop(isShow)
    }

    private fun showSpace(isShow: Boolean) {
        findViewById<Space>(R.id.space).visibleIfOrGone(isShow)
    }
}
