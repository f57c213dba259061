/*
 * Turns three FAQ API responses into FaqData values with non-null fields, putting an empty string
 * in place of any missing value. Article details map to one item, popular items merge three lists,
 * and search results read untyped document maps by key.
 */
package com.se.module.sesupport.model.faq

import com.se.module.sesupport.model.faq.apimodel.FaqAllPopularItemsApiModel
import com.se.module.sesupport.model.faq.apimodel.FaqDetailsApiModel
import com.se.module.sesupport.model.faq.apimodel.FaqPopularItemApiModel
import com.se.module.sesupport.model.faq.apimodel.FaqSearchAPIResponseApiModel

data class FaqData(
    val id: String,
    val title: String,
    val answer: String
){
    companion object{
        fun from(detailsItem: FaqDetailsApiModel): FaqData {
            return FaqData(
                id = detailsItem.articleId ?: "",
                title = detailsItem.title ?: "",
                answer = detailsItem.answer ?: ""
            )
        }


        fun from(popularItems: FaqAllPopularItemsApiModel): List<FaqData>{
            // Items are joined in getGk, getPa, getPv order, so the result follows that order
            // rather than the order the fields are declared.
            val items = mutableListOf<FaqPopularItemApiModel>().apply {
                addAll(popularItems.getGk)
                addAll(popularItems.getPa)
                addAll(popularItems.getPv)
            }

            // Here the id comes from urlName, not from articleId as in the details mapping.
            val listWithIds = items.map { item ->
                FaqData(
                    id = item.urlName ?: "",
                    title = item.title ?: "",
                    answer = item.answer ?: ""
                )
            }

            return listWithIds

        }


        @Suppress("UNCHECKED_CAST")
        fun from(searchResponse: FaqSearchAPIResponseApiModel): List<FaqData> {
            val country = searchResponse.country
            val language = searchResponse.language
            // A null documents list yields an empty list.
            return searchResponse.documents?.map { doc ->
                val id = doc["id"] as? String ?: ""
                // Translations sit under a language_COUNTRY key, so language "en" with country
                // "us" reads the key "en_US".
                val translations = doc["${language}_${country?.uppercase()}"] as? Map<String, Any>
                val title = translations?.get("title") as? String ?: ""
                val answer = translations?.get("description") as? String ?: ""
                FaqData(id, title, answer)
            } ?: emptyList()

        }

    }
}
