package com.torleno.islearn.coreui.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.isPhoneLayout

/**
 * A collapsing app bar header with its own toolbar, added when the view is inflated.
 */
class CommonCollapsingToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyle) {

    lateinit var toolbar: Toolbar
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.view_common_toolbar, this, true)
        toolbar = findViewById(R.id.toolbar)
    }

    fun setTitle(@StringRes titleRes: Int) {
        title = context.getString(titleRes)
    }

    /**
     * Insets the toolbar's content, and so the collapsed title, by [start] and [end] pixels.
     */
    fun setHeaderPadding(start: Int, end: Int) {
        toolbar.setPaddingRelative(start, toolbar.paddingTop, end, toolbar.paddingBottom)
        expandedTitleMarginEnd = end
    }

    /**
     * Shows or hides the line under the bar: the bar's shadow.
     */
    fun setDividerVisible(isVisible: Boolean) {
        (parent as? AppBarLayout)?.let { appBarLayout ->
            appBarLayout.stateListAnimator = null
            appBarLayout.elevation = if (isVisible) resources.displayMetrics.density * DIVIDER_ELEVATION_DP else 0f
        }
    }

    /**
     * On a tablet the collapsed title sits in the middle of the bar, and the bar keeps no shadow.
     */
    fun initAnimationsOnTablet(appBarLayout: AppBarLayout) {
        if (context.isPhoneLayout()) return
        collapsedTitleGravity = Gravity.CENTER
        appBarLayout.stateListAnimator = null
    }

    private companion object {
        const val DIVIDER_ELEVATION_DP = 4f
    }
}
