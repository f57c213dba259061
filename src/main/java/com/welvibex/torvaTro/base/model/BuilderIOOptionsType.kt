/*
 * Models the options block of page components as Gson-mapped Kotlin data classes under one sealed
 * parent, so code that holds a parsed component can branch over a closed set of option shapes.
 * Each subclass names its JSON keys with @SerializedName, keeps free-form text as raw JsonElement,
 * and nests its own item, card and link types. Many keys come paired with a `_masterSnapshot` twin
 * whose declared type is usually a plain string, boolean or list of id-only entries rather than
 * the full object. Video.getUrl is the only behavior; every other type is passive data with no
 * shared state and no required call order.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The parent declares no properties, so nothing is common to all option types. Because it is
 * sealed, every subclass lives in this file, and a `when` used as an expression over an instance
 * can be exhaustive without an else branch. Adding a subclass makes such expressions stop
 * compiling until they handle the new case.
 */
sealed class BuilderIOOptionsType {


	/**
	 * Every property is nullable with a null default, so Kotlin generates a no-argument
	 * constructor and any key absent from the JSON stays null. Keys are matched case-sensitively,
	 * so the capitalised "ComponentStyles" key maps to componentStyles but a lowercase
	 * "componentStyles" key would be ignored. scrollDownLabel is a JsonElement, so it accepts
	 * whatever JSON value the key holds and leaves decoding to the reader.
	 */
	data class BannerHeroImageCarouselOptions(
		@SerializedName("id") val id: String? = null,
		@SerializedName("componentVersion") val componentVersion: String? = null,
		@SerializedName("shouldTranslate") val shouldTranslate: Boolean? = null,
		@SerializedName("variant") val variant: String? = null,
		@SerializedName("showScrollDownButton") val showScrollDownButton: Boolean? = null,
		@SerializedName("scrollDownLabel") val scrollDownLabel: JsonElement? = null,
		@SerializedName("ComponentStyles") val componentStyles: ComponentStyles? = null,
		@SerializedName("items") val items: List<Item>? = null
	) : BuilderIOOptionsType() {

		/**
		 * One carousel slide. The two call-to-action slots are parallel pairs (cta1Link with
		 * cta1Text, cta2Link with cta2Text) tied only by their names. backgroundImage holds an
		 * Image object while imageSource is a separate plain string. Because hasBackgroundVideo is
		 * a nullable Boolean, readers have to treat null separately from false.
		 */
		data class Item(
			@SerializedName("id") val id: String? = null,
			@SerializedName("hasBackgroundVideo") val hasBackgroundVideo: Boolean? = null,
			@SerializedName("title") val title: JsonElement? = null,
			@SerializedName("description") val description: JsonElement? = null,
			@SerializedName("cta1Link") val cta1Link: Link? = null,
			@SerializedName("cta2Link") val cta2Link: Link? = null,
			@SerializedName("backgroundImageAltText") val backgroundImageAltText: JsonElement? = null,
			@SerializedName("cta1Text") val cta1Text: JsonElement? = null,
			@SerializedName("cta2Text") val cta2Text: JsonElement? = null,
			@SerializedName("backgroundImage") val backgroundImage: Image? = null,
			@SerializedName("imageSource") val imageSource: String? = null
		)
	
	}//BannerHeroImageCarouselOptions



    /**
     * Unlike most sibling option types, no parameter has a default, so Kotlin code that builds
     * this class must pass all seventeen arguments, null included. The first eight keys match
     * BannerHeroImageCarouselOptions, and the remaining ones add heading, image and accordion
     * content. links is a List<Any>. With Gson's default settings its elements come back as
     * generic maps, lists, strings, doubles or booleans, not typed objects. idMasterSnapshot is
     * read from the key "id_masterSnapshot".
     */
    data class ContainerAccordionOptions(

        @SerializedName("id") val id: String?,
        @SerializedName("componentVersion") val componentVersion: String?,
        @SerializedName("shouldTranslate") val shouldTranslate: Boolean?,
        @SerializedName("variant") val variant: String?,
        @SerializedName("showScrollDownButton") val showScrollDownButton: Boolean?,
        @SerializedName("scrollDownLabel") val scrollDownLabel: JsonElement?,
        @SerializedName("ComponentStyles") val componentStyles: ComponentStyles?,
        @SerializedName("items") val items: List<Item>?,
        @SerializedName("componentHeading") val componentHeading: JsonElement?,
        @SerializedName("componentDescription") val componentDescription: JsonElement?,
        @SerializedName("shouldRenderImage") val shouldRenderImage: Boolean?,
        @SerializedName("image") val image: Image?,
        @SerializedName("altText") val altText: JsonElement?,
        @SerializedName("links") val links: List<Any>?,
        @SerializedName("accordionItems") val accordionItems: List<AccordionItem>?,
        @SerializedName("hoverText") val hoverText: JsonElement?,
        @SerializedName("id_masterSnapshot") val idMasterSnapshot: String?
    ): BuilderIOOptionsType() {

        /**
         * Eight properties are non-null without defaults, so a Kotlin caller must supply each one.
         * Only linkList is optional and defaults to null. children is a List<Any>, so its elements
         * carry Gson's generic map, list or primitive types rather than a model class. icon is
         * typed as Image, unlike the raw JsonElement text fields next to it.
         */
        data class AccordionItem(
            @SerializedName("id") val id: String,
            @SerializedName("itemTitle") val itemTitle: JsonElement,
            @SerializedName("itemSubtitle") val itemSubtitle: JsonElement,
            @SerializedName("itemDescription") val itemDescription: JsonElement,
            @SerializedName("shouldRenderIcon") val shouldRenderIcon: Boolean,
            @SerializedName("icon") val icon: Image,
            @SerializedName("iconAltText") val iconAltText: JsonElement,
            @SerializedName("children") val children: List<Any>,
            @SerializedName("linkList") val linkList: List<LinkListItem>? = null
        ) {

            /**
             * Unlike the link items of the article options, ctaLink here is a raw JsonElement and
             * not a Link. It therefore has no url property, and the reader must unpack it through
             * Gson's tree API. ctaLinkMasterSnapshot is a plain string stored beside it.
             */
            data class LinkListItem(
                @SerializedName("id") val id: String? = null,
                @SerializedName("ctaLink_masterSnapshot") val ctaLinkMasterSnapshot: String? = null,
                @SerializedName("ctaName") val ctaName: JsonElement? = null,
                @SerializedName("ctaLink") val ctaLink: JsonElement? = null
            )
        
        }

        /**
         * Same keys and property types as BannerHeroImageCarouselOptions.Item, but a separate
         * nested type. An instance of one cannot be passed where the other is expected, and an
         * edit to one does not carry over to the other.
         */
        data class Item (

            @SerializedName("id") val id: String? = null,
            @SerializedName("hasBackgroundVideo") val hasBackgroundVideo: Boolean? = null,
            @SerializedName("title") val title: JsonElement? = null,
            @SerializedName("description") val description: JsonElement? = null,
            @SerializedName("cta1Link") val cta1Link: Link? = null,
            @SerializedName("cta2Link") val cta2Link: Link? = null,
            @SerializedName("backgroundImageAltText") val backgroundImageAltText: JsonElement? = null,
            @SerializedName("cta1Text") val cta1Text: JsonElement? = null,
            @SerializedName("cta2Text") val cta2Text: JsonElement? = null,
            @SerializedName("backgroundImage") val backgroundImage: Image? = null,
            @SerializedName("imageSource") val imageSource: String? = null)
    
}


    /** Options of a content article component, together with their master snapshot values. **/
    data class ContentArticleOptions(
        @SerializedName("componentVersion"             ) val componentVersion             : String?                                    = null,
        @SerializedName("shouldTranslate"              ) val shouldTranslate              : Boolean?                                   = null,
        @SerializedName("image"                        ) val image                        : Image?                                     = null,
        @SerializedName("url"                          ) val url                          : Link?                                      = null,
        @SerializedName("secondaryUrl"                 ) val secondaryUrl                 : Link?                                      = null,
        @SerializedName("youtubeUrl"                   ) val youtubeUrl                   : Link?                                      = null,
        @SerializedName("title"                        ) val title                        : JsonElement?                               = null,
        @SerializedName("subtitle"                     ) val subtitle                     : JsonElement?                               = null,
        @SerializedName("description"                  ) val description                  : JsonElement?                               = null,
        @SerializedName("linkLabel"                    ) val linkLabel                    : JsonElement?                               = null,
        @SerializedName("secondaryLinkLabel"           ) val secondaryLinkLabel           : JsonElement?                               = null,
        @SerializedName("id"                           ) val id                           : String?                                    = null,
        @SerializedName("componentVersion_masterSnapshot") val componentVersionMasterSnapshot : String?                                    = null,
        @SerializedName("image_masterSnapshot"         ) val imageMasterSnapshot          : String?                                    = null,
        @SerializedName("url_masterSnapshot"           ) val urlMasterSnapshot            : String?                                    = null,
        @SerializedName("secondaryUrl_masterSnapshot"  ) val secondaryUrlMasterSnapshot   : String?                                    = null,
        @SerializedName("youtubeUrl_masterSnapshot"    ) val youtubeUrlMasterSnapshot     : String?                                    = null,
        @SerializedName("includeImageSection"          ) val includeImageSection          : Boolean?                                   = null,
        @SerializedName("imageSection"                 ) val imageSection                 : ImageSection?                              = null,
        @SerializedName("LinksList"                    ) val linksList                    : List<LinkListItem>?                        = null,
        @SerializedName("ComponentStyles"              ) val componentStyles              : ComponentStyles?                           = null,
        @SerializedName("includeImageSection_masterSnapshot") val includeImageSectionMasterSnapshot : Boolean?                             = null,
        @SerializedName("LinksList_masterSnapshot"     ) val linksListMasterSnapshot      : List<LinkListMasterSnapshotItem>?          = null,
        @SerializedName("ComponentStyles_masterSnapshot") val componentStylesMasterSnapshot : ComponentStyles?                           = null

    ) : BuilderIOOptionsType() {

        // The media block of an article. It can hold an Image and a YouTube Link at the same time,
        // and nothing here checks that mediaType matches whichever of them is filled. Three string
        // `_masterSnapshot` twins cover mediaType, youTubeVideo and videoSource. image, altText
        // and the title texts have no twin.
        data class ImageSection(
            @SerializedName("mediaType") val mediaType: String? = null,
            @SerializedName("image") val image: Image? = null,
            @SerializedName("youTubeVideo") val youTubeVideo: Link? = null,
            @SerializedName("videoSource") val videoSource: String? = null,
            @SerializedName("altText") val altText: JsonElement? = null,
            @SerializedName("imageTitle") val imageTitle: JsonElement? = null,
            @SerializedName("imageDescription") val imageDescription: JsonElement? = null,
            @SerializedName("mediaType_masterSnapshot") val mediaTypeMasterSnapshot: String? = null,
            @SerializedName("youTubeVideo_masterSnapshot") val youTubeVideoMasterSnapshot: String? = null,
            @SerializedName("videoSource_masterSnapshot") val videoSourceMasterSnapshot: String? = null
        )

        // One call-to-action entry of the parent's "LinksList", with ctaName as raw JSON text and
        // ctaLink as a typed Link. It has the same shape as
        // ContentArticleWithImageOptions.LinkListItem but is a distinct type.
        data class LinkListItem(
            @SerializedName("ctaName") val ctaName: JsonElement? = null,
            @SerializedName("ctaLink") val ctaLink: Link? = null,
            @SerializedName("id") val id: String? = null,
            @SerializedName("ctaLink_masterSnapshot") val ctaLinkMasterSnapshot: String? = null
        )

        // Holds nothing but the id of each entry in "LinksList_masterSnapshot". It carries no name
        // or link of its own.
        data class LinkListMasterSnapshotItem(
            @SerializedName("id") val id: String? = null
        )

    
}



    /**
     * Each option is paired with a `_masterSnapshot` key, and the twin's type often differs from
     * the option's. image is an Image but imageMasterSnapshot is a String, video is a Video but
     * videoMasterSnapshot is a String, and imageOverlay has a Boolean twin. All properties default
     * to null, so a no-argument constructor exists and missing keys stay null.
     */
    data class ContentArticleWithImageOptions(
        @SerializedName("componentVersion")
        val componentVersion: String? = null,
        @SerializedName("componentVersion_masterSnapshot")
        val componentVersionMasterSnapshot: String? = null,
        @SerializedName("shouldTranslate")
        val shouldTranslate: Boolean? = null,
        @SerializedName("subtitle")
        val subtitle: JsonElement? = null,
        @SerializedName("description")
        val description: JsonElement? = null,
        @SerializedName("LinksList")
        val linksList: List<LinkListItem>? = null,
        @SerializedName("mediaType")
        val mediaType: String? = null,
        @SerializedName("mediaType_masterSnapshot")
        val mediaTypeMasterSnapshot: String? = null,
        @SerializedName("imageSource")
        val imageSource: String? = null,
        @SerializedName("imageSource_masterSnapshot")
        val imageSourceMasterSnapshot: String? = null,
        @SerializedName("image")
        val image: Image? = null,
        @SerializedName("image_masterSnapshot")
        val imageMasterSnapshot: String? = null,
        @SerializedName("imageOverlay")
        val imageOverlay: Boolean? = null,
        @SerializedName("imageOverlay_masterSnapshot")
        val imageOverlayMasterSnapshot: Boolean? = null,
        @SerializedName("video")
        val video: Video? = null,
        @SerializedName("video_masterSnapshot")
        val videoMasterSnapshot: String? = null,
        @SerializedName("title")
        val title: JsonElement? = null,
        @SerializedName("heading")
        val heading: JsonElement? = null,
        @SerializedName("imageCaption")
        val imageCaption: JsonElement? = null,
        @SerializedName("altText")
        val altText: JsonElement? = null,
        @SerializedName("ComponentStyles")
        val componentStyles: ComponentStyles? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("LinksList_masterSnapshot")
        val linksListMasterSnapshot: List<LinkListMasterSnapshotItem>? = null
    ) : BuilderIOOptionsType() {

        // Carries three candidate URL sources: the plain resolvedUrl string, linkData, and
        // externalVideoLink. getUrl chooses among them. The invalid flag, linkType and target are
        // not consulted by getUrl, so a caller that needs them must check them itself.
        data class Video(
            @SerializedName("videoTitle") val videoTitle: JsonElement? = null,
            @SerializedName("videoSource") val videoSource: String? = null,
            @SerializedName("linkType") val linkType: String? = null,
            @SerializedName("target") val target: String? = null,
            @SerializedName("linkData") val linkData: LinkData? = null,
            @SerializedName("resolvedUrl") val resolvedUrl: String? = null,
            @SerializedName("invalid") val invalid: Boolean? = null,
            @SerializedName("externalVideoLink") val externalVideoLink: Link? = null,
            @SerializedName("videoSource_masterSnapshot") val videoSourceMasterSnapshot: String? = null,
            @SerializedName("externalVideoLink_masterSnapshot") val externalVideoLinkMasterSnapshot: String? = null
        ) {

            // Uses the first non-blank of the resolved URL, the link data URL and the external video link URL.
            fun getUrl(): String?{
                // Blankness is tested on the trimmed value, but the untrimmed value is what gets
                // kept. For example, resolvedUrl " " trims to "", so url becomes linkData?.url
                // (null when linkData is null), while resolvedUrl " a " is kept as " a " with its
                // spaces.
                val url = if (resolvedUrl?.trim().isNullOrEmpty()) linkData?.url else resolvedUrl
                // The last candidate is returned without any blank check, so the result can still
                // be null or blank. For example, resolvedUrl null, linkData.url "" and
                // externalVideoLink null give null. If all three are empty, callers get no URL.
                return if (url?.trim().isNullOrEmpty()) externalVideoLink?.url else url
            }
        
        }
        // The same four keys and types as ContentArticleOptions.LinkListItem, declared again as
        // this class's own nested type, so values of the two are not interchangeable.
        data class LinkListItem(
            @SerializedName("ctaName") val ctaName: JsonElement? = null,
            @SerializedName("ctaLink") val ctaLink: Link? = null,
            @SerializedName("id") val id: String? = null,
            @SerializedName("ctaLink_masterSnapshot") val ctaLinkMasterSnapshot: String? = null
        )

        // The id-only entry type for "LinksList_masterSnapshot" in this options class.
        data class LinkListMasterSnapshotItem(
            @SerializedName("id") val id: String? = null
        )

    
}


    /**
     * Holds four separate card lists (icons, image/video, no-media, products), each with its own
     * id-only snapshot list. Nothing here limits how many of them are filled at once. gridVersion
     * is a Boolean while cardVersion is a String, and each has a twin of matching type. titleLink
     * is a Link whose twin is a plain string.
     */
    data class ContentFlexibleBlockOptions(
        @SerializedName("cardVersion") val cardVersion: String? = null,
        @SerializedName("cardVersion_masterSnapshot") val cardVersionMasterSnapshot: String? = null,
        @SerializedName("ComponentStyles") val componentStyles: ComponentStyles? = null,
        @SerializedName("componentVersion") val componentVersion: String? = null,
        @SerializedName("componentVersion_masterSnapshot") val componentVersionMasterSnapshot: String? = null,
        @SerializedName("description") val description: JsonElement? = null,
        @SerializedName("gridVersion") val gridVersion: Boolean? = null,
        @SerializedName("gridVersion_masterSnapshot") val gridVersionMasterSnapshot: Boolean? = null,
        @SerializedName("iconsCards") val iconsCards: List<IconsCard>? = null,
        @SerializedName("iconsCards_masterSnapshot") val iconsCardsMasterSnapshot: List<IconsCardsMasterSnapshot>? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("imageVideoCards") val imageVideoCards: List<ImageVideoCard>? = null,
        @SerializedName("imageVideoCards_masterSnapshot") val imageVideoCardsMasterSnapshot: List<ImageVideoCardsMasterSnapshot>? = null,
        @SerializedName("noMediaCards") val noMediaCards:  List<NoMediaCard>? = null,
        @SerializedName("noMediaCards_masterSnapshot") val noMediaCardsMasterSnapshot: List<NoMediaCardsMasterSnapshot>? = null,
        @SerializedName("productsCards") val productsCards: List<ProductsCard>? = null,
        @SerializedName("productsCards_masterSnapshot") val productsCardsMasterSnapshot: List<ProductsCardsMasterSnapshot>? = null,
        @SerializedName("shouldTranslate") val shouldTranslate: Boolean? = null,
        @SerializedName("title") val title: JsonElement? = null,
        @SerializedName("titleLink") val titleLink: Link? = null,
        @SerializedName("titleLink_masterSnapshot")val titleLinkMasterSnapshot: String? = null
    ) : BuilderIOOptionsType() {

        // An id-only entry of "iconsCards_masterSnapshot", kept apart from the iconsCards list it
        // sits beside.
        data class IconsCardsMasterSnapshot(
            @SerializedName("id")
            val id: String? = null
        )

        // An icon card has three icon inputs: an Image under "icon" and the strings iconSource and
        // externalIconSource. Each input has a string `_masterSnapshot` twin. Its links use the
        // nested Links type, with an id-only list under "LinksList_masterSnapshot".
        data class IconsCard(
            @SerializedName("cardDescription")
            val cardDescription: JsonElement? = null,
            @SerializedName("cardLink")
            val cardLink: Link? = null,
            @SerializedName("cardLink_masterSnapshot")
            val cardLinkMasterSnapshot: String? = null,
            @SerializedName("cardTitle")
            val cardTitle: JsonElement? = null,
            @SerializedName("externalIconSource")
            val externalIconSource: String? = null,
            @SerializedName("externalIconSource_masterSnapshot")
            val externalIconSourceMasterSnapshot: String? = null,
            @SerializedName("icon")
            val icon: Image? = null,
            @SerializedName("icon_masterSnapshot")
            val iconMasterSnapshot: String? = null,
            @SerializedName("iconSource")
            val iconSource: String? = null,
            @SerializedName("iconSource_masterSnapshot")
            val iconSourceMasterSnapshot: String? = null,
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("LinksList")
            val linksList: List<Links>? = null,
            @SerializedName("LinksList_masterSnapshot")
            val linksListMasterSnapshot: List<LinksMasterSnapshot>? = null
        ) {

            /**
             * The link entry type for icon cards. It has the same four keys as the other Links
             * types in this file but is nested here, so it is a separate type.
             */
            data class Links(
                @SerializedName("ctaLink")
                val ctaLink: Link? = null,
                @SerializedName("ctaLink_masterSnapshot")
                val ctaLinkMasterSnapshot: String? = null,
                @SerializedName("ctaName")
                val ctaName: JsonElement? = null,
                @SerializedName("id")
                val id: String? = null
            )

            /**
             * Id-only entry of an icon card's "LinksList_masterSnapshot".
             */
            data class LinksMasterSnapshot(
                @SerializedName("id")
                val id: String? = null
            )
        
        }

        // An image or video card whose media can come from an Image, the externalImageSource
        // string or the embeddedYoutubeUrl Link. The mediaType and mediaRatio strings sit beside
        // them, and nothing here enforces that they agree with the filled source. Apart from id,
        // the text fields and the id-only snapshot list, every field has a string
        // `_masterSnapshot` twin.
        data class ImageVideoCard(
            @SerializedName("altText") val altText: JsonElement? = null,
            @SerializedName("cardDescription") val cardDescription: JsonElement? = null,
            @SerializedName("cardLink") val cardLink: Link? = null,
            @SerializedName("cardLink_masterSnapshot") val cardLinkMasterSnapshot: String? = null,
            @SerializedName("cardTitle") val cardTitle: JsonElement? = null,
            @SerializedName("embeddedYoutubeUrl") val embeddedYoutubeUrl: Link? = null,
            @SerializedName("embeddedYoutubeUrl_masterSnapshot") val embeddedYoutubeUrlMasterSnapshot: String? = null,
            @SerializedName("externalImageSource") val externalImageSource: String? = null,
            @SerializedName("externalImageSource_masterSnapshot") val externalImageSourceMasterSnapshot: String? = null,
            @SerializedName("id") val id: String? = null,
            @SerializedName("image") val image: Image? = null,
            @SerializedName("image_masterSnapshot") val imageMasterSnapshot: String? = null,
            @SerializedName("imageSource") val imageSource: String? = null,
            @SerializedName("imageSource_masterSnapshot") val imageSourceMasterSnapshot: String? = null,
            @SerializedName("LinksList") val linksList: List<Links>? = null,
            @SerializedName("LinksList_masterSnapshot") val linksListMasterSnapshot: List<LinksMasterSnapshot>? = null,
            @SerializedName("mediaRatio") val mediaRatio: String? = null,
            @SerializedName("mediaRatio_masterSnapshot") val mediaRatioMasterSnapshot: String? = null,
            @SerializedName("mediaType") val mediaType: String? = null,
            @SerializedName("mediaType_masterSnapshot") val mediaTypeMasterSnapshot: String? = null
        ) {

            // These parameters use @field:SerializedName. For Gson this is the same as the plain
            // @SerializedName used elsewhere, because that annotation can only target fields or
            // methods and so lands on the backing field either way.
            data class Links(

                @field:SerializedName("ctaLink")
                val ctaLink: Link? = null,

                @field:SerializedName("ctaLink_masterSnapshot")
                val ctaLinkMasterSnapshot: String? = null,

                @field:SerializedName("ctaName")
                val ctaName: JsonElement? = null,

                @field:SerializedName("id")
                val id: String? = null
            )

            // Id-only entry of an image/video card's "LinksList_masterSnapshot".
            data class LinksMasterSnapshot(

                @field:SerializedName("id")
                val id: String? = null

            )



        
    }

        // Id-only entry of the block-level "imageVideoCards_masterSnapshot" list.
        data class ImageVideoCardsMasterSnapshot(

            @field:SerializedName("id") val id: String? = null

        )

        // A card with no media fields at all: only title, description, id and its own link lists.
        data class NoMediaCard(

            @field:SerializedName("cardDescription")
            val cardDescription: JsonElement? = null,

            @field:SerializedName("cardTitle")
            val cardTitle: JsonElement? = null,

            @field:SerializedName("id")
            val id: String? = null,

            @field:SerializedName("LinksList")
            val linksList: List<Links>? = null,

            @field:SerializedName("LinksList_masterSnapshot")
            val linksListMasterSnapshot: List<LinksMasterSnapshot>? = null

        ) {

            /**
             * The link entry type for no-media cards, separate from the identically shaped Links
             * types of the other cards.
             */
            data class Links(

                @field:SerializedName("ctaLink")
                val ctaLink: Link? = null,

                @field:SerializedName("ctaLink_masterSnapshot")
                val ctaLinkMasterSnapshot: String? = null,

                @field:SerializedName("ctaName")
                val ctaName: JsonElement? = null,

                @field:SerializedName("id")
                val id: String? = null
            )

            /**
             * Id-only entry of a no-media card's "LinksList_masterSnapshot".
             */
            data class LinksMasterSnapshot(

                @field:SerializedName("id")
                val id: String? = null

            )
        
        }

        // Id-only entry of the block-level "noMediaCards_masterSnapshot" list.
        data class NoMediaCardsMasterSnapshot(

            @field:SerializedName("id")
            val id: String? = null

        )

        // Every property is nullable but has no default, so Kotlin code that builds a card must
        // pass all seventeen arguments explicitly. The image inputs and their twins follow the
        // same pattern as ImageVideoCard, except that there is no embedded video link.
        data class ProductsCard(

            @field:SerializedName("cardDescription")
            val cardDescription: JsonElement?,

            @field:SerializedName("cardLink")
            val cardLink: Link?,

            @field:SerializedName("cardLink_masterSnapshot")
            val cardLinkMasterSnapshot: String?,

            @field:SerializedName("cardTitle")
            val cardTitle: JsonElement?,

            @field:SerializedName("externalImageSource")
            val externalImageSource: String?,

            @field:SerializedName("externalImageSource_masterSnapshot")
            val externalImageSourceMasterSnapshot: String?,

            @field:SerializedName("id")
            val id: String?,

            @field:SerializedName("image")
            val image: Image?,

            @field:SerializedName("image_masterSnapshot")
            val imageMasterSnapshot: String?,

            @field:SerializedName("imageSource")
            val imageSource: String?,

            @field:SerializedName("imageSource_masterSnapshot")
            val imageSourceMasterSnapshot: String?,

            @field:SerializedName("LinksList")
            val linksList: List<Links>?,

            @field:SerializedName("LinksList_masterSnapshot")
            val linksListMasterSnapshot: List<LinksMasterSnapshot>?,

            @field:SerializedName("mediaRatio")
            val mediaRatio: String?,

            @field:SerializedName("mediaRatio_masterSnapshot")
            val mediaRatioMasterSnapshot: String?,

            @field:SerializedName("mediaType")
            val mediaType: String?,

            @field:SerializedName("mediaType_masterSnapshot")
            val mediaTypeMasterSnapshot: String?
        ) {

			// The link entry type for product cards. It has the same four keys as the other Links
			// types but is declared separately.
			data class Links(

					@field:SerializedName("ctaLink")
					val ctaLink: Link? = null,

					@field:SerializedName("ctaLink_masterSnapshot")
					val ctaLinkMasterSnapshot: String? = null,

					@field:SerializedName("ctaName")
					val ctaName: JsonElement? = null,

					@field:SerializedName("id")
					val id: String? = null

			)
		

            // Id-only entry of a product card's "LinksList_masterSnapshot".
            data class LinksMasterSnapshot(
                @SerializedName("id") val id: String? = null
            )
        
    }
	

        // Id-only entry of the block-level "productsCards_masterSnapshot" list.
        data class ProductsCardsMasterSnapshot(
            @SerializedName("id") val id: String? = null
        )
    
}


    /**
     * The cards list is paired with cardsMasterSnapshot, whose entries are id-only IdRef values.
     * The two navigation-button labels are raw JsonElement values. All properties default to null,
     * and the trailing comma after the last parameter is allowed in Kotlin.
     */
    data class ContentProductCardOptions(
        @SerializedName("id") val id: String? = null,
        @SerializedName("componentVersion") val componentVersion: String? = null,
        @SerializedName("shouldTranslate") val shouldTranslate: Boolean? = null,
        @SerializedName("theme") val theme: String? = null,
        @SerializedName("variant") val variant: String? = null,
        @SerializedName("heading") val heading: JsonElement? = null,
        @SerializedName("description") val description: JsonElement? = null,
        @SerializedName("introLinkText") val introLinkText: JsonElement? = null,
        @SerializedName("introLink") val introLink: Link? = null,
        @SerializedName("cards") val cards: List<CardItem>? = null,
        @SerializedName("ComponentStyles") val componentStyles: ComponentStyles? = null,
        @SerializedName("ariaLabelNavigationButtonPrev") val ariaLabelNavigationButtonPrev: JsonElement? = null,
        @SerializedName("ariaLabelNavigationButtonNext") val ariaLabelNavigationButtonNext: JsonElement? = null,
        // masterSnapshot fields
        @SerializedName("componentVersion_masterSnapshot") val componentVersionMasterSnapshot: String? = null,
        @SerializedName("theme_masterSnapshot") val themeMasterSnapshot: String? = null,
        @SerializedName("variant_masterSnapshot") val variantMasterSnapshot: String? = null,
        @SerializedName("introLink_masterSnapshot") val introLinkMasterSnapshot: String? = null,
        @SerializedName("cards_masterSnapshot") val cardsMasterSnapshot: List<IdRef>? = null,
    ) : BuilderIOOptionsType() {



        // A card can take its image from three inputs: the imageSource string, an Image under
        // "aprimoImage", or the externalImage string. Each of these has a string `_masterSnapshot`
        // twin, as does cardLink. componentLogo is a JsonElement rather than an Image, so the
        // reader must decode it.
        data class CardItem(
            @SerializedName("title") val title: JsonElement? = null,
            @SerializedName("description") val description: JsonElement? = null,
            @SerializedName("imageSource") val imageSource: String? = null,
            @SerializedName("aprimoImage") val aprimoImage: Image? = null,
            @SerializedName("cardLink") val cardLink: Link? = null,
            @SerializedName("ctaName") val ctaName: JsonElement? = null,
            @SerializedName("externalImage") val externalImage: String? = null,
            @SerializedName("altText") val altText: JsonElement? = null,
            @SerializedName("componentLogo") val componentLogo: JsonElement? = null,
            @SerializedName("componentLogoAltText") val componentLogoAltText: JsonElement? = null,
            @SerializedName("infotip") val infotip: JsonElement? = null,
            @SerializedName("productLabel") val productLabel: JsonElement? = null,
            @SerializedName("productCategory") val productCategory: JsonElement? = null,
            @SerializedName("productRanges") val productRanges: JsonElement? = null,
            @SerializedName("id") val id: String? = null,
            @SerializedName("imageSource_masterSnapshot") val imageSourceMasterSnapshot: String? = null,
            @SerializedName("aprimoImage_masterSnapshot") val aprimoImageMasterSnapshot: String? = null,
            @SerializedName("cardLink_masterSnapshot") val cardLinkMasterSnapshot: String? = null,
            @SerializedName("externalImage_masterSnapshot") val externalImageMasterSnapshot: String? = null
        )

        // An entry reduced to its id, used for the "cards_masterSnapshot" list.
        data class IdRef(
                @SerializedName("id") val id: String? = null
        )
    
    }



    /**
     * Has no nested types. "size_masterSnapshot" is mapped, but no plain "size" key is, so Gson
     * drops a "size" key in the JSON as unknown. The link has both a typed Link and a string twin.
     */
    data class HeadingOptions(
        @SerializedName("id") val id: String? = null,
        @SerializedName("componentVersion") val componentVersion: String? = null,
        @SerializedName("shouldTranslate") val shouldTranslate: Boolean? = null,
        @SerializedName("variant") val variant: String? = null,
        @SerializedName("ComponentStyles") val componentStyles: ComponentStyles? = null,
        @SerializedName("link") val link: Link? = null,
        @SerializedName("title") val title: JsonElement? = null,
        @SerializedName("linkTitle") val linkTitle: JsonElement? = null,
        @SerializedName("size_masterSnapshot") val sizeMasterSnapshot: String? = null,
        @SerializedName("link_masterSnapshot") val linkMasterSnapshot: String? = null
    ) : BuilderIOOptionsType()



    /**
     * documentsListMasterSnapshot is a list of string maps, so each entry must be a flat JSON
     * object. Gson reads number or boolean values as strings, but a nested object or array value
     * makes the parse fail.
     */
    data class LinkListThreeColumnIconOptions(
        @SerializedName("componentVersion")
        val componentVersion: String? = null,
        @SerializedName("shouldTranslate")
        val shouldTranslate: Boolean? = null,
        @SerializedName("documentsList")
        val documentsList: List<DocumentListItem>? = null,
        @SerializedName("ComponentStyles")
        val componentStyles: ComponentStyles? = null,
        @SerializedName("heading")
        val heading: JsonElement? = null,
        @SerializedName("description")
        val description: JsonElement? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("componentVersion_masterSnapshot")
        val componentVersionMasterSnapshot: String? = null,
        @SerializedName("documentsList_masterSnapshot")
        val documentsListMasterSnapshot: List<Map<String, String>>? = null,
    ) : BuilderIOOptionsType() {


        // documentIcon is a plain string, not an Image. documentUrl is a typed Link whose twin
        // under "documentUrl_masterSnapshot" is a string.
        data class DocumentListItem(
            @SerializedName("documentIcon")
            val documentIcon: String? = null,
            @SerializedName("documentUrl")
            val documentUrl: Link? = null,
            @SerializedName("documentName")
            val documentName: JsonElement? = null,
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("documentIcon_masterSnapshot")
            val documentIconMasterSnapshot: String? = null,
            @SerializedName("documentUrl_masterSnapshot")
            val documentUrlMasterSnapshot: String? = null,
        )
    
    }



    data class UnknownOptions(
        val jsonElement: JsonElement?
    ) : BuilderIOOptionsType()


    /**
     * Each column's content lives in the Column type. The column-level snapshot list is a list of
     * string maps, which needs flat entries in the same way as documentsListMasterSnapshot.
     */
    data class LinkListTwoColumnIconOptions(
        @SerializedName("componentVersion")
        val componentVersion: String? = null,
        @SerializedName("shouldTranslate")
        val shouldTranslate: Boolean? = null,
        @SerializedName("columns")
        val columns: List<Column>? = null,
        @SerializedName("ComponentStyles")
        val componentStyles: ComponentStyles? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("componentVersion_masterSnapshot")
        val componentVersionMasterSnapshot: String? = null,
        @SerializedName("columns_masterSnapshot")
        val columnsMasterSnapshot: List<Map<String, String>>? = null
    ) : BuilderIOOptionsType() {


        /**
         * One typed link entry of a column's "LinksList". It has the same four keys as the other
         * link item types in this file but is its own type.
         */
        data class LinksListItem(
            @SerializedName("ctaName")
            val ctaName: JsonElement? = null,
            @SerializedName("ctaLink")
            val ctaLink: Link? = null,
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("ctaLink_masterSnapshot")
            val ctaLinkMasterSnapshot: String? = null

        )

        /**
         * ctaLinks and ctaLinksMasterSnapshot are List<Any>, so their elements arrive as Gson's
         * generic maps, lists or primitives. LinksList, by contrast, is typed through
         * LinksListItem. linksListMasterSnapshot uses string maps, so its entries must be flat
         * objects.
         */
        data class Column(
            @SerializedName("heading")
            val heading: JsonElement? = null,
            @SerializedName("ctaLinks")
            val ctaLinks: List<Any>? = null,
            @SerializedName("LinksList")
            val linksList: List<LinksListItem>? = null,
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("ctaLinks_masterSnapshot")
            val ctaLinksMasterSnapshot: List<Any>? = null,
            @SerializedName("LinksList_masterSnapshot")
            val linksListMasterSnapshot: List<Map<String, String>>? = null
        )
    
    }
}
