/*
 * Implements MainRepository by holding the repositories it is constructed with. Fourteen
 * constructor parameters become override properties directly. faqRepository and cmsRepository stay
 * plain parameters and are assigned in the body.
 */
package com.telbelia

 class MainRepositoryImpl(
    override val productRepository: ProductRepository,
    override val assetsRepository:  AssetsRepository,
    override val rangeRepository:  RangeRepository,
    faqRepository: FAQRepository,
    override val prmRepository: PrmRepository,
    override val userRepository: UserRepository,
    override val collectionsRepository: CollectionsRepository,
    override val businessRepository: BusinessRepository,
    override val mySeRepository: MySeRepository,
    override val documentsRepository: DocumentsRepository,
    override val projectRepository: ProjectRepository,
    override val imageRepository: ImageRepository,
    override val basketRepository: BasketRepository,
    override val appRepository:AppRepository,
    cmsRepository : CMSRepository,
    override val apigeeTokenRepository: ApigeeTokenRepository
) : MainRepository {
    /**
     * Assigned here because the interface spells these fAQRepository and cMSRepository, which
     * differ from the parameter names.
     */
    override val fAQRepository: FAQRepository = faqRepository
    override val cMSRepository: CMSRepository = cmsRepository
}
