/*
 * Models the kinds of content block that suggested trainings can contain, each subclass wrapping
 * one nullable payload that Gson fills from the JSON key named in its @SerializedName. Every
 * subclass passes a fixed view-type constant from ViewTypes to the sealed parent, so code holding
 * an item can tell which block it is from value alone. Parcelable, generated by @Parcelize, lets
 * instances be written to and read from a Parcel.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.welvibex.torvaTro.base.model.ContainerAccordion
import com.welvibex.torvaTro.base.model.ContentArticle
import com.welvibex.torvaTro.base.model.ContentFlexibleBlocks
import com.welvibex.torvaTro.base.model.ContentProductBlock
import com.welvibex.torvaTro.base.model.HeadingSectionTitle
import com.welvibex.torvaTro.base.model.LinkListMenuTwoColumn
import com.welvibex.torvaTro.base.model.LinkListThreeColumn
import com.welvibex.torvaTro.base.model.SdlBanner
import kotlinx.parcelize.Parcelize

/**
 * value is set once per subclass, so all instances of one subclass share it; Unknown uses -1.
 */
sealed class SuggestedTrainingsTypes(val value: Int) : Parcelable {

    @Keep
    @Parcelize
    data class Banner(@SerializedName("BannerFullImageCarousel") val data: SdlBanner?) :
        SuggestedTrainingsTypes(ViewTypes.CMP1.type)

    /**
     * Three optional payloads under separate keys share the CMP2 view type; any field is null when
     * its key is absent.
     */
    @Keep
    @Parcelize
    data class Article(
        @SerializedName("ContentArticle") val data: ContentArticle?,
        @SerializedName("ContentArticleLeftImage") val leftImageData: ContentArticle?,
        @SerializedName("ContentArticleRightImage") val rightImageData: ContentArticle?
    ) : SuggestedTrainingsTypes(ViewTypes.CMP2.type)

    @Keep
    @Parcelize
    data class ProductBlock(@SerializedName("ContentProductBlocks") val data: ContentProductBlock?) :
        SuggestedTrainingsTypes(ViewTypes.CMP6.type)

    @Keep
    @Parcelize
    data class FlexibleProductContainer(@SerializedName("ContentFlexibleBlocks") val data: ContentFlexibleBlocks?) :
        SuggestedTrainingsTypes(ViewTypes.CMP5.type)

    @Keep
    @Parcelize
    data class Accordion(@SerializedName("ContainerAccordion") val data: ContainerAccordion?) :
        SuggestedTrainingsTypes(ViewTypes.CMP7.type)

    @Keep
    @Parcelize
    data class HeadingSection(@SerializedName("HeadingSectionTitleH") val data: HeadingSectionTitle?) :
        SuggestedTrainingsTypes(ViewTypes.CMP10.type)

    @Keep
    @Parcelize
    data class LinkListThreeCol(@SerializedName("LinkListThreeColumnIcon") val data: LinkListThreeColumn?) :
        SuggestedTrainingsTypes(ViewTypes.CMP8.type)

    @Keep
    @Parcelize
    data class LinkListTwoCol(@SerializedName("LinkListMenuTwoColumn") val data: LinkListMenuTwoColumn?) :
        SuggestedTrainingsTypes(ViewTypes.CMP9.type)

    /**
     * Has no payload and is a single shared instance.
     */
    @Parcelize
    data object Unknown : SuggestedTrainingsTypes(-1)
}
