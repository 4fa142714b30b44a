/*
 * Draws a session header row: a title, plus an ask-a-question link that hands the item's manager
 * to the conversation callback when tapped. A full bind sets the title, the link text and the link
 * state. A payload bind touches only the part named by the diff, and MANAGER redoes both the link
 * text and the link state. Items that are not SessionItem are ignored.
 */
package ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.string
import com.torleno.islearn.coreutils.exhaustive
import ispring.islearn.feature_employee_appraisal_impl.R
import ispring.islearn.feature_employee_appraisal_impl.databinding.ItemDepartmentBinding
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Manager
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalItem
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalItem.SessionItem
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalAdapter.EmployeeAppraisalViewHolder
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.AVATAR_URL
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.CONVERSATION_LINK
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.IS_WAITING_SYNC
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.MANAGER
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.NAME
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.POSITION
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.PROGRESS
import ispring.islearn.feature_employee_appraisal_impl.ui.appraisal.adapter.EmployeeAppraisalDiff.SESSION_TITLE

class SessionItemViewHolder(
    private val binding: ItemDepartmentBinding,
    private val openConversation: (Manager) -> Unit
) : EmployeeAppraisalViewHolder(binding.root) {

    override fun bind(item: EmployeeAppraisalItem) {
        if (item !is SessionItem) return

        updateTitle(item.title)
        // The link state is applied after the text because setOnClickListener makes the area
        // clickable, and updateConversationLink must then override that.
        setClickableText(item.manager)
        updateConversationLink(item.canOpenConversation)
    }

    override fun bind(item: EmployeeAppraisalItem, payload: EmployeeAppraisalDiff) {
        if (item !is SessionItem) return

        when (payload) {
            SESSION_TITLE -> updateTitle(item.title)
            // The order matches the full bind, so a new listener cannot leave the area clickable
            // when a conversation is not allowed.
            MANAGER -> {
                setClickableText(item.manager)
                updateConversationLink(item.canOpenConversation)
            }
            CONVERSATION_LINK -> updateConversationLink(item.canOpenConversation)
            // These diffs only concern employee rows.
            IS_WAITING_SYNC, PROGRESS, NAME, AVATAR_URL, POSITION -> Unit
        }.exhaustive
    }

    private fun updateTitle(title: String) {
        binding.departmentTitle.text = title
    }

    private fun setClickableText(manager: Manager?) {
        // With no manager nothing changes, so the link text and listener stay as they were last
        // set.
        val manager = manager ?: return

        val startMessageText = string(R.string.employee_appraisal_messaging_text_1)
        val endMessageText = string(R.string.employee_appraisal_messaging_text_2)
        val fullMessageText = "$startMessageText $endMessageText"

        val spannable = SpannableString(fullMessageText)

        // The span starts at the joining space and runs to the end, so only the second part is
        // coloured. For example, parts of 3 and 7 characters give an 11-character text with
        // characters 3 to 10 coloured.
        spannable.setSpan(
            ForegroundColorSpan(color(com.torleno.islearn.coreui.R.color.Button2_Content_Normal)),
            startMessageText.length,
            fullMessageText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        binding.askQuestion.text = spannable

        binding.sessionClickableArea.setOnClickListener { openConversation(manager) }
    }

    private fun updateConversationLink(canOpenConversation: Boolean) {
        binding.askQuestion.visibility = if (canOpenConversation) View.VISIBLE else View.GONE
        // Hiding the link also makes the area non-clickable, so taps there do not open a
        // conversation.
        binding.sessionClickableArea.isClickable = canOpenConversation
    }
}
