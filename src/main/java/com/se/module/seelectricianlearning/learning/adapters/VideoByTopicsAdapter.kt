/*
 * Lists video topics, each row showing the topic name, its video count and a horizontal strip of
 * that topic's videos. Every bind builds a fresh VideoAdapter over a copy of the topic's videos.
 * It hands that adapter the topic's _id, the row position as topicPosition and the same nullable
 * NavigationHostViewModel this adapter received. This lets favourite updates identify both the
 * topic row and the video within it.
 */
package com.se.module.seelectricianlearning.learning.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.learning.models.VideoDetails
import com.se.module.seelectricianlearning.learning.models.VideoDetailsModel
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel

class VideoByTopicsAdapter(
    private var videosByTopicList: ArrayList<VideoDetailsModel>,
    private var navigationHostViewModel: NavigationHostViewModel?
) : RecyclerView.Adapter<VideoByTopicsAdapter.VideoByTopicsViewHolder>() {

    /**
     * Replaces the list reference without copying it and redraws every row rather than working out
     * which topics changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateVideoByTopicsList(list : ArrayList<VideoDetailsModel>){
        this.videosByTopicList = list
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoByTopicsViewHolder {
        return VideoByTopicsViewHolder.create(parent, navigationHostViewModel)
    }

    override fun onBindViewHolder(holder: VideoByTopicsViewHolder, position: Int) {
        try{
            // An out-of-range position returns early and leaves whatever the recycled holder
            // showed before.
            if (position < 0 || position >= videosByTopicList.size) {
                Log.d("Exception", "Invalid position: $position")
                return
            }
            holder.bind(videosByTopicList[position], position)
        } catch (e: Exception) {
            Log.d("Exception","VideoByTopicsAdapter position: $position")
            Log.d("Exception","${e.printStackTrace()}")  }
    }

    override fun getItemCount(): Int {
        return videosByTopicList.size
    }

    /**
     * The view model is kept only to pass into each inner VideoAdapter; a null value there selects
     * the search navigation and disables favourite taps.
     */
    class VideoByTopicsViewHolder(itemView: View, private val navigationHostViewModel: NavigationHostViewModel?) : RecyclerView.ViewHolder(itemView) {

        private val topicNameTv : TextView = itemView.findViewById(R.id.topic_name_tv)
        private val videoCountTv : TextView = itemView.findViewById(R.id.video_count_tv)
        private val videoTv : TextView = itemView.findViewById(R.id.video_tv)
        private val videoRecyclerView : RecyclerView = itemView.findViewById(R.id.videos_recycler_view)

        companion object{
            fun create(parent: ViewGroup, navigationHostViewModel: NavigationHostViewModel?): VideoByTopicsViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.seelectricianlearning_videos_list_by_topic_row_item, parent, false)
                return VideoByTopicsViewHolder(view, navigationHostViewModel)
            }
        }

        fun bind(videoDetailsModel: VideoDetailsModel, topicPosition: Int ){
            try{
                val videoCount = videoDetailsModel.videos.size
                topicNameTv.text = videoDetailsModel.topic
                // Only counts above one use the plural label; 0 and 1 both show the singular
                // string.
                if(1 < videoCount) videoTv.text = itemView.context.getString(R.string.seelectricianlearning_videos) else videoTv.text = itemView.context.getString(R.string.seelectricianlearning_video)
                videoCountTv.text = videoCount.toString()
                // Copying into a new list gives the inner adapter its own list, separate from the
                // model's videos collection.
                val videoList = ArrayList<VideoDetails>()
                videoList.addAll(videoDetailsModel.videos)
                // A new adapter and layout manager on every bind mean the inner strip starts again
                // from its first item whenever the row is rebound.
                videoRecyclerView.adapter = VideoAdapter(videoList, videoDetailsModel._id, topicPosition, navigationHostViewModel)
                videoRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            }catch (e: Exception){
                // A failure is logged and leaves any labels already set above in place.
                Log.e("Exception","${e.printStackTrace()}")
            }

        }
    }

}
