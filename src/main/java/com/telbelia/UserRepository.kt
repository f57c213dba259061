/*
 * Declares the suspend operations for user accounts: creating guest, auth-data and BFO users,
 * refreshing and reading the identity, updating users, saving cases, segments, account deletion,
 * qualification checks, guest-locked features, company information, onboarding state and email
 * search.
 */
package com.telbelia

import com.fenmeria.AuthData
import com.welvibex.torvaTro.base.model.AwsUser
import com.welvibex.torvaTro.base.model.BFOUser
import com.welvibex.torvaTro.base.model.Case
import com.welvibex.torvaTro.base.model.GuestLockedFeature
import com.welvibex.torvaTro.base.model.MySeAdditionalInfo
import com.welvibex.torvaTro.base.model.QualificationCheck
import com.welvibex.torvaTro.base.model.SegmentResponse
import com.welvibex.torvaTro.base.model.TrainingAccountInformation
import com.welvibex.torvaTro.base.model.network.EmailSuggestionsResponse
import com.welvibex.torvaTro.base.model.network.OnboardingMarkVisitRequest
import com.welvibex.torvaTro.base.model.network.OnboardingResponse
import com.welvibex.torvaTro.base.model.network.SearchUserRequest

interface UserRepository {

    suspend fun createGuestUser(): AwsUser

    suspend fun createSchneiderUser(authData: AuthData): AwsUser

    suspend fun createBFOUser(): BFOUser

    suspend fun getMySeAdditionalInfo(): MySeAdditionalInfo

    suspend fun refreshIdentity(): AwsUser

    /**
     * The result is nullable, so callers must handle the case where there is no user.
     */
    suspend fun getUser(): AwsUser?

    suspend fun updateUser(user: AwsUser): AwsUser

    /**
     * The result is typed Case?, so a save may yield no case and callers must check for it.
     */
    suspend fun saveCase(case: Case): Case?

    suspend fun getSDLSegments(): SegmentResponse

    /**
     * Returns Unit, so any failure can only surface as an exception.
     */
    suspend fun requestAccountDeletion()

    suspend fun qualificationCheck(): QualificationCheck

    /**
     * The elements are typed nullable, so callers must skip null entries.
     */
    suspend fun getGuestLockedFeatures(): List<GuestLockedFeature?>

    suspend fun getCompanyInformation(accountId: String): TrainingAccountInformation?

    suspend fun getOnboarding(): List<OnboardingResponse?>

    suspend fun markOnboardingVisited(onboardingVisited: OnboardingMarkVisitRequest)

    suspend fun searchEmails(searchUserRequest: SearchUserRequest): List<EmailSuggestionsResponse?>
}
