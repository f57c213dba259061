/*
 * Turns a component's JSON options into a BuilderIOOptionsType subtype, chosen by the object's
 * "tag" string. Gson's context then reads the same object as that subtype. Input that is not an
 * object gets UnknownOptions holding the raw element instead of a typed result, as do a missing or
 * null tag and any tag value not listed.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class BuilderIOOptionsTypeDeserializer : JsonDeserializer<BuilderIOOptionsType> {

    /**
     * Two tags share one target type. For example, {"tag":"article-left-image"} and
     * {"tag":"article-right-image"} both become ContentArticleWithImageOptions, so the subtype
     * alone does not record which side the image was on.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BuilderIOOptionsType {
        // Arrays, primitives and JSON null are not objects, so there is no "tag" to read; they are
        // returned wrapped as they are.
        if (!json.isJsonObject) {
            return BuilderIOOptionsType.UnknownOptions( json)
        }

        // The component's "tag" selects which options type the object is read as
        val instance: BuilderIOOptionsType = when (json.asJsonObject.get("tag")?.takeUnless { it.isJsonNull }?.asString) {
            "content-article" -> context.deserialize(
                json,
                BuilderIOOptionsType.ContentArticleOptions::class.java
            )

            "flexible-blocks" -> context.deserialize(
                json,
                BuilderIOOptionsType.ContentFlexibleBlockOptions::class.java
            )

            "article-right-image", "article-left-image" -> context.deserialize(
                json,
                BuilderIOOptionsType.ContentArticleWithImageOptions::class.java
            )

            "content-product-cards" -> context.deserialize(
                json,
                BuilderIOOptionsType.ContentProductCardOptions::class.java
            )

            "content-accordion-container" -> context.deserialize(
                json,
                BuilderIOOptionsType.ContainerAccordionOptions::class.java
            )
            "hero-image-carousel" -> context.deserialize(
                json,
                BuilderIOOptionsType.BannerHeroImageCarouselOptions::class.java
            )

            "link-list-three-column-icon" -> context.deserialize(
                json,
                BuilderIOOptionsType.LinkListThreeColumnIconOptions::class.java
            )

            "link-list-menu-two-column" -> context.deserialize(
                json,
               BuilderIOOptionsType.LinkListTwoColumnIconOptions::class.java
            )

            "heading-section-tittle-h1-h2-h3" -> context.deserialize(
                json,
                BuilderIOOptionsType.HeadingOptions::class.java
            )

            else -> BuilderIOOptionsType.UnknownOptions(json)
        }
        // For unmatched tags this still carries the original JSON, so callers can inspect it.
        return instance
    }
}
