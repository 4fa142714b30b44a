/*
 * Binds the question editor screen to QuestionEditorViewModel: the toolbar, text field, module row
 * and attachment list forward user actions to the view model, and observers write its state back
 * into those views. Injection in onCreate has to happen before onViewCreated, because the embedded
 * media picker is built there by the injected provider. The view model holds the text; the field
 * is seeded from it before the change listener is attached, so seeding does not echo back as an
 * edit. Each new allowed pick count replaces the embedded picker with a freshly built one.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_media_picker_api.infrastructure.setEmbeddedMediaPickerResultListener
import com.torleno.islearn.feature_media_picker_api.presentation.view.IMediaPickerEmbeddedFragmentProvider
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentsItemCallback
import com.torleno.islearn.feature_media_picker_api.ui.iconRes
import com.torleno.islearn.feature_questions_answers_impl.R
import com.torleno.islearn.feature_questions_answers_impl.databinding.FragmentQuestionEditorBinding
import com.torleno.islearn.feature_questions_answers_impl.di.IQuestionsAnswersComponent
import com.torleno.islearn.feature_questions_answers_impl.di.getViewModel
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor.QuestionEditorViewModel
import javax.inject.Inject

/**
 * The question being written: its text, what it is about (the module picker) and its attachments,
 * picked with the media picker shown under the text.
 */
class QuestionEditorFragment : BaseFragment(R.layout.fragment_question_editor) {

    /**
     * Set by inject in onCreate; used to build the embedded media picker for a given maximum
     * number of picks.
     */
    @Inject
    lateinit var mediaPickerEmbeddedFragmentProvider: IMediaPickerEmbeddedFragmentProvider

    /**
     * Created on first access; the bound reference passed at the picker listener line is the first
     * place that reads it.
     */
    private val mViewModel: QuestionEditorViewModel by lazy { getViewModel() }
    private val mBinding by viewBindings(FragmentQuestionEditorBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so the provider is set before onViewCreated replaces the
        // picker fragment with one it builds.
        IQuestionsAnswersComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back goes to the view model, which decides what leaving means, just as the
        // toolbar's navigation icon and the cancel event do.
        setOnBackPressedListener { mViewModel.onBackPressed() }
        // Results of the embedded picker go straight to the view model, which updates the
        // attachments and pick count observed below.
        setEmbeddedMediaPickerResultListener(mViewModel::onMediaPickedResult)

        mBinding.toolbar.apply {
            setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            setNavigationOnClickListener { mViewModel.onBackPressed() }
            inflateMenu(R.menu.question_editor)
            // The listener ignores which item was clicked, so any item of the question_editor menu
            // sends the question; returning true marks the click handled.
            setOnMenuItemClickListener {
                mViewModel.onSendTheQuestion()
                true
            }
        }
        // The length filter is set before the seeding setText, so restored text is cut too; with a
        // limit of 500, pasting 600 characters keeps the first 500.
        mBinding.textField.filters = arrayOf(InputFilter.LengthFilter(mViewModel.textMaxLength))
        // Seeding happens before the text watcher is attached, so it does not call onTextChanged;
        // the comparison skips setText when the restored field already matches, keeping the cursor
        // where it was.
        if (mBinding.textField.text.toString() != mViewModel.text) mBinding.textField.setText(mViewModel.text)
        // A null Editable is passed on as an empty string, so the view model never receives null
        // text.
        mBinding.textField.doAfterTextChanged { mViewModel.onTextChanged(it?.toString().orEmpty()) }
        mBinding.selectModuleClickableArea.setOnClickListener { mViewModel.onStartSelectModule() }

        // Removal goes to the view model by attachment id; the list updates only when the view
        // model emits new attachments.
        val attachmentsAdapter = AttachmentsAdapter { mViewModel.onAttachmentRemoved(it.id) }
        mBinding.attachmentsList.adapter = attachmentsAdapter

        // The send item's enabled state follows the view model; the safe call skips the update if
        // the inflated menu lacks that item.
        mViewModel.isSendingAvailable.viewObserveWith {
            mBinding.toolbar.menu.findItem(R.id.action_ask_question)?.isEnabled = it
        }
        mViewModel.isSendingInProgress.viewObserveWith { mBinding.progressBar.isVisible = it }
        // A whole-course choice shows a fixed string; a chapter shows its own title.
        mViewModel.selectedModule.viewObserveWith { module ->
            mBinding.module.text = when (module) {
                QuestionModuleViewState.WholeCourse -> getString(R.string.question_module_whole_content_title)
                is QuestionModuleViewState.ChapterItem -> module.title
            }
        }
        mViewModel.attachments.viewObserveWith {
            // submitList ignores a list that is the same instance as the current one, so handing
            // over a copy lets each emission be diffed even if the same list object is emitted
            // again after a change.
            attachmentsAdapter.submitList(it.toList())
            // An empty attachments list hides the row instead of leaving blank space.
            mBinding.attachmentsList.isVisible = it.isNotEmpty()
        }
        // Each emitted count replaces whatever fragment sits in attachButtonsCard with a new
        // picker built for that count.
        mViewModel.maxPicksCount.viewObserveWith { count ->
            childFragmentManager.beginTransaction()
                .replace(R.id.attachButtonsCard, mediaPickerEmbeddedFragmentProvider.get(count))
                .commit()
        }
        mViewModel.errorEvent.viewObserveWith { toast(it) }
        // A cancel from the view model is handled exactly like a back press, so both paths share
        // one exit.
        mViewModel.cancelEvent.viewObserveWith { mViewModel.onBackPressed() }
    }

    /**
     * The picked attachments, each with its type's icon, name and a button that removes it.
     */
    private class AttachmentsAdapter(
        private val onRemove: (PickedAttachment) -> Unit,
    ) : ListAdapter<PickedAttachment, RecyclerView.ViewHolder>(PickedAttachmentsItemCallback) {
        /**
         * The holder keeps no view references; binding finds the row's views by id each time.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_question_editor_attachment, parent, false)
        ) {}

        /**
         * Each bind sets a new click listener that captures this position's attachment, so a
         * recycled row never removes the attachment it showed before.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val attachment = getItem(position)
            holder.itemView.findViewById<ImageView>(R.id.icon).setImageResource(attachment.type.iconRes())
            holder.itemView.findViewById<TextView>(R.id.attachmentName).text = attachment.name
            holder.itemView.findViewById<View>(R.id.removeClickableArea).setOnClickListener { onRemove(attachment) }
        }
    }

    companion object {
        /**
         * Takes no arguments; the editor's state comes from its view model.
         */
        fun newInstance() = QuestionEditorFragment()
    }
}
