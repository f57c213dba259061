package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Gson has no built-in polymorphic handling, so callers must pick the concrete subclass when
 * parsing.
 */
sealed class BuilderIOOptionsType {

	/**
	 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson uses it,
	 * and keys absent from the JSON stay null. "ComponentStyles" is capitalised and must match the
	 * JSON key exactly.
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
		 * Text fields are JsonElement so any JSON shape parses; callers must check whether each
		 * holds a string, object or null.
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
	 * "id_masterSnapshot" reaches idMasterSnapshot only through its annotation.
	 */
	data class ContainerAccordionOptions(
		@SerializedName("id") val id: String? = null,
		@SerializedName("componentVersion") val componentVersion: String? = null,
		@SerializedName("shouldTranslate") val shouldTranslate: Boolean? = null,
		@SerializedName("variant") val variant: String? = null,
		@SerializedName("showScrollDownButton") val showScrollDownButton: Boolean? = null,
		@SerializedName("scrollDownLabel") val scrollDownLabel: JsonElement? = null,
		@SerializedName("ComponentStyles") val componentStyles: ComponentStyles? = null,
		@SerializedName("items") val items: List<Item>? = null,
		@SerializedName("componentHeading") val componentHeading: JsonElement? = null,
		@SerializedName("componentDescription") val componentDescription: JsonElement? = null,
		@SerializedName("shouldRenderImage") val shouldRenderImage: Boolean? = null,
		@SerializedName("image") val image: Image? = null,
		@SerializedName("altText") val altText: JsonElement? = null,
		@SerializedName("links") val links: List<Any>? = null,
		@SerializedName("accordionItems") val accordionItems: List<AccordionItem>? = null,
		@SerializedName("hoverText") val hoverText: JsonElement? = null,
		@SerializedName("id_masterSnapshot") val idMasterSnapshot: String? = null,
	) : BuilderIOOptionsType()
}
