/*
 * Shows a vertical list of suggested-training items passed in through fragment arguments and
 * routes link clicks from that list. newInstance stores the items as a parcelable list. On view
 * creation they are read back, margin-decoration skip positions are computed, and
 * SuggestedTrainingAdapter gets a callback. That callback opens YouTube videos in the in-app
 * player or other URLs through the host activity, then logs an analytics event. Scroll state
 * changes notify the host activity. SuggestedTrainingDeserializer maps a raw JSON object to a
 * SuggestedTrainingsTypes subtype according to which key it contains.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.trainings.TrainingsActivity
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.getYouTubeId
import com.welvibex.torvaTro.utils.isYouTubePlaylist
import com.welvibex.torvaTro.videoPlayer.YoutubeVideoPlayerActivity
import com.welvibex.torvaTro.widget.MarginItemDecoration
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentNewSuggestedTrainingsBinding
import java.lang.reflect.Type

class NewSuggestedTrainingsFragment :
    BaseFragment<FragmentNewSuggestedTrainingsBinding>(
        FragmentNewSuggestedTrainingsBinding::inflate
    ) {
    companion object {
        const val ARG_KEY_SDL_CONTENT = "argKeySdlContent"

        var isApiTriggered: Boolean = false

        fun newInstance(sdlContent: List<SuggestedTrainingsTypes>): NewSuggestedTrainingsFragment {
            val fragment = NewSuggestedTrainingsFragment()
            val args = Bundle()
            // Bundle stores parcelable lists only as ArrayList, so the given list is copied into
            // one.
            args.putParcelableArrayList(ARG_KEY_SDL_CONTENT, sdlContent.toCollection(ArrayList()))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once, on first access, from the arguments set by newInstance; null if the fragment was
     * created without them.
     */
    private val sdlData by lazy {
        arguments?.getParcelableArrayList<SuggestedTrainingsTypes>(ARG_KEY_SDL_CONTENT)
    }

    override fun getViewId() = R.layout.fragment_new_suggested_trainings

    override val screenName get() = AnalyticConstants.Page.UNDEFINED

    override val screenCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): Nothing? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filtering by the element type itself drops null entries, and a missing argument list
        // yields an empty list.
        val items = sdlData?.filterIsInstance<SuggestedTrainingsTypes>().orEmpty()
        // Item decoration offsets: the first item, and the items following each heading or two-column link list
        val decorationIndexes = mutableListOf<Int>(0).apply {
            // Headings are added before two-column lists, so the result is not sorted: for items
            // [Heading, Article, LinkListTwoCol, Heading] it becomes [0, 1, 4, 3]. A section at
            // the last index adds a position equal to items.size.
            addAll(
                items.withIndex()
                    .filter { it.value is SuggestedTrainingsTypes.HeadingSection }
                    .map { it.index + 1 }
            )
            addAll(
                items.withIndex()
                    .filter { it.value is SuggestedTrainingsTypes.LinkListTwoCol }.map { it.index + 1 }
            )
        }

        binding.recyclerTrainingsSuggested.addItemDecoration(
            MarginItemDecoration(56.px, skipAt = decorationIndexes.toTypedArray())
        )
        // The click callback needs the host to be a TrainingsActivity, since the cast throws
        // otherwise. Playlist URLs are tested first, so they open as a web page even though they
        // would also pass the YouTube host check below.
        binding.recyclerTrainingsSuggested.adapter = SuggestedTrainingAdapter(items) { externalData ->
            externalData.url?.let { url ->
                if (url.isYouTubePlaylist()) {
                    (requireActivity() as TrainingsActivity).goToPageWeb(url)
                } else if (url.contains("youtube.com", true) || url.contains(
                        "youtu.be",
                        true
                    )
                ) {
                    // A YouTube URL whose id cannot be extracted falls back to the web page.
                    url.getYouTubeId()?.let {
                        startActivity(YoutubeVideoPlayerActivity.newIntent(requireActivity(), it))
                    } ?: (requireActivity() as TrainingsActivity).goToPageWeb(url)
                } else {
                    (requireActivity() as TrainingsActivity).goToPageWeb(url)
                }
            }
            // The event is logged on every click, including when url is null and nothing opens.
            tractEvents(externalData)
        }
        binding.recyclerTrainingsSuggested.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // RecyclerView calls this on each scroll state transition, such as starting to drag,
            // settling or going idle, not on every scrolled offset.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (activity as TrainingsActivity).validateBeforePointsEarnForTraining()
            }
        })
    }

    private fun tractEvents(externalData: ExternalClickData) {
        // Null fields of ExternalClickData are sent as empty strings.
        Analytics55.logEvent(
            A55Event.SuggestedTrainingItemsClick(
                externalData.sectionName.orEmpty(),
                externalData.url.orEmpty(),
                externalData.itemPosition.orEmpty(),
                externalData.totalItemsSize.orEmpty()
            )
        )
    }

    /**
     * Checks keys in a fixed order and returns the first match, so an object holding keys of two
     * types becomes the earlier one; for example, BannerFullImageCarousel wins over
     * ContentArticle. Each branch parses with a new Gson instance that has no custom adapters
     * registered, so this deserializer is not applied again inside the parsed object.
     */
    class SuggestedTrainingDeserializer : JsonDeserializer<SuggestedTrainingsTypes> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SuggestedTrainingsTypes {
            // asJsonObject throws if the element is not a JSON object, such as an array or a
            // primitive.
            val jsonObject = json.asJsonObject
            return when {
                jsonObject.has("BannerFullImageCarousel") -> Gson().fromJson(
                    jsonObject,
                    SuggestedTrainingsTypes.Banner::class.java
                )

                // Any of the three article keys maps to the same Article type.
                jsonObject.has("ContentArticle") || jsonObject.has("ContentArticleLeftImage") || jsonObject.has(
                    "ContentArticleRightImage"
                ) -> Gson().fromJson(
                    jsonObject,
                    SuggestedTrainingsTypes.Article::class.java
                )

                jsonObject.has("HeadingSectionTitleH") -> Gson().fromJson(
                    jsonObject,
                    SuggestedTrainingsTypes.HeadingSection::class.java
                )

                jsonObject.has("ContentFlexibleBlocks") -> Gson().fromJson(
                    jsonObject,
                    SuggestedTrainingsTypes.FlexibleProductContainer::class.java
                )

                jsonObject.has("ContentProductBlocks") -> Gson().fromJson(
                    jsonObject,
                    SuggestedTrainingsTypes.ProductBlock::class.java
                )

                jsonObject.has("ContainerAccordion") -> Gson().fromJson(
                    jsonObject,
                    SuggestedTrainingsTypes.Accordion::class.java
                )

                jsonObject.has("LinkListThreeColumnIcon") -> Gson().fromJson(
                    jsonObject,
                    SuggestedTrainingsTypes.LinkListThreeCol::class.java
                )

                jsonObject.has("LinkListMenuTwoColumn") -> Gson().fromJson(
                    jsonObject,
                    SuggestedTrainingsTypes.LinkListTwoCol::class.java
                )

                else -> {
                    // Unrecognised objects are logged with their full JSON and become the Unknown
                    // object instead of throwing.
                    Log.e("SuggestedTrainingDeserializer", "Unknown type: $json")
                    SuggestedTrainingsTypes.Unknown
                }
            }
        }
    }
}
