package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Sealed and abstract, so Gson cannot pick a subclass itself; deserialize straight into the
 * concrete nested type.
 */
sealed class BuilderIOOptionsType {

    class ContentFlexibleBlockOptions : BuilderIOOptionsType()
    {
        @SerializedName("id")
        private val id: String? = null

        /**
         * A plain class whose only state is a private id. Its nested Links and LinksMasterSnapshot
         * are distinct types from NoMediaCard's identically shaped ones and are not
         * interchangeable.
         */
        class ImageVideoCard
        {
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

            data class LinksMasterSnapshot(

                @field:SerializedName("id")
                val id: String? = null

            )

            @SerializedName("id") private val id: String? = null


        }

        data class ImageVideoCardsMasterSnapshot(

            @field:SerializedName("id") val id: String? = null

        )

        /**
         * Every parameter has a default, so Kotlin emits a no-arg constructor for Gson, and absent
         * keys stay null.
         */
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

            data class LinksMasterSnapshot(

                @field:SerializedName("id")
                val id: String? = null

            )
        }

        data class NoMediaCardsMasterSnapshot(

            @field:SerializedName("id")
            val id: String? = null

        )

        /**
         * No parameter has a default, so there is no no-arg constructor and Gson allocates the
         * object without running it. Missing keys still read as null because every field is
         * nullable.
         */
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
        )
    }
}
