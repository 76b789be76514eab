/*
 * Shows a simple alert with an optional title, an optional message and an OK button; newInstance
 * stores both texts in the fragment arguments and onCreateDialog reads them back when the dialog
 * is built.
 */
package com.ralrafen.widget

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.tracker.Tracker
import com.ralrafen.R

class IncapableDialog : DialogFragment() {
    companion object {
        private const val EXTRA_MESSAGE = "extra_message"
        private const val EXTRA_TITLE = "extra_title"

        /**
         * Arguments survive fragment re-creation, so the texts come back after a configuration
         * change.
         */
        fun newInstance(title: String?, message: String?): IncapableDialog {
            val dialog = IncapableDialog()
            val args = Bundle()
            args.putString(EXTRA_TITLE, title)
            args.putString(EXTRA_MESSAGE, message)
            dialog.setArguments(args)
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val title = arguments?.getString(EXTRA_TITLE) ?: ""
        val message = arguments?.getString(EXTRA_MESSAGE) ?: ""
        val activity: FragmentActivity? = getActivity()
        val builder = if (activity != null) AlertDialog.Builder(activity) else null
        // Null texts became "" above, so a missing title or message is simply not set.
        if (title.isNotEmpty()) builder?.setTitle(title)
        if (message.isNotEmpty()) builder?.setMessage(message)
        // The OK click is passed to Tracker before the dialog is dismissed.
        builder?.setPositiveButton(R.string.button_ok) { dialog, which ->
            Tracker.onClick(dialog, which)
            dialog?.dismiss()
        }
        return builder?.create()!!
    }
}
