/*
 * Holds stateless helpers for the learning module: styled snackbars, a custom yes/no dialog,
 * country and language code mappings, locale switching, preference reads and writes, and video
 * list processing. Video helpers work on VideoDetailsModel topics that each hold a list of
 * VideoDetails. getHighestViewedCountVideos flattens those lists and sorts them by view count,
 * then uses getRecentListSize and getFinalRecentList to keep at most six videos and order tied
 * counts by title. The preference helpers need SEElectricianLearningModule to already hold an app
 * context.
 */
package com.se.module.seelectricianlearning.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.learning.models.UpdateFavoriteModel
import com.se.module.seelectricianlearning.learning.models.VideoDetails
import com.se.module.seelectricianlearning.learning.models.VideoDetailsModel
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.seui.R
import java.util.Locale
import java.util.regex.Pattern

object SEUtils {

    /**
     * Shows a short snackbar inset 100 px on the left, right and bottom, with an anthracite grey
     * background and white action text.
     */
    fun showSnackBar(view: View, message: String, context :Context) {

       val snackbar= Snackbar.make(view, message,Snackbar.LENGTH_SHORT)

        val layoutParams: ViewGroup.MarginLayoutParams? =
            snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams?.setMargins(100, 0, 100, 100)

        snackbar.view.setLayoutParams(layoutParams)

        snackbar.setActionTextColor(Color.WHITE)

        snackbar.setBackgroundTint(
            context.resources.getColor(
                R.color.seui_anthracite_grey,
                null
            )
        )

        snackbar.show()
    }

    /**
     * Same as showSnackBar, but with no bottom margin, so the bar sits flush with the bottom of
     * the given view.
     */
    fun showSnackBarDialog(view: View, message: String, context :Context) {

        val snackbar= Snackbar.make(view, message, Snackbar.LENGTH_SHORT)

        val layoutParams: ViewGroup.MarginLayoutParams? =
            snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams?.setMargins(100, 0, 100, 0)

        snackbar.view.setLayoutParams(layoutParams)

        snackbar.setActionTextColor(Color.WHITE)


        snackbar.setBackgroundTint(
            context.resources.getColor(
                R.color.seui_anthracite_grey,
                null
            )
        )

        snackbar.show()
    }

    /**
     * Maps a two-letter country code to its three-letter form for twelve countries, for example
     * "IN" to "IND"; null or any other code yields "MY".
     */
    fun getCountryIsoCode(country: String?): String {
        if (country != null) {
            return when (country) {
                "DZ" -> "DZA"
                "ID" -> "IDN"
                "IN" -> "IND"
                "MY" -> "MYS"
                "NG" -> "NGA"
                "MA" -> "MAR"
                "PH" -> "PHL"
                "TH" -> "THA"
                "SA" -> "SAU"
                "CL" -> "CHL"
                "VN" -> "VNM"
                "EG" -> "EGY"
                else -> "MY"
            }
        }
        return "MY"
    }

    /**
     * Builds a language-country tag by joining the two values with a hyphen, for example ("MY",
     * "en") gives "en-MY".
     */
    fun getLocale(country: String?, language: String?): String {
        return language + "-" + country
    }

    /**
     * Reads a string from the module's preference file, returning "" when the stored value is
     * absent or null.
     */
    fun getPersistentData(key: String): String {
        val prefFileName = "SEELECTRICIANLEARNING_PREF_FILE"
        // The double-bang assertion throws if the module instance or its appContext is null, so
        // the module must be initialised before any preference call.
        val ctx = SEElectricianLearningModule.getInstance()?.appContext!!
        val seCustomerTypeName = SEPersistentData.getString(ctx,prefFileName,key,"")
        return seCustomerTypeName ?: ""
    }

    /**
     * Writes to the same preference file that getPersistentData reads.
     */
    fun putPersistentData(key: String, value: String) {
        val prefFileName = "SEELECTRICIANLEARNING_PREF_FILE"
        val ctx = SEElectricianLearningModule.getInstance()?.appContext!!
        SEPersistentData.putString(ctx,prefFileName,key,value,"SEELECTRICIANLEARNING_LOCKER",true)
    }

    /**
     * Callback for alertDialog: receives true when the positive button is pressed and false for
     * the negative one.
     */
    interface Handler {
        fun onClick(yes:Boolean)
    }

    /**
     * Sums the video counts of all topics and skips topics whose videos list is null; an empty
     * input gives 0.
     */
    fun getTotalVideosCount(allVideoList: List<VideoDetailsModel>) : Int {
        var totalCount = 0
        for(ele in allVideoList) {
            if(ele.videos != null) {
                totalCount += ele.videos.size
            }
        }
        return totalCount
    }

    /**
     * Returns the video at videoPosition inside the topic at topicPosition, or null if either
     * position is out of range or that topic has no videos.
     */
    fun getSelectedVideo(updateFavoriteModel: UpdateFavoriteModel, list: ArrayList<VideoDetailsModel>) : VideoDetails? {
        for((index, value) in list.withIndex()) {
            if((index == updateFavoriteModel.topicPosition) && (value.videos.size!=0)) {
                val videosListSize = value.videos.size
                for(i in 0 until videosListSize) {
                    if(i == updateFavoriteModel.videoPosition) {
                        return value.videos.get(i)
                    }
                }
            }
        }
        return null
    }

    fun addRemoveUserId(
        addedRemovedSuccess: String,
        videoDetailsItem: VideoDetails,
        userId: String?
    ) : Boolean {
        // Only this exact server message adds the user; any other message removes the favourite.
        return if (addedRemovedSuccess == "Video added as favourite") {
            addUserId(videoDetailsItem,userId)
        } else {
            removeUserId(videoDetailsItem)
        }
    }

    /**
     * Replaces favouriteBy with a one-element array holding userId, but only when no one is
     * recorded yet and userId is non-null; returns whether it changed.
     */
    fun addUserId(videoDetails: VideoDetails, userId: String?) : Boolean {
        return if((videoDetails.favouriteBy.size == 0) && userId != null) {
            videoDetails.favouriteBy = arrayOf(userId)
            true
        } else {
            false
        }

    }

    /**
     * Empties favouriteBy and returns true when it held any entry; otherwise it leaves the array
     * untouched and returns false.
     */
    fun removeUserId(videoDetails: VideoDetails) : Boolean {
        return if(videoDetails.favouriteBy.size != 0) {
            videoDetails.favouriteBy = arrayOf()
            true
        } else {
            false
        }
    }


    fun getHighestViewedCountVideos(searchList: ArrayList<VideoDetailsModel>): ArrayList<VideoDetails> {
        // ArrayList.clone is a shallow copy, so clearing it below leaves the caller's list intact.
        val clonedSearchList = searchList.clone() as ArrayList<VideoDetailsModel>
        var allVideosInSearch = ArrayList<VideoDetails>()
        //retrieving all videos from searchList & creating viewCountList from those videos
        for(ele in clonedSearchList) {
            val viewedCountList = arrayOf<String>()
            for(videoItem in ele.videos) {
                viewedCountList.plus(ele._id + " " + videoItem._id)
            }
            allVideosInSearch.addAll(ele.videos)
        }
        clonedSearchList.clear()
        // A single video is returned as is; an empty input falls through and yields an empty list
        // because the size cap is 0.
        if(allVideosInSearch.size == 1) {
            return allVideosInSearch
        }
        if(allVideosInSearch.size > 1) {
            // sortByDescending is stable, so videos with equal counts keep their flattened order
            // until getFinalRecentList reorders each tie group by title.
            allVideosInSearch.sortByDescending{ it.viewedCount }
        }
        // Example: counts 9,5,5,5,2,1,0 are capped at six, giving 9, then the three 5s ordered by
        // title, then 2 and 1.
        val finalRecentListSize = getRecentListSize(allVideosInSearch)
        return getFinalRecentList(allVideosInSearch, finalRecentListSize)
    }

    /*
      Function helps to display the videos on alphabet wise if they have same view count and
      display rest of videos based on view count
      */
    fun getFinalRecentList(recentList : MutableList<VideoDetails>,finalListSize: Int) : ArrayList<VideoDetails>{
        // Walks the sorted list one run of equal viewedCount values at a time; index always jumps
        // to the end of the current run.
        val finalRecentList: ArrayList<VideoDetails> = arrayListOf()
        var index = 0
        while(index < finalListSize){
            var groupEnd = index + 1
            if(groupEnd < finalListSize && recentList[index].viewedCount == recentList[index + 1].viewedCount){
                // Stops at finalListSize, so a run of equal counts never reaches past the
                // display limit.
                while (groupEnd<finalListSize && recentList[index].viewedCount == recentList[groupEnd].viewedCount){
                    groupEnd++
                }
                // subList is a view, so sortWith reorders those entries inside recentList itself
                // before they are copied out.
                val requiredListDynamic = recentList.subList(index, groupEnd)
                // Example: with counts 7 followed by seven 4s and a limit of 6, the run covers
                // indexes 1 to 5, so the seventh 4 is dropped before the title sort.
                requiredListDynamic.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER, VideoDetails::title))

                finalRecentList.addAll(requiredListDynamic)
            } else{
                finalRecentList.add(recentList[index])
            }
            index = groupEnd
        }
        // Empties the caller's list; callers must not reuse recentList after this call.
        recentList.clear()
        return finalRecentList
    }

    /*
 Function helps to return the size of recentList to display the videos based on view count
  */
    fun getRecentListSize(recentList: List<VideoDetails>): Int {
        // Caps the display size at six, for example 4 videos give 4 and 10 give 6.
        return if(recentList.size<6){
            recentList.size
        }else 6
    }

    fun getVideoId(link: String): String? {
        val p = Pattern.compile("https?:\\/\\/(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w]*", Pattern.CASE_INSENSITIVE)
        val matcher = p.matcher(link)
        // find scans for the first match anywhere in the text, so surrounding words do not prevent
        // extraction; no match gives null.
        return if (matcher.find()) {
            matcher.group(1)
        } else null
    }

    /**
     * Sets the JVM default locale and the configuration's locale and layout direction, which is
     * right-to-left for Arabic or Urdu, before pushing the configuration into the context's
     * resources.
     */
    fun setLocale(locale: Locale, configuration: Configuration, ctx: Context) {
        Locale.setDefault(locale)

        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale);

        ctx.resources.updateConfiguration(configuration, ctx.resources.displayMetrics)
    }

    /**
     * Converts a language code to its display name; getLanguage is its inverse, and null or
     * unknown input falls back to English.
     */
    fun getFullLanguage(languageCode: String?): String {
        return if (languageCode != null) {
            when (languageCode) {
                "en" -> "English"
                "ms" -> "Melayu"
                "id" -> "Indonesian"
                "hi" -> "Hindi"
                "fr" -> "French"
                "zh" -> "Chinese"
                "ar" -> "Arabic"
                "th" -> "Thai"
                "vi" -> "Vietnamese"
                "fil" -> "Filipino"
                "es" -> "Spanish"
                "ur" -> "Urdu"
                else -> "English"
            }
        } else "English"
    }

    fun getLanguage(lan: String?): String {
        return if (lan != null) {
            when (lan) {
                "English" -> "en"
                "Melayu" -> "ms"
                "Indonesian" -> "id"
                "Hindi" -> "hi"
                "French" -> "fr"
                "Chinese" -> "zh"
                "Arabic" -> "ar"
                "Thai" -> "th"
                "Vietnamese" -> "vi"
                "Filipino" -> "fil"
                "Spanish" -> "es"
                "Urdu" -> "ur"
                else -> "en"
            }
        } else "en"
    }

    /**
     * Returns false only for CL, NG and TH; a missing module instance or a null country yields
     * true.
     */
    fun isMultipleLanguageSupportedCountry(): Boolean =
        (SEElectricianLearningModule.getInstance()?.country != "CL") && (SEElectricianLearningModule.getInstance()?.country != "NG") && (SEElectricianLearningModule.getInstance()?.country != "TH")


    /**
     * Rejects an empty string or one made only of ASCII letters, because Pattern.matches tests the
     * whole input; "12ab" passes and "abc" fails.
     */
    fun isValidMobile(phone: String): Boolean {
        return if (phone.isEmpty()) {
            false
        } else {
            !Pattern.matches("[a-zA-Z]+", phone)
        }
    }

    /**
     * Builds a non-cancellable dialog from a custom layout, so it can only be closed through its
     * buttons.
     */
    fun alertDialog(context: Activity, title:String, message:String, buttonYes:String, buttonNo:String, handler: Handler) {

        val alertDialog = AlertDialog.Builder(context, com.se.module.seelectricianlearning.R.style.SEElectricianLearningMyAlertDialogTheme)
        val inflater = context.layoutInflater
        val dialog = inflater.inflate(com.se.module.seelectricianlearning.R.layout.seelectricianlearning_custom_dialog, null)
        alertDialog.setView(dialog)
        alertDialog.setCancelable(false)

        val tvMessage = dialog.findViewById(com.se.module.seelectricianlearning.R.id.tvMessage) as TextView
        tvMessage.text = message
        // The dialog is created before the listeners are attached so each button click can dismiss
        // this same instance.
        val alertFinal = alertDialog.create()

        // The negative button is shown and wired only when buttonNo is non-empty.
        if(buttonNo.isNotEmpty()) {
            val btNegative = dialog.findViewById(com.se.module.seelectricianlearning.R.id.tvCancel) as TextView
            btNegative.visibility = View.VISIBLE
            btNegative.text = buttonNo
            btNegative.setOnClickListener {
                handler.onClick(false)
                alertFinal.dismiss()
            }
        }

        val btPositive = dialog.findViewById(com.se.module.seelectricianlearning.R.id.tvOk) as TextView
        btPositive.text = buttonYes
        btPositive.setOnClickListener {
            // The handler runs before dismiss, so it still sees the dialog open.
            handler.onClick(true)
            alertFinal.dismiss()
        }

        alertFinal.show()
    }
}
