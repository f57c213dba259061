/*
 * Declares suspending calls that list eligible or enrolled programs, fetch one program's details
 * by ID from either group, and enroll the user in an eligible program by ID.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.EnrollApiResponseDto
import com.welvibex.torvaTro.base.model.GetProgramsDto
import com.welvibex.torvaTro.base.model.ProgramDetailsDto

interface ProgramsRepository {
  suspend fun fetchEligibleList(): GetProgramsDto
  suspend fun fetchEnrolledList(): GetProgramsDto
  suspend fun fetchEligibleProgramsDetailsWithId(id: String): ProgramDetailsDto
  suspend fun fetchEnrolledProgramsDetailsWithId(id: String): ProgramDetailsDto
  suspend fun enrollEligibleUserWithId(id: String): EnrollApiResponseDto
}
