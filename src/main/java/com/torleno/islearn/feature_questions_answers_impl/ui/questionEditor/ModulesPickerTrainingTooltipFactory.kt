/*
 * Shows a hint tooltip under a target view and reports when it goes away. The caller supplies
 * onComplete. The tooltip does not auto-hide and closes on tap, and its hide listener goes through
 * complete to run that callback.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor

import android.view.View
import androidx.core.content.ContextCompat
import com.github.florent37.viewtooltip.ViewTooltip
import com.github.florent37.viewtooltip.ViewTooltip.ALIGN
import com.github.florent37.viewtooltip.ViewTooltip.ListenerHide
import com.github.florent37.viewtooltip.ViewTooltip.Position
import com.github.florent37.viewtooltip.ViewTooltip.TooltipView
import com.torleno.islearn.feature_questions_answers_impl.R

internal class ModulesPickerTrainingTooltipFactory(
    private val onComplete: () -> Unit
) {

    /**
     * Builds and shows the tooltip centred below the target. However it ends up hidden, onHide
     * calls complete, so onComplete runs.
     */
    fun show(target: View): TooltipView =
        ViewTooltip
            .on(target)
            .align(ALIGN.CENTER)
            .position(Position.BOTTOM)
            .text(R.string.question_editor_about_modules_picker_tooltip)
            .autoHide(false, 0)
            .clickToHide(true)
            .color(ContextCompat.getColor(target.context, R.color.Notification_Guide_Fill))
            .onHide(object : ListenerHide {
                override fun onHide(view: View?) { complete() }
            })
            .show()

    fun complete() {
        onComplete()
    }
}
