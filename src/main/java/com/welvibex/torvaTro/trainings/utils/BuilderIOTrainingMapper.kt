/*
 * Turns a content-service response into the list of SuggestedTrainingsTypes models that the
 * suggested-trainings screen renders. toSuggestedTrainingsTypes reads the blocks of the first
 * result. For each block, getOptionTypeForTag parses its raw options JSON into a typed options
 * class chosen by the component tag. createSuggestedTrainingComponents then sends that typed value
 * to the matching extension mapper below. Each mapper resolves its text fields through
 * localized(), which picks a locale entry and passes it through the HTML sanitizer. Nothing is
 * cached and no state is shared between calls.
 */
package com.welvibex.torvaTro.trainings.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.welvibex.torvaTro.base.model.AccordionContent
import com.welvibex.torvaTro.base.model.ArticleContent
import com.welvibex.torvaTro.base.model.ArticleImage
import com.welvibex.torvaTro.base.model.ArticleLinks
import com.welvibex.torvaTro.base.model.BannerContent
import com.welvibex.torvaTro.base.model.BlockContents
import com.welvibex.torvaTro.base.model.BuilderIOLinkListMenuTwoColumn
import com.welvibex.torvaTro.base.model.BuilderIOOptionsType
import com.welvibex.torvaTro.base.model.BuilderIOOptionsTypeDeserializer
import com.welvibex.torvaTro.base.model.BuilderIOResponse
import com.welvibex.torvaTro.base.model.CallOut
import com.welvibex.torvaTro.base.model.CallOutLink
import com.welvibex.torvaTro.base.model.CallToAction
import com.welvibex.torvaTro.base.model.ColumnData
import com.welvibex.torvaTro.base.model.ContainerAccordion
import com.welvibex.torvaTro.base.model.ContentArticle
import com.welvibex.torvaTro.base.model.ContentFlexibleBlocks
import com.welvibex.torvaTro.base.model.ContentLink
import com.welvibex.torvaTro.base.model.ContentProductBlock
import com.welvibex.torvaTro.base.model.FlexibleBlocksContent
import com.welvibex.torvaTro.base.model.HeadingSectionContent
import com.welvibex.torvaTro.base.model.HeadingSectionTitle
import com.welvibex.torvaTro.base.model.Link
import com.welvibex.torvaTro.base.model.LinkListMenuTwoColContent
import com.welvibex.torvaTro.base.model.LinkListMenuTwoColumn
import com.welvibex.torvaTro.base.model.LinkListThreeColContent
import com.welvibex.torvaTro.base.model.LinkListThreeColumn
import com.welvibex.torvaTro.base.model.LinkMenuTwoColLinks
import com.welvibex.torvaTro.base.model.RowData
import com.welvibex.torvaTro.base.model.SdlBanner
import com.welvibex.torvaTro.base.model.SlideImage
import com.welvibex.torvaTro.base.model.SliderImage
import com.welvibex.torvaTro.base.model.SliderItems
import com.welvibex.torvaTro.base.model.Slides
import com.welvibex.torvaTro.base.model.SubSegmentLinks
import com.welvibex.torvaTro.base.model.SubSegments
import com.welvibex.torvaTro.base.model.TipContent
import com.welvibex.torvaTro.base.model.TipImage
import com.welvibex.torvaTro.base.model.TipLink
import com.welvibex.torvaTro.trainings.suggested.SuggestedTrainingsTypes

/**
 * Both branches of localized() return through here, so every piece of mapped text goes through
 * HtmlSanitizer.clean.
 */
private fun cleanHtml(text: String?): String? = HtmlSanitizer.clean(text)

// Picks the preferred locale entry, falling back to "Default"
private fun localized(element: JsonElement?, preferred: String): String? {
    // A localized field must be a JSON object keyed by locale. A plain string, array or JSON null
    // in that position gives null and is not used as the text.
    if (element == null || !element.isJsonObject) return null
    val byLocale = element.asJsonObject
    return when {
        // has() is true even when the key maps to JSON null, so such a key returns null and does
        // not fall back to "Default". With {"en": null, "Default": "Hi"} and preferred "en", the
        // result is null. A nested object as the value makes Gson's asString throw, and a number
        // is returned as its string form.
        byLocale.has(preferred) -> cleanHtml(byLocale.get(preferred)?.takeUnless { it.isJsonNull }?.asString)
        // Reached only when the preferred key is absent. When the preferred locale is itself
        // "Default", the first branch already covered this key.
        byLocale.has("Default") -> cleanHtml(byLocale.get("Default")?.takeUnless { it.isJsonNull }?.asString)
        else -> null
    }
}

/**
 * Unlike localized(), this accepts only JSON string primitives. Numbers, booleans, objects and
 * arrays all give null rather than a string form.
 */
private fun asStringOrNull(element: JsonElement?): String? {
    return if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isString) {
        element.asString
    } else {
        null
    }
}

/**
 * Gson is built on every call. The custom deserializer is registered for exactly
 * BuilderIOOptionsType, and registerTypeAdapter does not extend to the subclasses that
 * getOptionTypeForTag asks for by class. So it only applies to fields whose declared type is the
 * base type.
 */
fun BuilderIOResponse.toSuggestedTrainingsTypes(userLocale: String?): List<SuggestedTrainingsTypes> {
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(BuilderIOOptionsType::class.java, BuilderIOOptionsTypeDeserializer())
        .create()

    // Only the first result is read and any later results are ignored. A missing results list,
    // data or blocks gives an empty block list, so the function returns an empty list.
    val blocks = results?.firstOrNull()?.data?.blocks ?: emptyList()

    return blocks.flatMap { block ->
        val componentTag = block?.component?.tag ?: ""
        // A null block or null options leaves optionsType null, and a null block also gets tag "".
        // createSuggestedTrainingComponents matches no branch for a null type, so such blocks add
        // nothing.
        val optionsType = block?.component?.options?.let { getOptionTypeForTag(gson, componentTag, it) }
        // flatMap is used because one two-column link block can expand into several components
        // while other blocks give one or none. Output order follows block order.
        createSuggestedTrainingComponents(componentTag, optionsType, userLocale)
    }
}

/**
 * Chooses the concrete options class from the exact tag string, so a tag spelled any other way
 * falls to UnknownOptions. No mapper handles UnknownOptions, so unknown components disappear from
 * the output rather than raising an error.
 */
fun getOptionTypeForTag(
    gson: Gson,
    tag: String,
    optionType: JsonElement
): BuilderIOOptionsType {
    // "article-right-image" and "article-left-image" share one options class. The tag itself is
    // passed on later to decide the side and the template name.
    return when (tag) {
        "content-accordion-container" -> gson.fromJson(
            optionType,
            BuilderIOOptionsType.ContainerAccordionOptions::class.java
        )
        "content-article" -> gson.fromJson(
            optionType,
            BuilderIOOptionsType.ContentArticleOptions::class.java
        )
        "article-right-image", "article-left-image" -> gson.fromJson(
            optionType,
            BuilderIOOptionsType.ContentArticleWithImageOptions::class.java
        )
        "flexible-blocks" -> gson.fromJson(
            optionType,
            BuilderIOOptionsType.ContentFlexibleBlockOptions::class.java
        )
        "content-product-cards" -> gson.fromJson(
            optionType,
            BuilderIOOptionsType.ContentProductCardOptions::class.java
        )
        "hero-image-carousel" -> gson.fromJson(
            optionType,
            BuilderIOOptionsType.BannerHeroImageCarouselOptions::class.java
        )
        "link-list-menu-two-column" -> gson.fromJson(
            optionType,
            BuilderIOOptionsType.LinkListTwoColumnIconOptions::class.java
        )
        "heading-section-tittle-h1-h2-h3" -> gson.fromJson(
            optionType,
            BuilderIOOptionsType.HeadingOptions::class.java
        )
        "link-list-three-column-icon" -> gson.fromJson(
            optionType,
            BuilderIOOptionsType.LinkListThreeColumnIconOptions::class.java
        )
        else -> gson.fromJson(optionType, BuilderIOOptionsType.UnknownOptions::class.java)
    }
}

/**
 * The when takes the first matching branch, so each block yields at most one kind of component.
 * Every branch except the two-column link list adds exactly one entry.
 */
private fun createSuggestedTrainingComponents(
    componentTag: String,
    optionsType: BuilderIOOptionsType?,
    userLocale: String?
): List<SuggestedTrainingsTypes> {
    val components = mutableListOf<SuggestedTrainingsTypes>()

    when {
        // This branch needs both the tag and the type. Since getOptionTypeForTag only makes
        // LinkListTwoColumnIconOptions for this tag, the two conditions agree for input from
        // toSuggestedTrainingsTypes.
        componentTag == "link-list-menu-two-column" &&
            optionsType is BuilderIOOptionsType.LinkListTwoColumnIconOptions -> {
            val linkListContent = optionsType.toContentLinkListTwoColumn(userLocale)
            // Each column becomes its own LinkListTwoCol component wrapping a single column. A
            // block with 3 columns yields 3 components, and zero columns yields none.
            linkListContent.twoColumnContent?.forEach {
                components.add(
                    SuggestedTrainingsTypes.LinkListTwoCol(
                        data = LinkListMenuTwoColumn(
                            twoColumnContent = it,
                            templateName = "LinkListMenuTwoColumn"
                        )
                    )
                )
            }
        }
        // All slides of one carousel block go into a single Banner component.
        optionsType is BuilderIOOptionsType.BannerHeroImageCarouselOptions -> {
            components.add(SuggestedTrainingsTypes.Banner(data = optionsType.toSdlBanner(userLocale)))
        }
        optionsType is BuilderIOOptionsType.ContainerAccordionOptions -> {
            components.add(SuggestedTrainingsTypes.Accordion(data = optionsType.toContainerAccordion(userLocale)))
        }
        optionsType is BuilderIOOptionsType.ContentArticleOptions -> {
            components.add(
                SuggestedTrainingsTypes.Article(
                    data = optionsType.toContentArticle(userLocale),
                    leftImageData = null,
                    rightImageData = null
                )
            )
        }
        // Left and right image articles leave data null and fill exactly one image slot.
        optionsType is BuilderIOOptionsType.ContentArticleWithImageOptions -> {
            val content = optionsType.toContentArticleWithImage(userLocale, componentTag)
            // Only the exact tag "article-left-image" takes the left slot. Any other tag reaching
            // this branch fills rightImageData.
            if (componentTag == "article-left-image") {
                components.add(
                    SuggestedTrainingsTypes.Article(
                        data = null,
                        leftImageData = content,
                        rightImageData = null
                    )
                )
            } else {
                components.add(
                    SuggestedTrainingsTypes.Article(
                        data = null,
                        leftImageData = null,
                        rightImageData = content
                    )
                )
            }
        }
        optionsType is BuilderIOOptionsType.HeadingOptions -> {
            components.add(
                SuggestedTrainingsTypes.HeadingSection(
                    data = optionsType.toContentHeading(
                        userLocale
                    )
                )
            )
        }
        optionsType is BuilderIOOptionsType.LinkListThreeColumnIconOptions -> {
            components.add(
                SuggestedTrainingsTypes.LinkListThreeCol(
                    data = optionsType.toContentLinkListThreeColumn(
                        userLocale
                    )
                )
            )
        }
        optionsType is BuilderIOOptionsType.ContentFlexibleBlockOptions -> {
            components.add(SuggestedTrainingsTypes.FlexibleProductContainer(data = optionsType.toContentFlexibleBlocks(userLocale)))
        }
        optionsType is BuilderIOOptionsType.ContentProductCardOptions -> {
            components.add(
                SuggestedTrainingsTypes.ProductBlock(
                    data = optionsType.toContentProductBlockOption(userLocale = userLocale)
                )
            )
        }
    }
    // The list is empty when optionsType is null, UnknownOptions, or a type no branch handles.
    return components
}

/**
 * A missing items list gives a banner with no slides. Each slide image uses the image id as its
 * alt text.
 */
fun BuilderIOOptionsType.BannerHeroImageCarouselOptions.toSdlBanner(userLocale: String?): SdlBanner {
    // With no user locale, lookups use the "Default" key directly.
    val loc = userLocale ?: "Default"
    return SdlBanner(
        bannerContent = BannerContent(
            slides = items?.map { slide ->
                val slideImage = slide.backgroundImage?.let { img ->
                    SlideImage(
                        altText = img.id,
                        url = img.imageUri
                    )
                }

                // The slide title becomes the super-title and the description becomes the main
                // title. They are passed to Slides by position with null in the third slot, so the
                // order of these arguments matters.
                val supTitle = slide.title?.let { localized(it, loc) }

                val title = slide.description?.let { localized(it, loc) }
                // At most two calls to action are built, cta1 before cta2.
                val calloutsList = mutableListOf<CallToAction>()

                val cta1Text = slide.cta1Text?.let { localized(it, loc) }
                val cta1Link = slide.cta1Link?.let { it.url }
                // A call to action is kept only when both its text and its link are non-blank. If
                // cta1 has text "Start" but a blank link, it is skipped, and a valid cta2 then
                // becomes the only entry.
                if (!cta1Text.isNullOrBlank() && !cta1Link.isNullOrBlank()) {
                    calloutsList.add(
                        CallToAction(text = cta1Text, externalUrl = cta1Link)
                    )
                }

                val cta2Text = slide.cta2Text?.let { localized(it, loc) }
                val cta2Link = slide.cta2Link?.url
                if (!cta2Text.isNullOrBlank() && !cta2Link.isNullOrBlank()) {
                    calloutsList.add(
                        CallToAction(text = cta2Text, externalUrl = cta2Link)
                    )
                }
                // When neither call to action qualifies, Slides receives null for its callouts
                // instead of an empty list.
                Slides(
                    slideImage,
                    supTitle,
                    null,
                    title,
                    calloutsList.takeIf { it.isNotEmpty() }
                )
            }.orEmpty()),
        templateName = "BannerFullImageCarousel"
    )
}

/**
 * Null accordionItems or linkList give empty lists, never null ones.
 */
fun BuilderIOOptionsType.ContainerAccordionOptions.toContainerAccordion(userLocale: String?): ContainerAccordion {
    val loc = userLocale ?: "Default"
    // This is a plain Gson without the custom adapter. It is used only to read the url out of a
    // Link object.
    val gson = Gson()
    return ContainerAccordion(
        accordionContent = AccordionContent(
            title = componentHeading?.let { localized(it, loc) },
            subsegments = accordionItems?.map { subsegment ->
                SubSegments(
                    title = localized(subsegment.itemTitle, loc),
                    description = localized(subsegment.itemDescription, loc),
                    links = subsegment.linkList?.map { link ->
                        SubSegmentLinks(
                            text = localized(link.ctaName, loc),
                            externalUrl = when {
                                // ctaLink may be an object with a url field or a bare string.
                                // {"url": "/a"} and "/a" both give "/a", while a number or array
                                // gives null.
                                link.ctaLink?.isJsonObject == true ->
                                    gson.fromJson(
                                        link.ctaLink,
                                        Link::class.java
                                    )?.url
                                else -> asStringOrNull(link.ctaLink)
                            }
                        )
                    }.orEmpty()
                )
            }.orEmpty()
        ),
        templateName = "ContainerAccordion"
    )
}

/**
 * The image alt text is the localized title again. Description is a list of zero or one entries,
 * and a null linksList becomes an empty list.
 */
fun BuilderIOOptionsType.ContentArticleOptions.toContentArticle(userLocale: String?): ContentArticle {
    val loc = userLocale ?: "Default"
    return ContentArticle(
        articleContent = ArticleContent(
            title = title?.let { localized(it, loc) },
            subHead = subtitle?.let { localized(it, loc) },
            description = listOfNotNull(description?.let { localized(it, loc) }),
            externalUrl = secondaryUrl?.url,
            image = ArticleImage(
                altText = title?.let { localized(it, loc) },
                url = image?.imageUri
            ),
            linkName = linksList?.map { link ->
                ArticleLinks(
                    title = link.ctaName?.let { localized(it, loc) },
                    externalUrl = link.ctaLink?.url
                )
            }.orEmpty(),
            id = id
        ),
        templateName = "ContentArticle"
    )
}

/**
 * Each text field has a fallback. The title prefers imageCaption and falls back to title when the
 * caption is missing or resolves to null. The subhead and image alt text both prefer subtitle,
 * then heading.
 */
fun BuilderIOOptionsType.ContentArticleWithImageOptions.toContentArticleWithImage(
    userLocale: String?,
    componentTag: String
): ContentArticle {
    val loc = userLocale ?: "Default"
    // The parsed links are used twice, once for the article's own externalUrl (the first link's
    // url) and once as linkName. linkName becomes null when there are no links, whereas
    // toContentArticle uses an empty list.
    val parsedLinks = linksList?.map { link ->
        ArticleLinks(
            title = link.ctaName?.let { localized(it, loc) },
            externalUrl = link.ctaLink?.url
        )
    }.orEmpty()

    return ContentArticle(
        articleContent = ArticleContent(
            title = imageCaption?.let { localized(it, loc) }
                ?: title?.let { localized(it, loc) },
            subHead = subtitle?.let { localized(it, loc) }
                ?: heading?.let { localized(it, loc) },
            description = listOfNotNull(description?.let { localized(it, loc) }),
            externalUrl = parsedLinks.firstOrNull()?.externalUrl,
            image = ArticleImage(
                altText = subtitle?.let { localized(it, loc) }
                    ?: heading?.let { localized(it, loc) },
                url = image?.imageUri
            ),
            linkName = parsedLinks.takeIf { it.isNotEmpty() },
            callout = video?.let { video ->
                val videoTitle = video.videoTitle?.let { localized(it, loc) }
                // The video url comes from the options model's own getUrl().
                val videoUrl = video.getUrl()
                // A callout is emitted only if the video has a title or a url. Otherwise callout
                // is null, and it is also null when there is no video at all.
                if (videoTitle != null || videoUrl != null) {
                    listOf(
                        CallOut(
                            link = CallOutLink(
                                text = videoTitle,
                                externalUrl = videoUrl
                            )
                        )
                    )
                } else null
            },
            id = id
        ),
        templateName = if ("article-left-image" == componentTag) "ContentArticleLeftImage" else "ContentArticleRightImage"
    )
}

/**
 * Only the title is mapped. It becomes the heading text.
 */
fun BuilderIOOptionsType.HeadingOptions.toContentHeading(userLocale: String?): HeadingSectionTitle {
    val loc = userLocale ?: "Default"
    return HeadingSectionTitle(
        headingSectionContent = HeadingSectionContent(
            text = title?.let { localized(it, loc) }
        ),
        templateName = "HeadingSectionTitleH"
    )
}

/**
 * Each document becomes one row with exactly one column. The document name is used both as the row
 * title and as the column text, and a null documentsList gives no rows.
 */
fun BuilderIOOptionsType.LinkListThreeColumnIconOptions.toContentLinkListThreeColumn(userLocale: String?): LinkListThreeColumn {
    val loc = userLocale ?: "Default"
    return LinkListThreeColumn(
        threeColumnContent = LinkListThreeColContent(
            title = heading?.let { localized(it, loc) },
            description = description?.let { localized(it, loc) },
            rowData = documentsList?.map { doc ->
                RowData(
                    rowTitle = doc.documentName?.let { localized(it, loc) },
                    columnData = listOf(
                        ColumnData(
                            text = doc.documentName?.let { localized(it, loc) },
                            externalUrl = doc.documentUrl?.url
                        )
                    )
                )
            }.orEmpty()
        ),
        templateName = "LinkListThreeColumnIcon"
    )
}

/**
 * Produces the intermediate two-column model. createSuggestedTrainingComponents later splits its
 * columns into separate components, each wrapped with its own templateName.
 */
fun BuilderIOOptionsType.LinkListTwoColumnIconOptions.toContentLinkListTwoColumn(userLocale: String?): BuilderIOLinkListMenuTwoColumn {
    val loc = userLocale ?: "Default"
    return BuilderIOLinkListMenuTwoColumn(
        twoColumnContent = columns?.map { col ->
            LinkListMenuTwoColContent(
                title = col.heading?.let { localized(it, loc) },
                links = col.linksList?.map { link ->
                    LinkMenuTwoColLinks(
                        text = link.ctaName?.let { localized(it, loc) },
                        externalUrl = link.ctaLink?.url
                    )
                }.orEmpty()
            )
        }.orEmpty(),
        templateName = "LinkListMenuTwoColumn"
    )
}

/**
 * A card image uses aprimoImage's imageUri when it is present and non-null, otherwise
 * externalImage. SliderItems receives the link first and the card title second, by position.
 */
fun BuilderIOOptionsType.ContentProductCardOptions.toContentProductBlockOption(userLocale: String?): ContentProductBlock {
    val loc = userLocale ?: "Default"
    return ContentProductBlock(
        blockContent = BlockContents(
            title = heading?.let { localized(it, loc) },
            sliderItems = cards?.map { card ->
                SliderItems(
                    ContentLink(
                        text = card.ctaName?.let { localized(it, loc) },
                        image = SliderImage(
                            url = card.aprimoImage?.imageUri ?: card.externalImage
                        ),
                        externalUrl = card.cardLink?.url
                    ),
                    card.title?.let { localized(it, loc) }
                )
            }.orEmpty()
        ),
        templateName = "ContentProductBlocks"
    )
}

/**
 * Null cards and null links are skipped by mapNotNull. Every link of a card carries that card's
 * image, so a card with 2 links gives two TipLinks with the same TipImage. tip is null when no
 * cards remain, and link is null when a card has no linksList.
 */
fun BuilderIOOptionsType.ContentFlexibleBlockOptions.toContentFlexibleBlocks(userLocale: String?): ContentFlexibleBlocks {
    val loc = userLocale ?: "Default"

    return ContentFlexibleBlocks(
        flexibleBlockContent = FlexibleBlocksContent(
            tipTitle = title?.let { localized(it, loc) },
            tipDescription = description?.let { localized(it, loc) },
            tip = imageVideoCards?.mapNotNull { card ->
                card?.let { value ->
                    TipContent(
                        title = value.cardTitle?.let { localized(it, loc) },
                        description = value.cardDescription?.let { localized(it, loc) },
                        link = value.linksList?.mapNotNull { link ->
                            link?.let { linkValue ->
                                TipLink(
                                    text = linkValue.ctaName?.let { localized(it, loc) },
                                    image = value.image?.let { img ->
                                        TipImage(
                                            title = img.altText?.let { localized(it, loc) },
                                            url = img.imageUri
                                        )
                                    },
                                    externalUrl = linkValue.ctaLink?.url
                                )
                            }
                        }
                    )
                }
            }?.takeIf { it.isNotEmpty() }
        ),
        templateName = "ContentFlexibleBlocks"
    )
}
