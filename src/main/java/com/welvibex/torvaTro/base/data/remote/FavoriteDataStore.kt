/*
 * Keeps a local favourites list for documents, FAQs, products and ranges on top of four DAOs, one
 * per kind. Adding wraps a model in its Favorite entity before inserting, and reading maps the
 * DAO's stored rows back into models. Removal passes the item's key to the DAO's markDeleted and
 * returns its Int result. The isInFavorites overloads and the update helpers set isFavorite on the
 * given objects in place and return those same objects.
 */
package com.welvibex.torvaTro.base.data.remote

import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.torvaTro.persistance.FavoriteDocsDao
import com.welvibex.torvaTro.persistance.FavoriteFAQDao
import com.welvibex.torvaTro.persistance.FavoriteProductDao
import com.welvibex.torvaTro.persistance.FavoriteRangeDao

/**
 * The DAOs are taken from TorvaTroApplication.offlineDatabase when this is constructed, so that
 * database must be ready before any instance is created.
 */
class FavoriteDataStore {
    /**
     * Each DAO is fetched once, when the store is constructed, and is reused for every later call.
     */
    private val favDocs: FavoriteDocsDao = TorvaTroApplication.offlineDatabase.favoriteDocsDao()
    private val favFaq: FavoriteFAQDao = TorvaTroApplication.offlineDatabase.favoriteFAQDao()
    private val favRange: FavoriteRangeDao = TorvaTroApplication.offlineDatabase.favoriteRangeDao()
    private val favProd: FavoriteProductDao = TorvaTroApplication.offlineDatabase.favoriteProductDao()


    //Document
    suspend fun addFavoriteDocument(doc: Document): Document {
        favDocs.insert(FavoriteDocument(doc))
        // Returns the argument itself, not a row read back from the database.
        return doc
    }

    suspend fun removeFavoriteDocument(doc: Document): Int {
        // Documents are keyed by reference, while products, FAQs and ranges use their ids.
        return favDocs.markDeleted(doc.reference)
    }

    suspend fun getFavoriteDocuments(): List<Document> {
        return favDocs.getActualDocs().map {
            Document(it)
        }
    }

    /**
     * Runs one exists query per document and overwrites its flag; an empty list is returned with
     * no query made.
     */
    suspend fun isInFavorites(docs: List<Document>): List<Document> {
        for (doc in docs) {
            doc.isFavorite = favDocs.exists(doc.reference)
        }
        return docs
    }

    suspend fun countDocuments(): Int {
        return favDocs.getCount()
    }

    //FAQ
    suspend fun addFavoriteFAQ(faq: FAQ) {
        favFaq.insert(FavoriteFAQ(faq))
    }

    suspend fun removeFavoriteFAQ(faq: FAQ): Int {
        // A null id is replaced by an empty string, so markDeleted is still called.
        return favFaq.markDeleted(faq.id ?: "")
    }

    suspend fun getFavoriteFAQs(): List<FAQ> {
        return favFaq.getActualFaqs().map {
            FAQ(it)
        }
    }

    /**
     * Unlike the other overloads, this takes a bare id and returns the Boolean without changing
     * any object.
     */
    suspend fun isInFavorites(faqId: String): Boolean {
        return favFaq.exists(faqId)
    }

    suspend fun countFAQs(): Int {
        return favFaq.getCount()
    }

    //Product
    suspend fun addFavoriteProduct(product: Product) {
        favProd.insert(FavoriteProduct(product))
    }

    suspend fun removeFavoriteProduct(product: Product):Int  {
        return favProd.markDeleted(product.productId)
    }

    suspend fun getFavoriteProducts(): List<Product> {
        return favProd.getActualProducts().map {
            Product(it)
        }
    }

    suspend fun isInFavorites(product: Product): Product {
        product.isFavorite = favProd.exists(product.productId)
        return product
    }

    suspend fun updateIsFavorite(products: List<Product>): List<Product> {
        for (product in products)
            // The return value is ignored because isInFavorites changes the product in place.
            isInFavorites(product)

        return products
    }

    /**
     * Visits every product in every wrapper's items; for example, two wrappers with three products
     * each cost six exists queries.
     */
    suspend fun updateFavorites(items: List<ProductRelationshipResponse>): List<ProductRelationshipResponse> {
        for (productWrapper in items)
            updateIsFavorite(productWrapper.items)

        return items
    }

    suspend fun countProducts(): Int {
        return favProd.getCount()
    }

    //Range
    suspend fun addFavoriteRange(range: Range) {
        favRange.insert(FavoriteRange(range))
    }

    suspend fun removeFavoriteRange(range: Range): Int {
        return favRange.markDeleted(range.rangeId ?: "")
    }

    suspend fun getFavoriteRanges(): List<Range> {
        return favRange.getActualRanges().map {
            Range(it)
        }
    }

    suspend fun isInFavorites(range: Range): Range {
        // A null rangeId is looked up as an empty string.
        range.isFavorite = favRange.exists(range.rangeId ?: "")
        return range
    }

    suspend fun updateRangeIsFavorite(ranges: List<Range>): List<Range> {
        for (range in ranges)
            isInFavorites(range)

        return ranges
    }

    suspend fun countRanges(): Int {
        return favRange.getCount()
    }
}
