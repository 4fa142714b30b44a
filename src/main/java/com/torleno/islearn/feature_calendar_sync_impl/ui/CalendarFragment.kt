/*
 * Shows the calendar sync flow as a full-screen dialog driven by CalendarSyncStore. Each state
 * emission inflates a new layout into the container only when the screen type changes; otherwise
 * it refreshes the views already there. Events copy the link, open URLs or dismiss the dialog.
 * Both the back key and the toolbar send Back to the store, which chooses between returning to the
 * list and closing.
 */
package com.torleno.islearn.feature_calendar_sync_impl.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.RequestManager
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseDialogFragment
import com.torleno.islearn.feature_calendar_sync_impl.R
import com.torleno.islearn.feature_calendar_sync_impl.data.ErrorType
import com.torleno.islearn.feature_calendar_sync_impl.databinding.FragmentCalendarListBinding
import com.torleno.islearn.feature_calendar_sync_impl.databinding.FragmentCalendarTemplateBinding
import com.torleno.islearn.feature_calendar_sync_impl.databinding.FragmentOtherCalendarBinding
import com.torleno.islearn.feature_calendar_sync_impl.databinding.FragmentRootBinding
import com.torleno.islearn.feature_calendar_sync_impl.di.ICalendarSyncComponent
import com.torleno.islearn.feature_calendar_sync_impl.domain.Calendar
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncAction
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncEvent
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncState
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncState.ScreenType
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncStore
import com.torleno.islearn.feature_calendar_sync_impl.ui.adapter.CalendarListAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Calendar sync: the user picks a calendar and adds the portal's link to their events and
 * trainings there, following the calendar's instructions.
 */
class CalendarFragment : BaseDialogFragment(R.layout.fragment_root) {

    /**
     * Glide request manager used for the tutorial GIF, set by the component in onCreate.
     */
    @Inject
    lateinit var requestManager: RequestManager

    /**
     * The store is a ViewModel, so it and its loaded state outlive a recreated view. Its factory
     * comes from the feature component.
     */
    private val mStore: CalendarSyncStore by viewModels { ICalendarSyncComponent.get().viewModelFactory }

    /**
     * The screen type whose layout the container holds now. Null forces the next render to
     * inflate.
     */
    private var mShownScreen: ScreenType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view exists, so requestManager is set by the first render.
        ICalendarSyncComponent.get().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Only the back key's release is consumed and sent as Back, so the dialog does not close
        // itself and the store decides what back means.
        setOnKeyListener { _, keyCode, keyEvent ->
            (keyCode == android.view.KeyEvent.KEYCODE_BACK && keyEvent.action == android.view.KeyEvent.ACTION_UP).also {
                if (it) mStore.accept(CalendarSyncAction.Back)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog's window exists, so that the dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentRootBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { mStore.accept(CalendarSyncAction.Back) }
        // A new view has an empty container, so this tracker is reset. Without the reset, a
        // recreated view on the same screen type would never inflate.
        mShownScreen = null
        // Both collections run in the view's lifecycle scope and stop when the view is destroyed.
        mStore.state.onEach { render(binding, it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        // OpenUrl failures, such as no app able to open the link, are swallowed by runCatching.
        mStore.event.onEach { event ->
            when (event) {
                is CalendarSyncEvent.CopyLink -> {
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.calendar_sync_title), event.link))
                    Toast.makeText(requireContext(), R.string.calendar_sync_link_was_copied, Toast.LENGTH_SHORT).show()
                }
                is CalendarSyncEvent.OpenUrl -> runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url))) }
                CalendarSyncEvent.Close -> dismiss()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun render(binding: FragmentRootBinding, state: CalendarSyncState) {
        val container = binding.fragmentContainer
        val inflater = layoutInflater
        // The layout and its click listeners are rebuilt only on a change of screen type. Example:
        // on the Google screen, Loading and then Links keep the same view, and the code below only
        // refreshes it.
        if (mShownScreen != state.screenType) {
            container.removeAllViews()
            when (state.screenType) {
                ScreenType.CALENDAR_LIST -> FragmentCalendarListBinding.inflate(inflater, container, true).run {
                    calendars.layoutManager = LinearLayoutManager(requireContext())
                    // The adapter sends its actions straight to the store.
                    calendars.adapter = CalendarListAdapter(mStore::accept)
                }
                ScreenType.OTHER_CALENDAR -> FragmentOtherCalendarBinding.inflate(inflater, container, true).run {
                    copyLinkButton.onClick { mStore.accept(CalendarSyncAction.CopyLink) }
                    learnMoreText.onClick { mStore.accept(CalendarSyncAction.OpenMoreInfo) }
                    buttonLayout.onClick { mStore.accept(CalendarSyncAction.Retry) }
                }
                else -> FragmentCalendarTemplateBinding.inflate(inflater, container, true).run {
                    // This branch serves the Google, Outlook and Yandex screens. The text helpers
                    // pick that calendar's strings.
                    val calendar = state.screenType.calendar
                    instruction1.setText(instruction1Text(calendar))
                    instruction2.setText(instruction2Text(calendar))
                    openCalendarButton.setText(openCalendarText(calendar))
                    copyLinkButton.onClick { mStore.accept(CalendarSyncAction.CopyLink) }
                    openCalendarButton.onClick { mStore.accept(CalendarSyncAction.OpenCalendar) }
                    learnMoreText.onClick { mStore.accept(CalendarSyncAction.OpenMoreInfo) }
                    buttonLayout.onClick { mStore.accept(CalendarSyncAction.Retry) }
                }
            }
            mShownScreen = state.screenType
        }
        // The container's only child is the screen just inflated or kept. With no child there is
        // nothing to refresh.
        val screen = container.getChildAt(0) ?: return
        when (state.screenType) {
            // Views are looked up again on the existing child on each render. The cast holds
            // because the list layout is only inflated with a CalendarListAdapter.
            ScreenType.CALENDAR_LIST -> FragmentCalendarListBinding.bind(screen).run {
                (calendars.adapter as CalendarListAdapter).submitList(state.calendars)
                organizerInfo.visibleIfOrGone(state.isCalendarSyncForStudent)
            }
            ScreenType.OTHER_CALENDAR -> FragmentOtherCalendarBinding.bind(screen).run {
                renderLink(state, progressBar, errorLayout, layError, contentGroup)
                syncLinkField.text = state.syncLink
                learnMoreText.visibleIfOrGone(state.moreInfoLink != null)
            }
            else -> FragmentCalendarTemplateBinding.bind(screen).run {
                renderLink(state, progressBar, errorLayout, layError, contentGroup)
                syncLinkField.text = state.syncLink
                learnMoreText.visibleIfOrGone(state.moreInfoLink != null)
                // Hidden when there is no calendar link to open.
                openCalendarButton.visibleIfOrGone(state.calendarLink != null)
                // The placeholder stays until a tutorial link exists, for example after an error
                // or when the tutorial failed to load.
                gifPlaceholder.visibleIfOrGone(state.instructionLink == null)
                gifInstruction.visibleIfOrGone(state.instructionLink != null)
                // Each render that has a tutorial link starts a Glide GIF load into
                // gifInstruction.
                state.instructionLink?.let { requestManager.asGif().load(it).into(gifInstruction) }
            }
        }
    }

    /**
     * Shared by the other-calendar and template screens. Progress shows while loading and the
     * error layout shows when there is an error. Content shows only once loading is done, with no
     * error and a sync link present. Example: Error(SERVER_ERROR) hides progress and content and
     * shows the server text.
     */
    private fun renderLink(state: CalendarSyncState, progressBar: View, errorLayout: View, errorText: android.widget.TextView, content: View) {
        progressBar.visibleIfOrGone(state.isLoading)
        errorLayout.visibleIfOrGone(state.error != null)
        content.visibleIfOrGone(!state.isLoading && state.error == null && state.syncLink != null)
        // The text is set on every render. With no error it falls to the unknown-error string, but
        // the layout stays hidden.
        errorText.setText(
            when (state.error) {
                ErrorType.NO_INTERNET -> com.torleno.islearn.coreres.R.string.no_internet_connection
                ErrorType.SERVER_ERROR -> com.torleno.islearn.coreres.R.string.no_connection_to_server
                else -> com.torleno.islearn.coreres.R.string.unknown_error
            }
        )
    }

    /**
     * The three text helpers map Outlook and Yandex to their own strings. Google and any other
     * value, null included, get the Google strings.
     */
    private fun instruction1Text(calendar: Calendar?) = when (calendar) {
        Calendar.OUTLOOK -> R.string.calendar_sync_outlook_instruction_1
        Calendar.YANDEX -> R.string.calendar_sync_yandex_instruction_1
        else -> R.string.calendar_sync_google_instruction_1
    }

    private fun instruction2Text(calendar: Calendar?) = when (calendar) {
        Calendar.OUTLOOK -> R.string.calendar_sync_outlook_instruction_2
        Calendar.YANDEX -> R.string.calendar_sync_yandex_instruction_2
        else -> R.string.calendar_sync_google_instruction_2
    }

    private fun openCalendarText(calendar: Calendar?) = when (calendar) {
        Calendar.OUTLOOK -> R.string.calendar_sync_open_outlook_calendar
        Calendar.YANDEX -> R.string.calendar_sync_open_yandex_calendar
        else -> R.string.calendar_sync_open_google_calendar
    }
}
