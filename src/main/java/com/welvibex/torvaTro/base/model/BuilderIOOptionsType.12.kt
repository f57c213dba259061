package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Gson cannot build this sealed base on its own, so parsing must name a concrete subtype such as
 * ContentFlexibleBlockOptions.
 */
sealed class BuilderIOOptionsType {

	/**
	 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent JSON keys
	 * stay null. Lists may also hold null entries.
	 */
	data class ContentFlexibleBlockOptions(

		@field:SerializedName("id")
		val id: String? = null,

		@field:SerializedName("productsCard")
		val productsCard: List<ProductsCard?>? = null,

			) : BuilderIOOptionsType() {
		/**
		 * Title and description stay raw JsonElement trees, so callers must check whether each is
		 * a primitive, object or array before reading. Gson matches keys case-sensitively, so
		 * "LinksList" must keep its capital L.
		 */
		data class ProductsCard(

				@field:SerializedName("cardDescription")
				val cardDescription: JsonElement? = null,

				@field:SerializedName("cardLink")
				val cardLink: Link? = null,

				@field:SerializedName("cardLink_masterSnapshot")
				val cardLinkMasterSnapshot: String? = null,

				@field:SerializedName("cardTitle")
				val cardTitle: JsonElement? = null,

				@field:SerializedName("externalImageSource")
				val externalImageSource: String? = null,

				@field:SerializedName("externalImageSource_masterSnapshot")
				val externalImageSourceMasterSnapshot: String? = null,

				@field:SerializedName("id")
				val id: String? = null,

				@field:SerializedName("image")
				val image: Image? = null,

				@field:SerializedName("image_masterSnapshot")
				val imageMasterSnapshot: String? = null,

				@field:SerializedName("imageSource")
				val imageSource: String? = null,

				@field:SerializedName("imageSource_masterSnapshot")
				val imageSourceMasterSnapshot: String? = null,

				@field:SerializedName("LinksList")
				val linksList: List<Links?>? = null,

				@field:SerializedName("LinksList_masterSnapshot")
				val linksListMasterSnapshot: List<LinksMasterSnapshot?>? = null,

				@field:SerializedName("mediaRatio")
				val mediaRatio: String? = null,

				@field:SerializedName("mediaRatio_masterSnapshot")
				val mediaRatioMasterSnapshot: String? = null,

				@field:SerializedName("mediaType")
				val mediaType: String? = null,

				@field:SerializedName("mediaType_masterSnapshot")
				val mediaTypeMasterSnapshot: String? = null

		){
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
		}
	}
}
