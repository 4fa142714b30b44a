/*
 * Shows the questions of one content id and a footer for asking or answering, both driven by
 * QuestionsListViewModel. The view model is initialised again on every resume from the fragment
 * arguments, so the arguments set by newInstance must be present. List states switch among a
 * progress bar, a refresher around the list, and a refresher around the empty or error text;
 * footer states switch between the ask button and the answer editor with its picked attachments.
 * User actions such as refreshing, picking media, typing, sending and removing go to the view
 * model, and the views only show what it emits.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionsList

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_media_picker_api.infrastructure.setMediaPickerResultListener
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_questions_answers_impl.R
import com.torleno.islearn.feature_questions_answers_impl.di.IQuestionsAnswersComponent
import com.torleno.islearn.feature_questions_answers_impl.domain.AnswerId
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.FooterStateMachine
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.QuestionsListStateMachine
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.QuestionsListViewModel
import com.torleno.islearn.feature_questions_answers_impl.ui.PickedAttachmentViewState
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * The questions and answers of a course or learning path, as a tab of its screen; opened from a push,
 * at the answer it names.
 */
class QuestionsListFragment : BaseFragment(R.layout.fragment_questions_list) {

    /**
     * Scoped to this fragment, so the list and footer state outlive view recreation but not the
     * fragment.
     */
    private val mViewModel: QuestionsListViewModel by viewModels { IQuestionsAnswersComponent.get().viewModelFactory }

    /**
     * Each time the tab shows again (after the question editor, say), the list is read again.
     */
    override fun onResume() {
        super.onResume()
        // requireArguments throws if none were set; getLong returns 0 when the content id key is
        // absent.
        val arguments = requireArguments()
        // The answer id becomes an AnswerId only when its key was stored, so a list opened without
        // one passes null.
        mViewModel.init(arguments.getLong(ARG_CONTENT_ID), arguments.getString(ARG_ANSWER_ID)?.let { AnswerId(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picked media from the full media picker goes to the view model as an answer attachment.
        setMediaPickerResultListener(mViewModel::onMediaPicked)

        val refresher = view.findViewById<SwipeRefreshLayout>(R.id.refresher)
        val emptyRefresher = view.findViewById<SwipeRefreshLayout>(R.id.emptyRefresher)
        val emptyText = view.findViewById<TextView>(R.id.text)
        val progressBar = view.findViewById<View>(R.id.progressBar)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // One Groupie adapter for the lifetime of this view; states replace its groups through
        // update.
        val adapter = GroupAdapter<GroupieViewHolder>()
        recyclerView.adapter = adapter
        // Two refreshers exist because Content shows one and Empty or Error show the other; both
        // trigger the same refresh.
        refresher.setOnRefreshListener(mViewModel::refresh)
        emptyRefresher.setOnRefreshListener(mViewModel::refresh)

        // Loading shows only the progress bar, Content only the list's refresher, and Empty or
        // Error only the empty refresher.
        mViewModel.listState.viewObserveWith { state ->
            progressBar.isVisible = state is QuestionsListStateMachine.State.Loading
            refresher.isVisible = state is QuestionsListStateMachine.State.Content
            emptyRefresher.isVisible = state is QuestionsListStateMachine.State.Empty || state is QuestionsListStateMachine.State.Error
            when (state) {
                is QuestionsListStateMachine.State.Content -> {
                    // The spinner follows the state, so it stops once the view model reports the
                    // refresh done.
                    refresher.isRefreshing = state.isRefreshing
                    // update diffs the new items against the current groups rather than rebuilding
                    // the whole list.
                    adapter.update(state.elements.items)
                }
                is QuestionsListStateMachine.State.Empty -> {
                    emptyRefresher.isRefreshing = state.isRefreshing
                    emptyText.setText(R.string.questions_empty)
                    // Clearing the groups keeps stale questions from flashing when Content
                    // returns.
                    adapter.update(emptyList())
                }
                is QuestionsListStateMachine.State.Error -> {
                    // An error ends any pull-to-refresh; the list itself is left as it was, hidden
                    // with its refresher.
                    emptyRefresher.isRefreshing = false
                    emptyText.text = state.text
                }
                // Loading needs only the visibility changes made above.
                QuestionsListStateMachine.State.Loading -> Unit
            }
        }
        // Puts the item at the given position at the very top of the list; with another layout
        // manager the cast gives null and nothing scrolls.
        mViewModel.scrollEvent.viewObserveWith { position ->
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
        mViewModel.errorEvent.viewObserveWith { toast(it) }
        // The message template's name placeholder is filled with the downloaded file's name.
        mViewModel.downloadStartedEvent.viewObserveWith { fileName ->
            toast(requireContext().expandTemplateToString(R.string.questions_answers_start_download_attachment) {
                replaceTo("name", fileName)
            })
        }
        // The footer is wired after the list so both observe the same view model.
        initFooter(view)
    }

    private fun initFooter(view: View) {
        val askQuestionGroup = view.findViewById<View>(R.id.askQuestionGroup)
        val sendAnswerGroup = view.findViewById<View>(R.id.sendAnswerGroup)
        val answerInput = view.findViewById<EditText>(R.id.answerInput)
        val sendButton = view.findViewById<View>(R.id.sendAnswerClickableArea)
        val attachmentsList = view.findViewById<RecyclerView>(R.id.attachmentsList)
        // Previews for picked images and videos are loaded by these two loaders.
        val attachmentsAdapter = AnswerPickedAttachmentsAdapter(
            ImageAttachmentsPreviewLoader(requireContext()),
            VideoAttachmentsPreviewLoader(requireContext()),
        )
        attachmentsList.adapter = attachmentsAdapter
        view.findViewById<View>(R.id.askQuestionButton).setOnClickListener { mViewModel.askQuestion() }
        view.findViewById<View>(R.id.pickAttachmentButton).setOnClickListener { mViewModel.pickAttachments() }
        sendButton.setOnClickListener { mViewModel.sendAnswer() }
        answerInput.doAfterTextChanged { mViewModel.onAnswerTextChanged(it?.toString().orEmpty()) }

        // AskQuestion shows the ask button, WriteAnswer the answer editor; any other state hides
        // both.
        mViewModel.footerState.viewObserveWith { state ->
            askQuestionGroup.isVisible = state is FooterStateMachine.State.AskQuestion
            sendAnswerGroup.isVisible = state is FooterStateMachine.State.WriteAnswer
            // Leaving answer mode empties the input and the attachment previews, so the next
            // answer starts blank.
            if (state !is FooterStateMachine.State.WriteAnswer) {
                // Clearing only non-empty text avoids an extra text-change callback to the view
                // model with an empty string.
                if (answerInput.text.isNotEmpty()) answerInput.text.clear()
                attachmentsAdapter.items = emptyList()
                attachmentsAdapter.notifyDataSetChanged()
                return@viewObserveWith
            }
            // The watcher is already attached, so setText here reports the text back; comparing
            // first avoids that echo and keeps the cursor on each emission while typing.
            if (answerInput.text.toString() != state.text) answerInput.setText(state.text)
            // The input is locked while sending so the sent text cannot change under it.
            answerInput.isEnabled = !state.isSending
            sendButton.isEnabled = state.canSend
            attachmentsList.isVisible = state.attachments.isNotEmpty()
            attachmentsAdapter.items = state.attachments.map { attachment ->
                val path = (attachment.source as? PickedAttachmentSource.Local)?.path.orEmpty()
                val onRemove = { mViewModel.removeAttachment(attachment.id) }
                // Only VIDEO attachments get a video preview; every other type is shown as an
                // image.
                if (attachment.type == AttachmentType.VIDEO) {
                    PickedAttachmentViewState.Video(attachment.name, path, 0, onRemove)
                } else {
                    PickedAttachmentViewState.Image(attachment.name, path, onRemove)
                }
            }
            // The adapter's items are replaced wholesale, so every row is rebound.
            attachmentsAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and onResume.
         */
        private const val ARG_CONTENT_ID = "ARG_CONTENT_ID"
        private const val ARG_ANSWER_ID = "ARG_ANSWER_ID"

        /**
         * contentId is always stored; the answer id is stored as its raw string only when given.
         */
        fun newInstance(contentId: Long, answerId: AnswerId? = null) = QuestionsListFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_CONTENT_ID, contentId)
                answerId?.let { putString(ARG_ANSWER_ID, it.value) }
            }
        }
    }
}
