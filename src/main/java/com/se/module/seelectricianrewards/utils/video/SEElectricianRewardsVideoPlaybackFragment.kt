/*
 * Shows a screen with a titled header and a VideoView that has standard playback controls, and
 * starts playback as soon as the view exists. onCreateView inflates the layout binding, and
 * onViewCreated then reads that binding to wire the header and the player.
 */
package com.se.module.seelectricianrewards.utils.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsVideoPlaybackFragmentBinding

class SEElectricianRewardsVideoPlaybackFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SeelectricianrewardsVideoPlaybackFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            SeelectricianrewardsVideoPlaybackFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutHeader.tvScreenTitle.text =
            getString(R.string.seelectricianrewards_video)
        binding.layoutHeader.tvBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Anchoring places the controller's play, pause and seek bar over the video view.
        val mediaController = MediaController(requireContext())
        mediaController.setAnchorView(binding.seelectricianrewardsVideoView)
        binding.seelectricianrewardsVideoView.setMediaController(mediaController)
        binding.seelectricianrewardsVideoView.start()
    }
}
