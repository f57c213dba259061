package com.welvibex.torvaTro.welcomeScreen

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.qrcode.tocase.databinding.ActivityQaBinding
import com.se.module.senotificationcenter.debug.DebugDialogFragment
import kotlin.system.exitProcess

class QAActivity : BaseActivity() {
    private lateinit var binding: ActivityQaBinding
    private val adapter = QAEnvAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.info.text = "GitInfo: Git: HEAD (959a3a842) by  2026.03.27 at 07:55:22 UTC"

        binding.btnNotificationDebug.setOnClickListener {
            DebugDialogFragment().show(supportFragmentManager, "Debug")
        }



        adapter.refresh(Environments.configurations, PreferenceHelpers.getSelectedEnv(this))
        adapter.listener = this::onEnvClick
        binding.envList.layoutManager = LinearLayoutManager(this)
        binding.envList.setHasFixedSize(true)
        binding.envList.adapter = adapter

        binding.root.applyEdgeToEdgeInsetsCompat(applyLeft = true, applyRight = true)
    }

    override fun keyBucket(): String? {
        return null
    }

    // Wipes the app's data directory, stores the chosen environment and closes the app
    private fun onEnvClick(bundle: Bundle?, pos: Int) {
        // Must run before setSelectedEnv: the data directory also holds the preference files, so
        // saving the choice first would delete it again.
        applicationContext.filesDir?.parentFile?.deleteRecursively()
        PreferenceHelpers.setSelectedEnv(this, pos)
        Toast.makeText(this, "The application will be closed in 2 seconds", Toast.LENGTH_LONG)
            .show()
        // The delay lets the toast appear before the process ends. The 2000 ms matches the toast
        // text.
        binding.envList.postDelayed({
            finishAffinity()
            // finishAffinity alone leaves the process alive. Exiting makes the next launch start
            // fresh under the newly selected environment.
            exitProcess(0)
        }, 2000)
    }
}
