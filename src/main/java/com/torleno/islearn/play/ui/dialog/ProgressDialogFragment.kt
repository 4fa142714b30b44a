/*
 * Shows a progress dialog that the user cannot cancel. Its title, message, style and back-press
 * behaviour are stored in the fragment arguments, so they survive when the fragment is recreated.
 * newInstance packs a StoredFileIdx as its id and its FileType ordinal, and onCreate unpacks them
 * into fields. onCreateDialog then builds the inner dialog from those fields. The host activity
 * must implement ProgressDialogListener, which onAttach enforces. On back press, the dialog calls
 * both hide methods on that listener and may finish the activity.
 */
package com.torleno.islearn.play.ui.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.play.domain.StoredFileIdx
import timber.log.Timber

class ProgressDialogFragment : DialogFragment() {

    private var mFinishOnBack: Boolean = false
    private var mIdx: StoredFileIdx? = null

    private var mTitle: String? = null
    private var mMessage: String? = null
    private var mProgressStyle: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, title and message become empty strings, so the let blocks in
        // onCreateDialog run for any input.
        mTitle = arguments?.getString(ARG_TITLE) ?: ""
        mMessage = arguments?.getString(ARG_MESSAGE) ?: ""
        // This is true only when the arguments Bundle itself is absent; a Bundle without the key
        // gives false from getBoolean.
        mFinishOnBack = arguments?.getBoolean(ARG_FINISH_ON_BACK) ?: true

        val id: Long = arguments?.getLong(ARG_ID, -1L) ?: -1L
        val typeIdx: Int = arguments?.getInt(ARG_TYPE, -1) ?: -1

        // The -1 default and any ordinal outside the enum range map to UNDEFINED instead of
        // throwing an index error.
        val fileType = if (typeIdx < 0 || typeIdx >= FileType.values().size) FileType.UNDEFINED
        else FileType.values()[typeIdx]

        mIdx = StoredFileIdx(id, fileType)

        mProgressStyle = arguments?.getInt(ARG_STYLE, 0) ?: 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host without the listener fails here at attach time, rather than having its back
        // presses silently ignored later.
        if (context !is ProgressDialogListener) {
            throw ClassCastException(context.toString() + " must implement ProgressDialogListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val progressDialog: ProgressDialog = FinishableProgressDialog(activity!!, mFinishOnBack)

        mTitle?.let {
            progressDialog.setTitle(it)
        }
        mMessage?.let {
            progressDialog.setMessage(it)
        }

        progressDialog.setProgressStyle(mProgressStyle)
        // Spinner style shows no numeric progress, so it is marked indeterminate; any other style
        // stays determinate.
        progressDialog.isIndeterminate = mProgressStyle == ProgressDialog.STYLE_SPINNER
        // Back and outside touches cannot cancel the dialog; the overridden onBackPressed below
        // decides what back does instead.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)

        progressDialog.secondaryProgress = 1

        return progressDialog
    }

    /**
     * onBackPressed never calls super, so back does not dismiss the dialog directly; only the
     * host's hide methods remove it.
     */
    private inner class FinishableProgressDialog(context: Context, private val mFinishOnBack: Boolean) :
        ProgressDialog(context) {

        override fun onBackPressed() {
            Timber.d("cancel pressed $mIdx")

            // This is the enclosing fragment's activity, which can be null once the fragment is
            // detached, hence the safe call below.
            val activity = activity

            if (activity is ProgressDialogListener) {
                activity.hideWaitPleaseDialog()
                activity.hideProgressDialog()
            }

            if (mFinishOnBack) {
                activity?.finish()
            }
        }
    }

    interface ProgressDialogListener {
        fun hideWaitPleaseDialog()
        fun hideProgressDialog()
    }

    companion object {

        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_FINISH_ON_BACK = "finishOnBack"
        private const val ARG_ID = "id"
        private const val ARG_TYPE = "type"
        private const val ARG_STYLE = "style"

        internal fun newInstance(
            title: String, message: String, finishOnBack: Boolean,
            idx: StoredFileIdx, progressStyle: Int
        ): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_MESSAGE, message)
            args.putBoolean(ARG_FINISH_ON_BACK, finishOnBack)
            args.putLong(ARG_ID, idx.fileId)
            // The type is stored as an ordinal; onCreate maps it back through FileType.values().
            args.putInt(ARG_TYPE, idx.type.ordinal)
            args.putInt(ARG_STYLE, progressStyle)

            fragment.arguments = args

            return fragment
        }
    }
}
