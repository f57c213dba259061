/*
 * Dialog that lists debug details from each registered service of the running module.
 * onCreateDialog inflates the layout, attaches an empty DebugAdapter to a two-column grid, starts
 * loadData and wraps the view in an AlertDialog. loadData then fills the adapter asynchronously.
 * Entries are added in pairs, so each grid row reads as a key beside its value.
 */
package com.se.module.senotificationcenter.debug

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.se.module.senotificationcenter.R
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.SENotificationCenterModule
import com.se.module.senotificationcenter.databinding.SenotificationcenterDialogDebugBinding

import kotlinx.coroutines.launch

internal class DebugDialogFragment : DialogFragment() {

    private var _binding: SenotificationcenterDialogDebugBinding? = null
    private val binding get() = _binding!!
    private lateinit var debugAdapter: DebugAdapter

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Keeps the binding made in onCreateDialog, which the dialog fragment calls first, and
        // inflates only when none exists.
        if (_binding == null) _binding = SenotificationcenterDialogDebugBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val debugValues: Array<String?> = arrayOf()

        _binding = SenotificationcenterDialogDebugBinding.inflate(requireActivity().layoutInflater)

        debugAdapter = DebugAdapter(debugValues)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = debugAdapter
        }

        loadData()

        return AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.senotificationcenter_debug)
            setView(binding.root)
            setPositiveButton(R.string.senotificationcenter_ok) { _, _ -> }
        }.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws until a new binding is inflated.
        _binding = null
    }

    private fun loadData() {
        // Runs on the fragment's lifecycle scope, so the work is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            val mData = mutableListOf<String>()

            SENotificationCenterModule.instance?.services?.forEach {
                val serviceDetails = it.getServiceDetails()

                serviceDetails.forEach { result ->
                    mData.add(result.key)
                    mData.add(result.value)
                }
                // Two separators fill both grid columns, so the next service starts on a fresh
                // row.
                mData.add("-----------")
                mData.add("-----------")
            }
            // Build.ID holds the platform's build identifier string.
            mData.add("Device ID")
            mData.add(Build.ID)

            SENotificationCenterLog.logDebug(mData.toString())

            debugAdapter.updateData(mData.toTypedArray())
        }
    }
}
