/*
 * Custom FrameLayout that inflates its launch button and warning views into itself once XML
 * inflation finishes, then switches between them from a LaunchButtonsViewState. Both update and
 * onClick look up children by id, so they need that layout inflated first.
 */
package com.torleno.islearn.contentinfo.ui.view.launchButtons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible

class LaunchButtonsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children are attached only here, so a view built in code without XML inflation has no
        // btnLaunch or warning views.
        LayoutInflater.from(context).inflate(R.layout.view_infoview_buttons, this, true)
    }

    /**
     * Each showing branch sets the visibility of every child, so the outcome does not depend on
     * the previous state.
     */
    fun update(viewState: LaunchButtonsViewState) = when (viewState) {
        is LaunchButtonsViewState.ShowButton -> {
            visible()
            findViewById<Button>(R.id.btnLaunch).visible()
            findViewById<TextView>(R.id.warningText).gone()
            findViewById<FrameLayout>(R.id.warningBackground).gone()
            findViewById<Button>(R.id.btnLaunch).text = viewState.text
        }

        is LaunchButtonsViewState.ShowWarning -> {
            visible()
            findViewById<Button>(R.id.btnLaunch).gone()
            findViewById<TextView>(R.id.warningText).visible()
            findViewById<FrameLayout>(R.id.warningBackground).visible()
            findViewById<TextView>(R.id.warningText).text = viewState.text
        }

        // Hides only the container; children keep the visibility the last state gave them.
        LaunchButtonsViewState.Hidden -> gone()
    }

    /**
     * Binds btnLaunch only, replacing any earlier listener; the warning has no click handler.
     */
    fun onClick(action: () -> Unit) {
        findViewById<Button>(R.id.btnLaunch).setOnClickListener {
            action()
        }
    }
}
