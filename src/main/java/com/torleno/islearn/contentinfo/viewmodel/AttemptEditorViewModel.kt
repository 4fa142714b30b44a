/*
 * Acts as the presenter for an attempt editor. It builds its interactor from the factory, handing
 * itself in as the callback target, and turns each interactor callback into a LiveData post for
 * the screen. One-shot signals such as exit, file opening, errors and button enablement use
 * SingleLiveEvent, while the comment and attachment list are kept as state. Every update goes
 * through postValue, so callbacks may arrive from any thread.
 */
package com.torleno.islearn.contentinfo.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.di.IHomeworkInteractorFactory
import com.torleno.islearn.contentinfo.domain.homework.AttemptEditData
import com.torleno.islearn.contentinfo.domain.homework.AttemptEditorError
import com.torleno.islearn.contentinfo.interactors.IAttemptEditorInteractor
import com.torleno.islearn.contentinfo.presenter.IAttemptEditorPresenter
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontentui.ui.legacy.IProgressUseCase
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.exhaustive

class AttemptEditorViewModel(
    interactorFactory: IHomeworkInteractorFactory,
    attemptEditData: AttemptEditData,
    progressUseCase: IProgressUseCase,
    private val resources: Resources
) : ViewModel(), IAttemptEditorPresenter {

    val exitEvent = SingleLiveEvent<Boolean>()
    val warnOnExitEvent = SingleLiveEvent<Boolean>()
    val openFile = SingleLiveEvent<String>()
    val enableAddAttachmentEvent = SingleLiveEvent<Boolean>()
    val sendEnabledEvent = SingleLiveEvent<Boolean>()
    val showDomainErrorEvent = SingleLiveEvent<DomainError>()
    val showErrorEvent = SingleLiveEvent<String>()

    val comment = MutableLiveData<String>()
    val attemptAttachments = MutableLiveData<List<Attachment>>()

    /**
     * Every field a presenter callback posts to is declared above this line, so those fields
     * already exist if the interactor calls back while it is being created.
     */
    val interactor: IAttemptEditorInteractor = interactorFactory.get(
        this,
        attemptEditData,
        progressUseCase
    )

    val showKeyboardEvent = SingleLiveEvent<Boolean>()

    init {
        // A new attempt starts with the keyboard requested; editing an existing attempt posts
        // false.
        showKeyboardEvent.postValue(attemptEditData.isNewAttempt)
    }

    override fun updateComment(value: String) {
        comment.postValue(value)
    }

    override fun updateAttachments(data: List<Attachment>) {
        attemptAttachments.postValue(data)
    }

    override fun exit(success: Boolean) {
        exitEvent.postValue(success)
    }

    override fun warnOnExit() {
        warnOnExitEvent.postValue(true)
    }

    override fun enableSendAction(canSend: Boolean) {
        sendEnabledEvent.postValue(canSend)
    }

    override fun enableAddAttachmentAction(canAdd: Boolean) {
        enableAddAttachmentEvent.postValue(canAdd)
    }

    override fun openFile(filepath: String) {
        openFile.postValue(filepath)
    }

    /**
     * Domain errors pass through unchanged for the screen to render, while the three
     * editor-specific errors become localized strings here. Using the when as an expression makes
     * the compiler require every AttemptEditorError case to be handled.
     */
    override fun showError(error: AttemptEditorError) {
        when (error) {
            is AttemptEditorError.DomainError -> showDomainErrorEvent.postValue(error.value)
            AttemptEditorError.AttemptAlreadyAccepted -> showErrorEvent.postValue(resources.getString(R.string.attempt_already_accepted))
            AttemptEditorError.AttemptAlreadyRated -> showErrorEvent.postValue(resources.getString(R.string.attempt_already_rated))
            AttemptEditorError.CantGetMedia -> showErrorEvent.postValue(resources.getString(R.string.cant_get_media))
        }.exhaustive
    }
}
