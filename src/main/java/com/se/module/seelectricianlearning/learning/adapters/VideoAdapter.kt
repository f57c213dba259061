/*
 * Shows one topic's videos as cards in a RecyclerView and turns taps on a card into navigation,
 * favourite toggles or playback. onBindViewHolder first fills the row through
 * VideoAdapterViewHolder.bind, then attaches three listeners that read the bound VideoDetails and
 * the adapter's topicId. Whether navigationHostViewModel is null picks the navigation action for
 * opening a card. It also decides whether favourite taps reach addRemoveFavorite, which receives
 * this adapter along with the topic and row positions and the star view. Any exception during
 * binding is caught and logged with the row position.
 */
package com.se.module.seelectricianlearning.learning.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.analytics.Analytics
import com.se.module.seelectricianlearning.learning.models.VideoDetails
import com.se.module.seelectricianlearning.learning.models.VideoTopicModel
import com.se.module.seelectricianlearning.learning.view.LearningFragmentDirections
import com.se.module.seelectricianlearning.learning.view.SearchFragmentDirections
import com.se.module.seelectricianlearning.learning.view.VideoDialogFragmentDirections
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel
import com.se.module.seelectricianlearning.utils.SEUtils

/**
 * topicId may be empty, in which case each video's _id carries the topic id as well; topicPosition
 * is the index of the enclosing topic row and is passed unchanged to every favourite update.
 */
class VideoAdapter(
    private var videosList: ArrayList<VideoDetails>,
    private var topicId : String,
    private var topicPosition: Int,
    private var navigationHostViewModel: NavigationHostViewModel?
) : RecyclerView.Adapter<VideoAdapter.VideoAdapterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoAdapterViewHolder {
        return VideoAdapterViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return videosList.size
    }

    /**
     * Because bind runs first inside the same try, a failure there, such as a non-numeric points
     * value, skips attaching all three listeners for this position.
     */
    override fun onBindViewHolder(holder: VideoAdapterViewHolder, position: Int) {
        try{
            val item = videosList.get(position)
            holder.bind(item)

            // A non-null view model uses the learning screen's action and a null one the search
            // screen's; both open the video dialog with the item paired with this adapter's
            // topicId.
            holder.cardView.setOnClickListener {
                if(navigationHostViewModel != null){
                    it.findNavController()
                        .navigate(
                            LearningFragmentDirections.seelectricianlearningVideoDialogAction(
                                VideoTopicModel(item, topicId)
                            )
                        )
                }else {
                    //SearchFragment
                    it.findNavController()
                        .navigate(
                            SearchFragmentDirections.seelectricianlearningVideoDialogAction(
                                VideoTopicModel(item, topicId)
                            )
                        )
                }
            }

            holder.favoriteCl.setOnClickListener {
                val topicId: String
                val videoId: String
                // Without a topic, the item id holds "<topicId> <videoId>"
                if(this.topicId.isEmpty()){
                    // Split on a single space: "abc def" gives topicId "abc" and videoId "def"; an
                    // id with no space yields the whole id for both.
                    topicId = item._id.split(" ").first()
                    videoId = item._id.split(" ").last()
                }else {
                    topicId = this.topicId
                    videoId = item._id
                }
                // An empty favouriteBy list is treated as not favourited, so the tap adds it, and
                // any entry makes it remove it; with a null view model neither call runs and the
                // tap has no effect.
                if(item.favouriteBy.isEmpty()) {
                    navigationHostViewModel?.addRemoveFavorite(topicId, videoId,"add_favourite", topicPosition, position, holder.favoriteIv, this)
                }else navigationHostViewModel?.addRemoveFavorite(topicId, videoId,"remove_favourite", topicPosition, position, holder.favoriteIv, this)
            }

            holder.mediaPlayIv.setOnClickListener {
                val action = VideoDialogFragmentDirections.seelectricianlearningYoutubePlayerAction(
                    VideoTopicModel(item, topicId))

                // The view event is logged before navigation, with the video id extracted from the
                // link by SEUtils.getVideoId and the full link sent alongside it.
                Analytics.logEvent(Analytics.Event.VideoView,
                    "source" to "Catalog",
                    "se_module_name" to "trainingiz",
                    "video_title" to item.title,
                    "video_id" to SEUtils.getVideoId(item.link),
                    "video_url" to item.link,
                )
                it.findNavController().navigate(action)
            }
        } catch (e: Exception) {
            Log.d("Exception","VideoAdapter position: $position")
            Log.d("Exception","${e.printStackTrace()}")
        }
    }

    /**
     * Views are looked up once per inflation; the four public ones are the click targets and the
     * star that the adapter wires up, while the rest are filled only by bind.
     */
    class VideoAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.parentCardView)
        private val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail_iv)
        private val earnPointsTv: TextView = itemView.findViewById(R.id.earn_points_tv)
        private val earnedPointsTv: TextView = itemView.findViewById(R.id.earned_points_tv)
        private val titleTv: TextView = itemView.findViewById(R.id.title_tv)
        private val descriptionTv: TextView = itemView.findViewById(R.id.description_tv)
        private val videoDurationTv: TextView = itemView.findViewById(R.id.video_duration_tv)
        private val videoDurationIv: ImageView = itemView.findViewById(R.id.video_duration_iv)
        private val earnPointIv: ImageView = itemView.findViewById(R.id.earn_points_iv)
        val favoriteIv: ImageView = itemView.findViewById(R.id.favorite_iv)
        private val notAvailableTv: TextView = itemView.findViewById(R.id.na_tv)
        private val pointCl: ConstraintLayout = itemView.findViewById(R.id.points_cl)
        val favoriteCl: ConstraintLayout = itemView.findViewById(R.id.favorite_cl)
        val mediaPlayIv: ImageView = itemView.findViewById(R.id.media_play_iv)
        private val rewardDisableCl : ConstraintLayout = itemView.findViewById(R.id.reward_disable_cl)

        companion object{
            // attachToRoot is false so RecyclerView attaches the inflated row itself.
            fun create(parent: ViewGroup): VideoAdapterViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.seelectricianlearning_video_row_item, parent, false)
                return VideoAdapterViewHolder(view)
            }
        }

        fun bind(videoDetails: VideoDetails){
            @SuppressLint("SetTextI18n")
            val imgUrl = "${SEElectricianLearningModule.BASE_URL}/images/videos/${videoDetails.thumbnail}"
            // The thumbnail URL joins BASE_URL, the fixed images/videos path and the item's
            // thumbnail name; Glide loads it asynchronously into the recycled ImageView.
            Glide.with(itemView.context).load(imgUrl).into(thumbnail)
            earnPointsTv.text = videoDetails.points
            earnedPointsTv.text = videoDetails.points
            titleTv.text = videoDetails.title
            // The literal "N/A" in the data is replaced by a localized string, both here and for
            // the duration below.
            descriptionTv.text = if(videoDetails.videoDescription == "N/A") itemView.context.getString(R.string.seelectricianlearning_description_not_available) else videoDetails.videoDescription
            videoDurationTv.text = if(videoDetails.videoLength == "N/A") itemView.context.getString(R.string.seelectricianlearning_duration_not_available) else videoDetails.videoLength

            // An empty favouriteBy shows the remove_favorite drawable and a non-empty one the
            // plain star, the same emptiness test the adapter's favourite listener uses to choose
            // add or remove.
            if(videoDetails.favouriteBy.isEmpty())
                favoriteIv.setImageResource(R.drawable.seelectricianlearning_remove_favorite)
            else
                favoriteIv.setImageResource(R.drawable.seelectricianlearning_star_plain)

            // Three display states: rewardScheme "enabled" shows the points block; otherwise a
            // points value that parses to a non-zero integer, e.g. "20", shows the reward-disabled
            // block; otherwise, e.g. "0", only the not-available text. Every branch sets all three
            // blocks' visibility and the three icons, so a recycled row's layout and icons follow
            // the current item.
            if(videoDetails.rewardScheme == "enabled"){
                pointCl.visibility = View.VISIBLE
                notAvailableTv.visibility = View.GONE
                rewardDisableCl.visibility = View.GONE
                earnPointIv.setImageResource(R.drawable.seelectricianlearning_gift)
                videoDurationIv.setImageResource(R.drawable.seelectricianlearning_time_chronometer)
                mediaPlayIv.setImageResource(R.drawable.seelectricianlearning_media_player_playrun)
            }else if(videoDetails.points.toInt() != 0){
                pointCl.visibility = View.GONE
                rewardDisableCl.visibility = View.VISIBLE
                notAvailableTv.visibility = View.GONE
                earnedPointsTv.setTextColor(itemView.context.resources.getColor(com.se.module.seui.R.color.seui_black, null))
                earnPointIv.setImageResource(R.drawable.seelectricianlearning_notification_ok_stroke)
                videoDurationIv.setImageResource(R.drawable.seelectricianlearning_time_chrono_meter)
                mediaPlayIv.setImageResource(R.drawable.seelectricianlearning_media_player_playrun_black)
            }else{
                pointCl.visibility = View.GONE
                rewardDisableCl.visibility = View.GONE
                notAvailableTv.visibility = View.VISIBLE
                earnPointIv.setImageResource(R.drawable.seelectricianlearning_notification_ok_stroke)
                videoDurationIv.setImageResource(R.drawable.seelectricianlearning_time_chrono_meter)
                mediaPlayIv.setImageResource(R.drawable.seelectricianlearning_media_player_playrun_black)
            }
        }
    }

}
