/*
 * Supplies the pages of a ViewPager banner carousel: an optional deal banner followed by one image
 * per special event. getCount and instantiateItem use the same offset, so with an available deal
 * page 0 is the deal and page n shows event n-1. Each page inflates its own layout, stores its
 * ImageView in the shared myImage field and has Picasso load into it; the layout itself is the
 * page key that isViewFromObject and destroyItem rely on.
 */
package com.se.module.seelectricianrewards.home.ui.adapters

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter

import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.home.models.Banner
import com.se.module.seelectricianrewards.home.models.SESpecialEvent
import com.se.module.seelectricianrewards.home.ui.fragments.SEElectricianRewardsHomePageFragmentOld
import com.se.module.seelectricianrewards.network.SEElectricianRewardsPicassoTrustAll
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.squareup.picasso.Callback

class SEElectricianRewardsEventImageAdapter(private val mActivity:Activity,
                                            private val mFragment: SEElectricianRewardsHomePageFragmentOld,
                                            private val mSpecialEvents: List<SESpecialEvent>,
                                            private val mDealBanner: Banner) : PagerAdapter() {
    companion object {
        private const val TAG = "SEElectricianRewardsEventImageAdapter"
    }

    /**
     * For example, three events with an available deal give four pages, and without the deal they
     * give three.
     */
    override fun getCount(): Int {
         // an available deal adds its banner as the first page
         if(mDealBanner.isDealAvailable == true){
             return mSpecialEvents.size.plus(1)
         }
        return mSpecialEvents.size
    }

    /**
     * Assigned at the start of every instantiateItem call and read by loadSpecialEvents, so each
     * load targets the view inflated by the current call; it must be set before any load runs.
     */
    private lateinit var myImage: ImageView
    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val mInflater =  LayoutInflater.from(mActivity)
        val myImageLayout = mInflater.inflate(R.layout.seelectricianrewards_event_image_banner,view,false)
        try {

            myImage = myImageLayout.findViewById(R.id.image)
            if (position == 0) {
                if(mDealBanner.isDealAvailable == true){
                    SEElectricianRewardsPicassoTrustAll.getInstance(mActivity)?.load(mDealBanner.dealBanner)
                        ?.error(R.drawable.seelectricianrewards_deal_of_the_day_banner)?.placeholder(R.drawable.seelectricianrewards_deal_of_the_day_banner)
                        ?.into(myImage, object : Callback {
                            override fun onSuccess() {
                                Log.d(TAG, "image loading successful")
                            }

                            override fun onError(e: Exception?) {
                                Log.d(TAG, "image loading failed")
                            }
                        })

                    myImageLayout.setOnClickListener{
                            // Posting to the main looper runs the navigation to the scratch card
                            // screen as a separate main-thread message, not inside the click
                            // dispatch.
                            Handler(Looper.getMainLooper()).post { mFragment.findNavController().navigate(R.id.action_homePageFragment_to_scratchCardFragment) }
                    }
                } else {
                    // With no deal, page 0 is simply the first event.
                    loadSpecialEvents(mSpecialEvents[position].file)
                }
            }else{
                if(mDealBanner.isDealAvailable == true){
                    // Shifts back by one because page 0 is the deal; for example, page 2 shows
                    // mSpecialEvents[1].
                    loadSpecialEvents(mSpecialEvents[position - 1].file)
                }else{
                    loadSpecialEvents(mSpecialEvents[position].file)
                }
            }

            view.addView(myImageLayout, 0)
        }catch (e:Exception){
            // An exception here is only printed; the layout is still returned, but it is not in
            // the container if the failure came before addView.
            e.printStackTrace()
        }
        return myImageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The views match because instantiateItem returns the inflated layout itself as the page
        // key.
        return (view == `object`)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun loadSpecialEvents(file: String?) {
        // String concatenation turns a null file into the text "null" in the path.
        val url: String =  SEElectricianRewardsModule.SEELECTRICIANREWARDS_BASEURL + "/images/events/" + file
        // encode spaces in the file name
        val urlFinal = url.replace(" ".toRegex(), "%20")
        // For example, "spring promo.jpg" becomes .../images/events/spring%20promo.jpg; only
        // spaces are encoded.
        SEElectricianRewardsPicassoTrustAll.getInstance(mActivity)?.load(urlFinal)
            ?.error(R.drawable.seelectricianrewards_loading_image)?.placeholder(R.drawable.seelectricianrewards_loading_image)
            ?.into(myImage, object : Callback {
                override fun onSuccess() {
                    Log.d(TAG, "image loading successful")
                }
                override fun onError(e: Exception?) {
                    Log.d(TAG, "image loading failed")
                }
            })
    }

}
