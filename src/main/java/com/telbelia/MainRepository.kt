/*
 * Groups sixteen repository interfaces behind one interface, so callers can reach each through a
 * single object. Every member is a read-only property, and how each repository is built is left to
 * the implementer.
 */
package com.telbelia

interface MainRepository {
    val rangeRepository: RangeRepository
   val productRepository: ProductRepository
   val assetsRepository: AssetsRepository
   val fAQRepository: FAQRepository
   val prmRepository: PrmRepository
   val userRepository: UserRepository
   val collectionsRepository: CollectionsRepository
   val businessRepository: BusinessRepository
   val mySeRepository: MySeRepository
   val documentsRepository: DocumentsRepository
    val projectRepository: ProjectRepository
    val imageRepository: ImageRepository
    val basketRepository: BasketRepository
    val appRepository: AppRepository
    val cMSRepository: CMSRepository
    val apigeeTokenRepository: ApigeeTokenRepository

}
