/*
 * Slides a card between two group-type buttons by applying one of two prebuilt ConstraintSets
 * under an animated transition. init stores the binding, reads the margin and builds both sets. It
 * must run before animateTo, which does nothing while no binding is held. destroy drops the
 * binding, so later animateTo calls are ignored. BY_DEPARTMENTS aligns the card to the departments
 * button and BY_LEARNERS to the learners button.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.LayFloatingButtonsBinding

class FloatingButtonsAnimator {
    companion object {
        private const val TRANSITION_DURATION = 200L
    }

    /**
     * Non-null only between init and destroy, so this object holds no reference to the views after
     * destroy.
     */
    private var mBinding: LayFloatingButtonsBinding? = null
    private var mMargin: Int = 0

    private val mLeftConstraintSet = ConstraintSet()
    private val mRightConstraintSet = ConstraintSet()

    private val mTransition = AutoTransition().apply {
        duration = TRANSITION_DURATION
        interpolator = DecelerateInterpolator()
    }

    fun init(binding: LayFloatingButtonsBinding) {
        mBinding = binding
        mMargin = binding.root.resources
            .getDimension(R.dimen.floating_button_card_margin)
            .toInt()

        // Must follow the margin read above, because connectTo copies mMargin into the constraints
        // at the moment it runs.
        initSets()
    }

    fun destroy() {
        mBinding = null
    }

    fun animateTo(groupType: GroupType) {
        mBinding?.let { binding ->
            TransitionManager.beginDelayedTransition(
                binding.root as ViewGroup,
                mTransition
            )

            when (groupType) {
                GroupType.BY_LEARNERS -> {
                    mRightConstraintSet.applyTo(binding.root)
                }
                GroupType.BY_DEPARTMENTS -> {
                    mLeftConstraintSet.applyTo(binding.root)
                }
            }

        }
    }

    private fun initSets() {
        connectTo(
            constraintSet = mLeftConstraintSet,
            constraintId = R.id.groupTypeByDepartments,
            setLeftMargin = true
        )
        connectTo(
            constraintSet = mRightConstraintSet,
            constraintId = R.id.groupTypeByLearners,
            setLeftMargin = false
        )
    }

    private fun connectTo(constraintSet: ConstraintSet, constraintId: Int, setLeftMargin: Boolean) {
        constraintSet.apply {
            // Clearing first removes the card's constraints from an earlier init, so calling init
            // again rebuilds the set instead of adding to it.
            clear(R.id.animatedCard)
            // The card is pinned to all four edges of the target button. With setLeftMargin true,
            // the start edge gets mMargin and the end edge gets 0; with false, these are swapped.
            // Top and bottom always get mMargin.
            connect(
                R.id.animatedCard,
                ConstraintSet.END,
                constraintId,
                ConstraintSet.END,
                if (setLeftMargin) {
                    0
                } else {
                    mMargin
                }
            )
            connect(
                R.id.animatedCard,
                ConstraintSet.START,
                constraintId,
                ConstraintSet.START,
                if (setLeftMargin) {
                    mMargin
                } else {
                    0
                }
            )
            connect(
                R.id.animatedCard,
                ConstraintSet.TOP,
                constraintId,
                ConstraintSet.TOP,
                mMargin
            )
            connect(
                R.id.animatedCard,
                ConstraintSet.BOTTOM,
                constraintId,
                ConstraintSet.BOTTOM,
                mMargin
            )
        }
    }
}
