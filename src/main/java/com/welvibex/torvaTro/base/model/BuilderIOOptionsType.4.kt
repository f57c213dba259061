package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

sealed class BuilderIOOptionsType{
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

    ) : BuilderIOOptionsType()
}
