/*
 * Binds one profile field in a learner's details. The title comes from a template, using a fixed
 * about label for About fields and the field's name otherwise. An empty value shows a dash. A
 * non-empty row gets a selectable background, a click that passes the field to onFieldClick and a
 * long press that copies formattedValue. A menu button opens a popup whose complain item calls
 * onComplainToField.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.viewHolder

import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import com.torleno.islearn.coreres.R as CoreRes
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setSelectableItemBackground
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLearnerFieldBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.DetailsUIItem
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_terms_of_use_api.R as TermsOfUseR

class UserFieldViewHolder(
    private val binding: ItemLearnerFieldBinding,
    private val onFieldCopy: (text: CharSequence) -> Unit,
    private val onFieldClick: (userField: UserField) -> Unit,
    private val onComplainToField: (userField: UserField) -> Unit,
) : LearnerDetailsViewHolder(binding.root) {

    /**
     * Refers to the popup while it is open and is set to null again when the popup is dismissed.
     */
    private var popupMenu: PopupMenu? = null

    override fun bind(item: DetailsUIItem) {
        item as? DetailsUIItem.UserFieldItem ?: return

        // The menu is shown only when complaining is allowed and the field has a value.
        binding.menu.isVisible = item.canComplain && !item.value.isEmpty
        binding.menu.setOnClickListener {
            popupMenu = null
            popupMenu = createPopupMenu(item.value).apply {
                show()
            }
        }

        binding.detailTitle.setTextWithTemplate(R.string.learner_details_item_title) {
            replaceTo("title", if (item.value.type == UserFieldType.About) string(CoreRes.string.user_field_about_info) else item.value.name)
        }

        binding.detailValue.text = when {
            item.value.isEmpty -> "—"
            else -> item.formattedValue
        }

        // Only phone and email values are styled as links. For example, a filled Email field gets
        // Page_Hyperlink, while the same field when empty, or any Name or About field, gets
        // Page_Paragraph.
        val colorRes = when {
            item.value.type != UserFieldType.Phone && item.value.type != UserFieldType.Email -> CoreUiR.color.Page_Paragraph
            item.value.isEmpty -> CoreUiR.color.Page_Paragraph
            else -> CoreUiR.color.Page_Hyperlink
        }
        binding.detailValue.setTextColorRes(colorRes)

        when {
            item.value.isEmpty -> {
                // Removing the background and both listeners keeps a recycled holder from acting
                // on an empty field.
                binding.root.background = null
                binding.root.setOnClickListener(null)
                binding.root.setOnLongClickListener(null)
            }
            else -> {
                binding.root.setSelectableItemBackground()
                binding.root.setOnClickListener { onFieldClick(item.value) }
                binding.root.setOnLongClickListener {
                    onFieldCopy(item.formattedValue)
                    true
                }
            }
        }
    }

    private fun createPopupMenu(userField: UserField): PopupMenu = PopupMenu(itemView.context, binding.menu).apply {
        inflate(TermsOfUseR.menu.menu_complain)
        setOnDismissListener { popupMenu = null }
        setOnMenuItemClickListener {
            when (it.itemId) {
                TermsOfUseR.id.complain -> {
                    // Returning true marks the complain item as handled, while any other item id
                    // returns false and is left to default handling.
                    onComplainToField(userField)
                    dismiss()
                    true
                }
                else -> false
            }
        }
    }
}
