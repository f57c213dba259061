/*
 * Congratulates the user by name in a dialog and offers a button that opens the instant update
 * screen. The username and type are read from the arguments in `onCreate`, before any view work.
 * When the type is "auto", the dialog cannot be dismissed by the user: the close button is hidden,
 * outside touches are ignored, back is passed to the host activity, and tapping update leaves the
 * dialog open. Instances come from `newInstance`, which fills the arguments.
 */
package com.welvibex.torvaTro.prm

import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.utils.setLeftDrawable
import com.welvibex.qrcode.tocase.R

class PrmInstantUpdateDialog : DialogFragment() {

    lateinit var userName: String
    lateinit var prmType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys or null values fall back to the empty string, so a null `prmType` passed to
        // `newInstance` reads as "" and behaves as the non-auto case.
        arguments?.let {
            userName = it.getString(ARG_USERNAME, EMPTY_STRING)
            prmType = it.getString(ARG_PRM_TYPE, EMPTY_STRING)
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewIU = inflater?.inflate(R.layout.fragment_dialog_prm_instant_update, container, false)
            ?.also { Sydalio.localizeView(it) }
        Sydalio.localizeView(viewIU)
        return viewIU
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An anonymous `Dialog` subclass intercepts back. In auto mode the dialog is not cancelled
        // and the host activity's back handling runs instead.
        val dialog = object : Dialog(activity) {
            override fun onBackPressed() {
                if (prmType == "auto") {
                    activity.onBackPressed()
                } else {
                    super.onBackPressed()
                }
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map supplies the value for the "userName" placeholder in the congratulations string
        // resource.
        val hash = HashMap<String, String>().apply { this["userName"] = userName }
        Sydalio.setText(this.view!!.findViewById<TextView>(R.id.congratUsername), Sydalio.getString(
            R.string.congratulations_user, "", hash))

        val textView = this.view!!.findViewById<TextView>(R.id.prm_crown)
        textView.setLeftDrawable(R.drawable.ic_prm_crown)

        if (prmType == "auto") {
            dialog.setCanceledOnTouchOutside(false)
            this.view!!.findViewById<ImageView>(R.id.btnClose).visibility = View.GONE
        }

        // Opens the update screen. Outside auto mode the dialog also closes, while in auto mode it
        // stays shown.
        this.view!!.findViewById<AppCompatButton>(R.id.btnInstantUpdate).setOnClickListener {
            PrmInstantUpdateActivity.start(activity)
            if (prmType != "auto") {
                dismiss()
            }
        }

        // In auto mode this button is hidden, so this listener can only be reached in the other
        // case.
        this.view!!.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val EMPTY_STRING = ""
        val ARG_USERNAME = "ARG_USERNAME"
        val ARG_PRM_TYPE = "ARG_PRM_TYPE"

        fun newInstance(userName: String, prmType: String?) =
            PrmInstantUpdateDialog().apply {
                arguments = Bundle().apply {
                    this.putString(ARG_USERNAME, userName)
                    this.putString(ARG_PRM_TYPE, prmType)
                }
            }
    }
}
