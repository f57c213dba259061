/*
 * Shows an audio screen whose header title comes from a string resource and which pops the back
 * stack from either the header's back control or a second text view. A third text view toggles
 * playback through an optional helper, and that helper's player is stopped when the fragment is
 * destroyed.
 */
package com.se.module.seelectricianrewards.utils.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsAudioPlaybackFragmentBinding

class SEElectricianRewardsAudioPlaybackFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: SeelectricianrewardsAudioPlaybackFragmentBinding
    /**
     * Nullable: every use goes through ?., so taps and teardown do nothing while no helper is set.
     */
    private var playAudio: SEElectricianRewardsAudioPlaybackHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeelectricianrewardsAudioPlaybackFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.layoutHeader.tvScreenTitle.text = getString(R.string.seelectricianrewards_audio)

        binding.layoutHeader.tvBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.seelectricianrewardsTextview3.setOnClickListener {
            playAudio?.playAudio()
        }

        binding.seelectricianrewardsTextview5.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Runs when the fragment itself is destroyed, not when only its view is, releasing the player
     * and cancelling its timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        playAudio?.stopAudio()
    }
}
