/*
 * Holds the optional sections of one suggested-training page as read by Gson, and carries them
 * across Android Parcel boundaries. writeToParcel and CREATOR.createFromParcel are a matched pair:
 * for each of the twelve fields, in declaration order, an int flag is written (0 for null, 1 for
 * present), followed by that object's own parcel data, and the reader consumes flags and bodies in
 * the same order. Adding, removing or reordering a field needs the same change in the constructor,
 * the writer and the reader, or every later field is read from the wrong position.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a section whose JSON key is absent stays null. The keys
 * HeadingSectionTitle and HeadingSectionTitle2 fill the left and right headings, and
 * LinkListMenuTwoColumn and LinkListMenuTwoColumn2 fill the left and right two-column lists.
 */
data class SuggestedTrainingContent(
@SerializedName("Banner")
val banner: SdlBanner? = null,
@SerializedName("ContentArticle")
val contentArticle: ContentArticle? = null,
 @SerializedName("HeadingSectionTitle")
 val headingArticleLeft: HeadingSectionTitle? = null,
@SerializedName("ContentArticleLeft")
val contentArticleLeft: ContentArticle? = null,

 @SerializedName("HeadingSectionTitle2")
 val headingArticleRight: HeadingSectionTitle? = null,
 @SerializedName("ContentArticleRight")
 val contentArticleRight: ContentArticle? = null,

 @SerializedName("ContentFlexibleBlocks")
 val contentFlexibleBlocks: ContentFlexibleBlocks? = null,
 @SerializedName("ContentProductBlock")
 val contentProductBlock: ContentProductBlock? = null,
 @SerializedName("ContainerAccordion")
 val containerAccordion: ContainerAccordion? = null,
 @SerializedName("LinkListThreeColumn")
 val linkListThreeColumn: LinkListThreeColumn? = null,
 @SerializedName("LinkListMenuTwoColumn")
 val linkListLeftTwoColumn: LinkListMenuTwoColumn? = null,
 @SerializedName("LinkListMenuTwoColumn2")
 val linkListRightTwoColumn: LinkListMenuTwoColumn? = null

) : Parcelable {

    /**
     * Writes a presence flag before each section so that null sections take only one int and the
     * reader knows whether a body follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a page with only a banner writes 1, the banner's data, then eleven 0 flags.
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested body is written inline with no class name, so the reader must know which
            // type sits in each slot.
            banner.writeToParcel(parcel, flags)
        }
        if (contentArticle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentArticle.writeToParcel(parcel, flags)
        }
        if (headingArticleLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            headingArticleLeft.writeToParcel(parcel, flags)
        }
        if (contentArticleLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentArticleLeft.writeToParcel(parcel, flags)
        }
        if (headingArticleRight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            headingArticleRight.writeToParcel(parcel, flags)
        }
        if (contentArticleRight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentArticleRight.writeToParcel(parcel, flags)
        }
        if (contentFlexibleBlocks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentFlexibleBlocks.writeToParcel(parcel, flags)
        }
        if (contentProductBlock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentProductBlock.writeToParcel(parcel, flags)
        }
        if (containerAccordion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            containerAccordion.writeToParcel(parcel, flags)
        }
        if (linkListThreeColumn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            linkListThreeColumn.writeToParcel(parcel, flags)
        }
        // The left list is written before the right one, and the reader gives the first
        // LinkListMenuTwoColumn it reads to linkListLeftTwoColumn.
        if (linkListLeftTwoColumn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            linkListLeftTwoColumn.writeToParcel(parcel, flags)
        }
        if (linkListRightTwoColumn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            linkListRightTwoColumn.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the Android framework finds it as the static CREATOR
     * field when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<SuggestedTrainingContent> {
        // Each field is preceded by a presence flag (0 = null), matching writeToParcel.
        override fun createFromParcel(parcel: Parcel): SuggestedTrainingContent {
            // The arguments are positional, so their order must match the constructor. Kotlin
            // evaluates arguments left to right, which makes each flag read just before the body
            // it guards.
            return SuggestedTrainingContent(
                if (parcel.readInt() == 0) null else parcelableCreator<SdlBanner>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ContentArticle>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HeadingSectionTitle.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ContentArticle>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HeadingSectionTitle.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ContentArticle>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ContentFlexibleBlocks>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ContentProductBlock>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ContainerAccordion>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<LinkListThreeColumn>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<LinkListMenuTwoColumn>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<LinkListMenuTwoColumn>().createFromParcel(parcel)
            )
        }

        /**
         * Returns an all-null array of the requested size, which the framework fills when it
         * unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<SuggestedTrainingContent?> {
            return arrayOfNulls(size)
        }
    }

}
