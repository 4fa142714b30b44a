/*
 * Renders one labelled employee field row over a blurred backdrop of the root view, with optional
 * tap-to-open navigation for openable field types. The blur is attached once when the holder is
 * created. Full binds set the value, title, tap behaviour and corners. Payload binds update only
 * the part named by a UserItemDiff.Field, and always reapply corners because last-row status can
 * change between binds. Taps are forwarded to IGalleryItemCallback with the field's id.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter.fields

import android.animation.AnimatorInflater
import android.content.res.Resources
import android.os.Build
import android.view.ViewGroup
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.isRtl
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.view.blurView.RenderEffectBlur
import com.torleno.islearn.coreui.ui.view.blurView.RenderScriptBlur
import com.torleno.islearn.coreutils.extensions.dp
import com.torleno.islearn.feature_new_employees_impl.R
import com.torleno.islearn.feature_new_employees_impl.databinding.ItemNewEmployeeFieldBinding
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.EmployeeUserFieldType
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.IGalleryItemCallback
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.UserItem

internal class UserFieldViewHolder(
    private val binding: ItemNewEmployeeFieldBinding,
    private val callback: IGalleryItemCallback,
    private val rootViewProvider: () -> ViewGroup
) : UserItemViewHolder(binding.root) {

    companion object {
        private const val BLUR_RADIUS = 5f
    }

    init {
        // RenderEffect-based blur is only available from Android 12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Only one branch runs, so rootViewProvider is called exactly once, here; the root
            // view must already exist when the holder is constructed.
            binding.blur
                .setupWith(rootViewProvider(), RenderEffectBlur())
                .setBlurRadius(BLUR_RADIUS)
        } else {
            binding.blur
                .setupWith(rootViewProvider(), RenderScriptBlur(binding.root.context))
                .setBlurRadius(BLUR_RADIUS)
        }
    }

    /**
     * Items that are not UserItem.Field are skipped without error and leave the previous content
     * on screen.
     */
    override fun bind(item: UserItem, isLastItem: Boolean) {
        with(binding) {
            (item as? UserItem.Field)?.let {
                setValue(it.value)
                setType(it.type, isLastItem)
                setCorners(isLastItem)
            }
        }
    }

    override fun bind(item: UserItem, isLastItem: Boolean, payloads: UserItemDiff) {
        with(binding) {
            (item as? UserItem.Field)?.let {
                // Any other payload, such as Name, changes no text, but corners are still
                // recomputed below.
                when (payloads) {
                    UserItemDiff.Field.VALUE -> setValue(it.value)
                    UserItemDiff.Field.TYPE -> setType(it.type, isLastItem)
                    else -> Unit
                }
                // Runs for every payload so that a row that gained or lost the last position gets
                // its bottom corner updated even when its content did not change.
                setCorners(isLastItem)
            }
        }
    }

    /**
     * Only leading-edge corners are rounded: top is always 16dp, and bottom is 32dp for the last
     * row and 16dp otherwise. In right-to-left mode the right edge leads. Direction is read from
     * system resources, not from this view.
     */
    private fun ItemNewEmployeeFieldBinding.setCorners(isLast: Boolean) {
        val isRtl = Resources.getSystem().isRtl()
        if (isRtl) blur.setBorderRadiusRightTop(16.dp) else blur.setBorderRadiusLeftTop(16.dp)
        if (isLast) {
            if (isRtl) blur.setBorderRadiusRightBottom(32.dp) else blur.setBorderRadiusLeftBottom(32.dp)
        } else {
            if (isRtl) blur.setBorderRadiusRightBottom(16.dp) else blur.setBorderRadiusLeftBottom(16.dp)
        }
    }

    private fun ItemNewEmployeeFieldBinding.setValue(value: String) {
        fieldValue.text = value
    }

    private fun ItemNewEmployeeFieldBinding.setType(
        type: EmployeeUserFieldType,
        isLast: Boolean
    ) {
        // The when is used as an expression, so it must cover every EmployeeUserFieldType; a new
        // type needs its title added here.
        fieldTitle.text = string(
            when (type) {
                is EmployeeUserFieldType.Department -> R.string.new_employees_department
                EmployeeUserFieldType.JobTitle -> R.string.new_employees_job_title
                is EmployeeUserFieldType.Supervisor -> R.string.new_employees_supervisor
                EmployeeUserFieldType.AboutMe -> com.torleno.islearn.coreres.R.string.user_field_about_info
            }
        )
        // Only the about-me value can take focus.
        fieldValue.setFocusable(type == EmployeeUserFieldType.AboutMe)

        // Non-openable types clear the animator, button and click listener, so a recycled holder
        // drops state left from an openable field it showed earlier.
        if (type is EmployeeUserFieldType.Openable) {
            // The last row gets its own pressed-state animator; when opening is disabled, no
            // animator is set.
            blur.stateListAnimator = when {
                !type.isOpenEnabled -> null
                isLast -> AnimatorInflater.loadStateListAnimator(
                    blur.context,
                    R.animator.animator_employee_field_last
                )
                else -> AnimatorInflater.loadStateListAnimator(
                    blur.context,
                    R.animator.animator_employee_field
                )
            }
            if (type.isOpenEnabled) {
                openInOrgChartButton.visible()
                // Rebinding replaces this listener. Openable types other than Supervisor and
                // Department do nothing on tap.
                blur.onClick {
                    when (type) {
                        is EmployeeUserFieldType.Supervisor -> callback.openSupervisor(type.id)
                        is EmployeeUserFieldType.Department -> callback.openDepartment(type.id)
                        else -> Unit
                    }
                }
            } else {
                openInOrgChartButton.gone()
                blur.onClick(null)
            }
        } else {
            blur.stateListAnimator = null
            openInOrgChartButton.gone()
            blur.onClick(null)
        }
    }
}
