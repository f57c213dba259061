/*
 * Describes one Apollo GraphQL operation that sends optional service and client variables and
 * reads back a status code plus a tree of notification subscription flags. Apollo's runtime calls
 * the methods here: it sends the document text (or its id), writes the variables through the
 * generated variables adapter, and decodes the response through the generated response adapter
 * into the nested data classes. The rootField selections describe the same shape for Apollo's
 * normalized handling. Every response field is nullable, so a missing or null branch at any level
 * reaches the caller as null rather than an error.
 */
package com.se.module.senotificationcenter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.se.module.senotificationcenter.adapter.GetUserSubscriptionsMutation_ResponseAdapter
import com.se.module.senotificationcenter.adapter.GetUserSubscriptionsMutation_VariablesAdapter
import com.se.module.senotificationcenter.selections.GetUserSubscriptionsMutationSelections
import java.io.IOException

/**
 * Both variables default to Optional.Absent, which is distinct from Optional.Present(null), so a
 * caller can leave a variable out instead of sending an explicit null.
 */
data class GetUserSubscriptionsMutation(
    val service: Optional<List<String?>?> = Optional.Absent,
    val client: Optional<String?> = Optional.Absent
) : Mutation<GetUserSubscriptionsMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Serialization is delegated to the generated variables adapter, which receives this instance so
   * it can read service and client directly.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
    GetUserSubscriptionsMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() turns the field-by-field Data adapter into one that reads and writes the whole JSON
   * object under the response's data key.
   */
  override fun adapter(): Adapter<Data> = GetUserSubscriptionsMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema's Mutation type, with the generated selection
   * tree attached, mirroring OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.se.module.senotificationcenter.type.Mutation.type
    ).selections(GetUserSubscriptionsMutationSelections.__root).build()
  }

  data class Data(
    val getUserSubscriptions: GetUserSubscriptions?
  ) : Mutation.Data

  data class GetUserSubscriptions(
    val statusCode: Int?,
    val subscription: Subscription?
  )

  /**
   * Each property is a notification category, and each category holds one or more events.
   */
  data class Subscription(
    val PRODUCTS: PRODUCTS?,
    val SERVICE_VISITS: SERVICE_VISITS?,
    val CONTRACTS: CONTRACTS?,
    val SUPPORT_CASES: SUPPORT_CASES?,
    val REWARDS: REWARDS?,
    val PROGRAMS: PROGRAMS?
  )

  data class PRODUCTS(
    val productWithdrawal: ProductWithdrawal?
  )

  /**
   * Every event class carries the same three nullable flags, one per delivery channel: EMAIL,
   * InAPP and MOBILE.
   */
  data class ProductWithdrawal(
    val EMAIL: Boolean?,
    val InAPP: Boolean?,
    val MOBILE: Boolean?
  )

  data class SERVICE_VISITS(
    val upcomingServiceVisits: UpcomingServiceVisits?,
    val newServiceReport: NewServiceReport?
  )

  data class UpcomingServiceVisits(
    val EMAIL: Boolean?,
    val InAPP: Boolean?,
    val MOBILE: Boolean?
  )

  data class NewServiceReport(
    val EMAIL: Boolean?,
    val InAPP: Boolean?,
    val MOBILE: Boolean?
  )

  data class CONTRACTS(
    val serviceContractExpiration: ServiceContractExpiration?
  )

  data class ServiceContractExpiration(
    val EMAIL: Boolean?,
    val InAPP: Boolean?,
    val MOBILE: Boolean?
  )

  data class SUPPORT_CASES(
    val caseClosure: CaseClosure?,
    val caseComment: CaseComment?,
    val caseCreation: CaseCreation?
  )

  data class CaseClosure(
    val EMAIL: Boolean?,
    val InAPP: Boolean?,
    val MOBILE: Boolean?
  )

  data class CaseComment(
    val EMAIL: Boolean?,
    val InAPP: Boolean?,
    val MOBILE: Boolean?
  )

  data class CaseCreation(
    val EMAIL: Boolean?,
    val InAPP: Boolean?,
    val MOBILE: Boolean?
  )

  data class REWARDS(
    val rewardsInvoiceRejected: RewardsInvoiceRejected?
  )

  data class RewardsInvoiceRejected(
    val EMAIL: Boolean?,
    val InAPP: Boolean?,
    val MOBILE: Boolean?
  )

  data class PROGRAMS(
    val enrolledPrograms: EnrolledPrograms?
  )

  data class EnrolledPrograms(
    val EMAIL: Boolean?,
    val InAPP: Boolean?,
    val MOBILE: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "136537acdcc9dd9338bfbf172ff9ceaa8af5ac7084a80fdd457475606926828a"

    // ${'$'} produces a literal dollar sign, because a bare $service would be read as a Kotlin
    // string template.
    val OPERATION_DOCUMENT: String
      get() = "mutation GetUserSubscriptions(${'$'}service: [String], ${'$'}client: String) { getUserSubscriptions(service: ${'$'}service, client: ${'$'}client) { statusCode subscription { PRODUCTS { productWithdrawal { EMAIL InAPP MOBILE } } SERVICE_VISITS { upcomingServiceVisits { EMAIL InAPP MOBILE } newServiceReport { EMAIL InAPP MOBILE } } CONTRACTS { serviceContractExpiration { EMAIL InAPP MOBILE } } SUPPORT_CASES { CaseClosure { EMAIL InAPP MOBILE } CaseComment { EMAIL InAPP MOBILE } CaseCreation { EMAIL InAPP MOBILE } } REWARDS { rewardsInvoiceRejected { EMAIL InAPP MOBILE } } PROGRAMS { enrolledPrograms { EMAIL InAPP MOBILE } } } } }"

    // Must match the operation name declared inside OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "GetUserSubscriptions"
  }
}
