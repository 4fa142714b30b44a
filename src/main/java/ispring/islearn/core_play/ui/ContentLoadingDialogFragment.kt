/*
 * Shows a non-cancelable dialog with a title while content loads. newInstance packs the title and
 * back behaviour into arguments, onCreate unpacks them, and onAttach requires the host to
 * implement ContentLoadingListener. On back press the dialog asks the host to hide it and, if
 * finishOnBack was set, also navigates the activity back.
 */
package ispring.islearn.core_play.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.torleno.islearn.core_navigation.ui.back
import com.torleno.islearn.coreui.databinding.LayContentLoadingDialogBinding
import com.torleno.islearn.coreui.extensions.addSecureFlagIfNeeded
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener

class ContentLoadingDialogFragment : DialogFragment() {

    private var mTitle: String = ""
    private var mFinishOnBack: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mTitle = arguments?.getString(ARG_TITLE) ?: ""
        // With no arguments at all this defaults to true; with arguments lacking the key,
        // getBoolean yields false.
        mFinishOnBack = arguments?.getBoolean(ARG_FINISH_ON_BACK) ?: true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host has no way to be told to hide the dialog.
        if (context !is ContentLoadingListener) {
            throw ClassCastException("$context must implement ContentLoadingListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = LayContentLoadingDialogBinding.inflate(layoutInflater, null, false)
        binding.title.text = mTitle

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.getRoot())
            .setCancelable(false)
            .create()

        val activity = activity
        if (activity != null) {
            val window = dialog.window
            window?.addSecureFlagIfNeeded(activity)
        }

        // Outside touches and default cancelling are both off; the handler registered below
        // decides what back does.
        dialog.setCanceledOnTouchOutside(false)

        setOnBackPressedListener {
            // Read at press time, since the host may have changed or detached after the dialog was
            // built.
            val currentActivity = this.activity
            if (currentActivity is ContentLoadingListener) {
                currentActivity.hideLoadingDialog()
            }
            if (mFinishOnBack) {
                this.activity?.back()
            }
        }
        return dialog
    }

    interface ContentLoadingListener {
        fun hideLoadingDialog()
    }

    companion object {

        private const val ARG_TITLE: String = "title"
        private const val ARG_FINISH_ON_BACK = "finishOnBack"

        /**
         * ViewActivity shows the dialog through this; values kept in arguments survive fragment
         * recreation, unlike constructor parameters.
         */
        internal fun newInstance(
            title: String,
            finishOnBack: Boolean
        ): ContentLoadingDialogFragment {
            val fragment = ContentLoadingDialogFragment()

            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putBoolean(ARG_FINISH_ON_BACK, finishOnBack)
            fragment.arguments = args

            return fragment
        }
    }
}
