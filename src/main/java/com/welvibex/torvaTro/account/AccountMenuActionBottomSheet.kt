/*
 * Shows a bottom sheet with edit and delete actions for one Account and reports the chosen action
 * to its parent fragment. newInstance packs the account and both label resource ids into the
 * arguments. onViewCreated reads them back to fill and wire the two views, and click forwards the
 * action before dismissing. The sheet must be hosted by a fragment that implements
 * MenuActionListener.
 */
package com.welvibex.torvaTro.account

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.utils.setStartDrawable
import com.welvibex.torvaTro.utils.viewBinding
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAccoutMenyActionBinding

class AccountMenuActionBottomSheet : BottomSheetDialogFragment() {

    private val bottomSheetBinding by viewBinding { FragmentAccoutMenyActionBinding.bind(it) }

    interface MenuActionListener {
        fun actionEditSite(account: Account)
        fun actionDeleteSite(account: Account)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException at creation when the parent fragment is not a listener,
        // instead of failing later on a click.
        require(parentFragment is MenuActionListener) { "Parent fragment should implement UploadActionListener" }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_accout_meny_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Android 13 and later use the typed getParcelable overload, and older versions use the
        // deprecated one with a safe cast. Absent arguments or a non-Account value fall back to a
        // default Account().
        val account: Account = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_ACCOUNT, Account::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_ACCOUNT) as? Account
            }
        } ?: Account()
        // When arguments is null, both labels keep the text set by the layout.
        arguments?.getInt(ARG_RES_ID_EDIT)?.let { bottomSheetBinding.viewEditSite.setText(it) }
        arguments?.getInt(ARG_RES_ID_DELETE)?.let { bottomSheetBinding.viewDeleteSite.setText(it) }
        bottomSheetBinding.viewEditSite.setStartDrawable(R.drawable.icon_system_edit)
        bottomSheetBinding.viewDeleteSite.setStartDrawable(R.drawable.icon_system_delete)

        bottomSheetBinding.viewEditSite.setOnClickListener {
            click { actionListener -> actionListener.actionEditSite(account) }
        }
        bottomSheetBinding.viewDeleteSite.setOnClickListener {
            click { actionListener -> actionListener.actionDeleteSite(account) }
        }
    }

    /**
     * The parent is looked up again at click time, so a missing listener only skips the action.
     * The sheet is dismissed in either case.
     */
    fun click(action: (MenuActionListener) -> Unit) {
        (parentFragment as? MenuActionListener)?.let(action)
        dismiss()
    }

    companion object {
        private const val ARG_ACCOUNT = "ARG_ACCOUNT"
        private const val ARG_RES_ID_EDIT = "ARG_RES_ID_EDIT"
        private const val ARG_RES_ID_DELETE = "ARG_RES_ID_DELETE"

        /**
         * The values are stored in the fragment arguments, so the framework restores them when the
         * fragment is recreated.
         */
        fun newInstance(
            account: Account,
            @StringRes editResId: Int,
            @StringRes deleteResId: Int
        ): AccountMenuActionBottomSheet {
            return AccountMenuActionBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ACCOUNT, account)
                    putInt(ARG_RES_ID_EDIT, editResId)
                    putInt(ARG_RES_ID_DELETE, deleteResId)
                }
            }
        }
    }
}
