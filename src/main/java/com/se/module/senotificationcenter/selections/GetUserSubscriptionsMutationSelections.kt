/*
 * Describes, as Apollo compiled selections, what the getUserSubscriptions mutation returns: a
 * status code and, per service, a set of notification topics, each with one flag per delivery
 * channel. The tree is built from the leaves up: channel flag lists, then per-service topic lists,
 * then __subscription grouping six services, then the output object. __root binds the client and
 * service arguments to operation variables of the same names. Each list must be declared above the
 * list that refers to it, since object properties are initialised top to bottom and a forward
 * reference would still be null.
 */
package com.se.module.senotificationcenter.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.se.module.senotificationcenter.type.ChannelSubscription
import com.se.module.senotificationcenter.type.ContractService
import com.se.module.senotificationcenter.type.GraphQLBoolean
import com.se.module.senotificationcenter.type.GraphQLInt
import com.se.module.senotificationcenter.type.Mutation
import com.se.module.senotificationcenter.type.ProductService
import com.se.module.senotificationcenter.type.ProgramsService
import com.se.module.senotificationcenter.type.RewardsService
import com.se.module.senotificationcenter.type.ServiceSubscriptions
import com.se.module.senotificationcenter.type.ServiceVisitService
import com.se.module.senotificationcenter.type.SubscriptionOutput
import com.se.module.senotificationcenter.type.SupportCasesService

public object GetUserSubscriptionsMutationSelections {
  /**
   * Channel flags for one topic: EMAIL, InAPP and MOBILE, each a nullable Boolean; every topic
   * list below repeats these three names exactly as written, including the mixed-case InAPP.
   */
  private val __productWithdrawal: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "EMAIL",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "InAPP",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "MOBILE",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * PRODUCTS exposes a single topic, productWithdrawal, typed as ChannelSubscription like every
   * other topic here.
   */
  private val __PRODUCTS: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productWithdrawal",
      type = ChannelSubscription.type
    ).selections(__productWithdrawal).build()
  )

  /**
   * Same three channel flags, for the upcoming-visits topic of SERVICE_VISITS.
   */
  private val __upcomingServiceVisits: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "EMAIL",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "InAPP",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "MOBILE",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Identical to its neighbours but kept as its own list, so changing the fields of one topic does
   * not touch the others.
   */
  private val __newServiceReport: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "EMAIL",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "InAPP",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "MOBILE",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * SERVICE_VISITS groups two topics; only SUPPORT_CASES has more.
   */
  private val __SERVICE_VISITS: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "upcomingServiceVisits",
      type = ChannelSubscription.type
    ).selections(__upcomingServiceVisits).build(),
    CompiledField.Builder(
      name = "newServiceReport",
      type = ChannelSubscription.type
    ).selections(__newServiceReport).build()
  )

  /**
   * Channel flags for the contract expiration topic, the single topic under CONTRACTS.
   */
  private val __serviceContractExpiration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "EMAIL",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "InAPP",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "MOBILE",
      type = GraphQLBoolean.type
    ).build()
  )

  private val __CONTRACTS: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "serviceContractExpiration",
      type = ChannelSubscription.type
    ).selections(__serviceContractExpiration).build()
  )

  /**
   * Topic field names under SUPPORT_CASES start with a capital letter, unlike the camelCase topics
   * of the other services.
   */
  private val __CaseClosure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "EMAIL",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "InAPP",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "MOBILE",
      type = GraphQLBoolean.type
    ).build()
  )

  private val __CaseComment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "EMAIL",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "InAPP",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "MOBILE",
      type = GraphQLBoolean.type
    ).build()
  )

  private val __CaseCreation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "EMAIL",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "InAPP",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "MOBILE",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * SUPPORT_CASES groups three topics: case closure, comment and creation.
   */
  private val __SUPPORT_CASES: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "CaseClosure",
      type = ChannelSubscription.type
    ).selections(__CaseClosure).build(),
    CompiledField.Builder(
      name = "CaseComment",
      type = ChannelSubscription.type
    ).selections(__CaseComment).build(),
    CompiledField.Builder(
      name = "CaseCreation",
      type = ChannelSubscription.type
    ).selections(__CaseCreation).build()
  )

  private val __rewardsInvoiceRejected: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "EMAIL",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "InAPP",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "MOBILE",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * REWARDS exposes a single topic, rewardsInvoiceRejected.
   */
  private val __REWARDS: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rewardsInvoiceRejected",
      type = ChannelSubscription.type
    ).selections(__rewardsInvoiceRejected).build()
  )

  private val __enrolledPrograms: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "EMAIL",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "InAPP",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "MOBILE",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * PROGRAMS exposes a single topic, enrolledPrograms.
   */
  private val __PROGRAMS: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enrolledPrograms",
      type = ChannelSubscription.type
    ).selections(__enrolledPrograms).build()
  )

  /**
   * Six services, each with its own schema type; counting topics gives 1 + 2 + 1 + 3 + 1 + 1 = 9,
   * so a full response carries 27 channel flags.
   */
  private val __subscription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "PRODUCTS",
      type = ProductService.type
    ).selections(__PRODUCTS).build(),
    CompiledField.Builder(
      name = "SERVICE_VISITS",
      type = ServiceVisitService.type
    ).selections(__SERVICE_VISITS).build(),
    CompiledField.Builder(
      name = "CONTRACTS",
      type = ContractService.type
    ).selections(__CONTRACTS).build(),
    CompiledField.Builder(
      name = "SUPPORT_CASES",
      type = SupportCasesService.type
    ).selections(__SUPPORT_CASES).build(),
    CompiledField.Builder(
      name = "REWARDS",
      type = RewardsService.type
    ).selections(__REWARDS).build(),
    CompiledField.Builder(
      name = "PROGRAMS",
      type = ProgramsService.type
    ).selections(__PROGRAMS).build()
  )

  /**
   * statusCode and subscription are sibling fields, and neither has a notNull() wrapper, so both
   * are typed as nullable.
   */
  private val __getUserSubscriptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statusCode",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "subscription",
      type = ServiceSubscriptions.type
    ).selections(__subscription).build()
  )

  /**
   * Only two arguments, client and service, both read from operation variables of those names when
   * the mutation runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUserSubscriptions",
      type = SubscriptionOutput.type
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__getUserSubscriptions_client).value(CompiledVariable("client")).build(),
      CompiledArgument.Builder(Mutation.__getUserSubscriptions_service).value(CompiledVariable("service")).build()
    )).selections(__getUserSubscriptions).build()
  )
}
