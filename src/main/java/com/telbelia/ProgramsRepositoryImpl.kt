/*
 * Maps each program call to one gateway request through the generic get and post extensions on
 * AmplifySDK. The response type comes from each method's declared return type. Detail and enroll
 * calls put the id into the path. Nothing is caught here, so SDK failures reach the caller
 * unchanged.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.EnrollApiResponseDto
import com.welvibex.torvaTro.base.model.GetProgramsDto
import com.welvibex.torvaTro.base.model.ProgramDetailsDto
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.get
import com.welvibex.torvaTro.kinvey.post

/** Partner programs over the app's REST gateway: eligible and enrolled lists, details, enrollment. */
class ProgramsRepositoryImpl(private val amplifySDK: AmplifySDK) : ProgramsRepository {

    override suspend fun fetchEligibleList(): GetProgramsDto = amplifySDK.get("/programs/eligible")

    override suspend fun fetchEnrolledList(): GetProgramsDto = amplifySDK.get("/programs/enrolled")

    /**
     * The id is inserted into the path as given, without URL encoding, so it must already be
     * path-safe.
     */
    override suspend fun fetchEligibleProgramsDetailsWithId(id: String): ProgramDetailsDto =
        amplifySDK.get("/programs/eligible/$id")

    override suspend fun fetchEnrolledProgramsDetailsWithId(id: String): ProgramDetailsDto =
        amplifySDK.get("/programs/enrolled/$id")

    /**
     * Only the path is passed, so the id in the path is all that identifies the program being
     * enrolled.
     */
    override suspend fun enrollEligibleUserWithId(id: String): EnrollApiResponseDto =
        amplifySDK.post("/programs/eligible/$id/enroll")
}
