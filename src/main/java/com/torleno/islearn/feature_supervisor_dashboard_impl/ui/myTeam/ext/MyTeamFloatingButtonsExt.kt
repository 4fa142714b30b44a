/*
 * Wires the floating grouping/filter bar that sits over the team lists. Each list gets a blur
 * backdrop, the button handlers, bottom padding and hide-on-scroll behaviour, and then the blur is
 * set up against the pager. The pager overload runs this setup right away once layout is complete.
 * Otherwise it defers to a one-shot layout listener. The list overload sizes the list padding from
 * the bar's measured height and slides the bar by its own height as the user scrolls.
 * isGroupButtonVisible shows or hides the grouping controls as one unit.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.ext

import android.os.Build
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.view.blurView.RenderEffectBlur
import com.torleno.islearn.coreui.ui.view.blurView.RenderScriptBlur
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.LayFloatingButtonsBinding

/**
 * The same radius is used for both blur backends and for every target.
 */
private const val BLUR_RADIUS = 5f

/**
 * Milliseconds for each slide in or out of the bar.
 */
private const val FLOATING_BUTTON_ANIMATION_DURATION = 200L

fun LayFloatingButtonsBinding.initFloatingButtons(
    viewPager: ViewPager2,
    recyclerViewProvider: () -> List<RecyclerView>,
    onChangeGrouping: (GroupType) -> Unit,
    onOpenFilters: () -> Unit,
) {
    // A pager that has been laid out and has no pending layout request has final sizes. Otherwise
    // the whole setup waits for the next layout pass.
    if (viewPager.isLaidOut && !viewPager.isLayoutRequested) {
        // The provider is invoked only at this point, so it yields the lists that exist once
        // layout is done.
        recyclerViewProvider.invoke().forEach { list ->
            initFloatingButtons(
                recyclerView = list,
                onChangeGrouping = onChangeGrouping,
                onOpenFilters = onOpenFilters
            )
        }

        // API 31 and above uses RenderEffectBlur. Older versions fall back to RenderScriptBlur,
        // which needs a context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // This runs after the per-list setup, so the pager is the last target passed to
            // setupWith.
            floatingButtonsBlur.setupWith(
                viewPager,
                RenderEffectBlur(),
            )
                .setBlurRadius(BLUR_RADIUS)
        } else {
            floatingButtonsBlur.setupWith(
                viewPager,
                RenderScriptBlur(root.context),
            )
                .setBlurRadius(BLUR_RADIUS)
        }
    } else {
        viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so this deferred setup runs on the first
                // layout change only.
                view.removeOnLayoutChangeListener(this)
                recyclerViewProvider.invoke().forEach { list ->
                    initFloatingButtons(
                        recyclerView = list,
                        onChangeGrouping = onChangeGrouping,
                        onOpenFilters = onOpenFilters
                    )
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    floatingButtonsBlur.setupWith(
                        viewPager,
                        RenderEffectBlur(),
                    )
                        .setBlurRadius(BLUR_RADIUS)
                } else {
                    floatingButtonsBlur.setupWith(
                        viewPager,
                        RenderScriptBlur(root.context),
                    )
                        .setBlurRadius(BLUR_RADIUS)
                }
            }
        })
    }
}

fun LayFloatingButtonsBinding.initFloatingButtons(
    recyclerView: RecyclerView,
    onChangeGrouping: (GroupType) -> Unit,
    onOpenFilters: () -> Unit
) {
    // Same API-level split as the pager setup, here with the list as the blur source.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        floatingButtonsBlur.setupWith(
            recyclerView,
            RenderEffectBlur(),
        )
            .setBlurRadius(BLUR_RADIUS)
    } else {
        floatingButtonsBlur.setupWith(
            recyclerView,
            RenderScriptBlur(root.context),
        )
            .setBlurRadius(BLUR_RADIUS)
    }

    // These handlers do not depend on the list, so calling this for several lists sets the same
    // callbacks again each time.
    filterCounter.onClick {
        onOpenFilters()
    }

    groupTypeByLearners.onClick {
        onChangeGrouping(GroupType.BY_LEARNERS)
    }

    groupTypeByDepartments.onClick {
        onChangeGrouping(GroupType.BY_DEPARTMENTS)
    }

    // Waits for the blur view's layout so that root.height holds a measured value before it is
    // used.
    floatingButtonsBlur.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            // Bottom padding equal to the bar's height lets the last items scroll clear of the
            // bar. The other padding sides keep their values.
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                root.height
            )
        }
    })

    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Each list keeps its own flag, although every list animates the same root view.
        private var isHidden = false
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Positive dy means scrolling toward the end. The flag stops the animation from
            // restarting on every scroll event. A 120px bar moves to translationY 120, just off
            // its own bottom edge.
            if (!isHidden && dy > 0) {
                root.animate()
                    .translationY(root.height.toFloat())
                    .setDuration(FLOATING_BUTTON_ANIMATION_DURATION)
                    .start()

                isHidden = true
            } else if (isHidden && dy < 0) {
                // Scrolling back toward the start returns the bar to its resting position.
                root.animate()
                    .translationY(0f)
                    .setDuration(FLOATING_BUTTON_ANIMATION_DURATION)
                    .start()

                isHidden = false
            }
        }
    })
}

/**
 * Toggles the grouping-related views together. filterCounter and root are left as they are.
 */
fun LayFloatingButtonsBinding.isGroupButtonVisible(isVisible: Boolean) {
    buttons.isVisible = isVisible
    floatingButtonsBlur.isVisible = isVisible
    animatedCard.isVisible = isVisible
    groupTypeByDepartments.isVisible = isVisible
    groupTypeByLearners.isVisible = isVisible
}
