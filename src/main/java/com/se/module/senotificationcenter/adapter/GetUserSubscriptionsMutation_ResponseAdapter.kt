/*
 * Converts the JSON of the getUserSubscriptions mutation response to and from the
 * GetUserSubscriptionsMutation model classes, with one adapter object for each object type in the
 * response. Reading starts at Data, which passes the getUserSubscriptions object to
 * GetUserSubscriptions and then to Subscription. Subscription hands each of its six category
 * fields to the adapter of the same name. Those category adapters delegate to leaf adapters, each
 * holding three nullable Boolean channel flags named EMAIL, InAPP and MOBILE. Each fromJson
 * collects fields into nullable locals until selectName stops matching, then builds the model, and
 * each toJson writes every field in a fixed order, nulls included.
 */
package com.se.module.senotificationcenter.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.se.module.senotificationcenter.GetUserSubscriptionsMutation

/**
 * NAME_SHADOWING is suppressed because Subscription.fromJson declares local variables named
 * exactly like the sibling adapter objects PRODUCTS, SERVICE_VISITS, CONTRACTS, SUPPORT_CASES,
 * REWARDS and PROGRAMS.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetUserSubscriptionsMutation_ResponseAdapter {
  /**
   * Adapter for the CONTRACTS category. Its only field, serviceContractExpiration, is a nested
   * object of channel flags that ServiceContractExpiration reads and writes.
   */
  object CONTRACTS: Adapter<GetUserSubscriptionsMutation.CONTRACTS> {
    /**
     * Order matters: selectName returns the position of the matched name in this list, and the
     * when branches in fromJson are keyed by those positions. Adding or reordering names requires
     * renumbering the branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("serviceContractExpiration")
    /**
     * Reads only the field names and values, never the object's own braces, so the reader must
     * already be inside the CONTRACTS object when this is called; the obj() wrapper used by
     * Subscription does that.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.CONTRACTS {
      // Stays null both when the key is absent and when it is JSON null, so the model cannot tell
      // those two cases apart.
      var serviceContractExpiration : GetUserSubscriptionsMutation.ServiceContractExpiration? = null
      // Fields may arrive in any order. A repeated name overwrites the earlier value, and any
      // selectName result other than 0 ends the loop, after which the model is built from whatever
      // was collected.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() lets the nested adapter read between the inner object's braces, and nullable()
          // turns a JSON null into null without calling the inner adapter.
          0 -> serviceContractExpiration = ServiceContractExpiration.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.CONTRACTS(
        serviceContractExpiration = serviceContractExpiration
      )
    }

    /**
     * Always writes the serviceContractExpiration key, even when its value is null. The enclosing
     * object's braces are left to the caller, such as the obj() wrapper in Subscription.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.CONTRACTS) {
      writer.name("serviceContractExpiration")
      ServiceContractExpiration.obj().nullable().toJson(writer, customScalarAdapters, value.serviceContractExpiration)
    }
  }

  /**
   * Leaf adapter for one notification type's delivery channels: three nullable flags, EMAIL, InAPP
   * and MOBILE. Every other leaf adapter in this object uses the same JSON shape and rules.
   */
  object CaseClosure: Adapter<GetUserSubscriptionsMutation.CaseClosure> {
    /**
     * Names are matched exactly, including the mixed case of InAPP. A key spelled differently in
     * the response matches no branch, and its flag stays null.
     */
    val RESPONSE_NAMES: List<String> = listOf("EMAIL", "InAPP", "MOBILE")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.CaseClosure {
      // null means the flag was absent or JSON null. That is distinct from false, so callers must
      // not treat a null flag as switched off without deciding to.
      var EMAIL : Boolean? = null
      var InAPP : Boolean? = null
      var MOBILE : Boolean? = null
      loop@ while (true) {
        // Branch numbers follow RESPONSE_NAMES. For example, the JSON {"MOBILE": true, "EMAIL":
        // false} gives selectName results 2 and then 0, producing EMAIL=false, InAPP=null and
        // MOBILE=true before the loop exits.
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter reads the value as a Boolean, or as null for JSON null.
          0 -> EMAIL = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> InAPP = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> MOBILE = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.CaseClosure(
        EMAIL = EMAIL,
        InAPP = InAPP,
        MOBILE = MOBILE
      )
    }

    /**
     * Writes the three keys in the fixed order EMAIL, InAPP, MOBILE regardless of the order they
     * were read in. Unset flags are written as null, so the example above is written back as EMAIL
     * false, InAPP null, MOBILE true.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.CaseClosure) {
      writer.name("EMAIL")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.EMAIL)
      writer.name("InAPP")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.InAPP)
      writer.name("MOBILE")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.MOBILE)
    }
  }

  /**
   * The JSON shape is identical to CaseClosure, but this adapter builds and accepts CaseComment.
   * The two adapters are therefore not interchangeable, because each returns its own model type.
   */
  object CaseComment: Adapter<GetUserSubscriptionsMutation.CaseComment> {
    val RESPONSE_NAMES: List<String> = listOf("EMAIL", "InAPP", "MOBILE")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.CaseComment {
      var EMAIL : Boolean? = null
      var InAPP : Boolean? = null
      var MOBILE : Boolean? = null
      // As in the other leaf adapters, only indices 0 to 2 assign a flag, and every other
      // selectName result ends the loop with the flags read so far.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> EMAIL = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> InAPP = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> MOBILE = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.CaseComment(
        EMAIL = EMAIL,
        InAPP = InAPP,
        MOBILE = MOBILE
      )
    }

    /**
     * Emits all three keys every time, with null for any flag the model does not set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.CaseComment) {
      writer.name("EMAIL")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.EMAIL)
      writer.name("InAPP")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.InAPP)
      writer.name("MOBILE")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.MOBILE)
    }
  }

  /**
   * Leaf adapter for CaseCreation channel flags. It is reached from SUPPORT_CASES through its
   * third name, CaseCreation.
   */
  object CaseCreation: Adapter<GetUserSubscriptionsMutation.CaseCreation> {
    val RESPONSE_NAMES: List<String> = listOf("EMAIL", "InAPP", "MOBILE")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.CaseCreation {
      var EMAIL : Boolean? = null
      var InAPP : Boolean? = null
      var MOBILE : Boolean? = null
      // A CaseCreation object with no recognized keys still yields a model, with all three flags
      // null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> EMAIL = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> InAPP = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> MOBILE = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.CaseCreation(
        EMAIL = EMAIL,
        InAPP = InAPP,
        MOBILE = MOBILE
      )
    }

    /**
     * Key order on output is fixed and matches RESPONSE_NAMES, not the order of the input.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.CaseCreation) {
      writer.name("EMAIL")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.EMAIL)
      writer.name("InAPP")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.InAPP)
      writer.name("MOBILE")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.MOBILE)
    }
  }

  /**
   * Entry adapter for the response's data object, whose single field getUserSubscriptions holds
   * the status code and the subscription tree. fromJson never opens an object itself, so the
   * reader must already be inside the data object when it is called.
   */
  object Data: Adapter<GetUserSubscriptionsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getUserSubscriptions")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.Data {
      var getUserSubscriptions : GetUserSubscriptionsMutation.GetUserSubscriptions? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or JSON null getUserSubscriptions is kept as null rather than rejected, so
          // users of Data must handle a result with nothing inside it.
          0 -> getUserSubscriptions = GetUserSubscriptions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.Data(
        getUserSubscriptions = getUserSubscriptions
      )
    }

    /**
     * The data object's braces are not written here, so the caller must have opened the object
     * first and must close it afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.Data) {
      writer.name("getUserSubscriptions")
      GetUserSubscriptions.obj().nullable().toJson(writer, customScalarAdapters, value.getUserSubscriptions)
    }
  }

  /**
   * Leaf adapter for the enrolledPrograms channel flags, reached through PROGRAMS.
   */
  object EnrolledPrograms: Adapter<GetUserSubscriptionsMutation.EnrolledPrograms> {
    val RESPONSE_NAMES: List<String> = listOf("EMAIL", "InAPP", "MOBILE")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.EnrolledPrograms {
      var EMAIL : Boolean? = null
      var InAPP : Boolean? = null
      var MOBILE : Boolean? = null
      // Any selectName result other than 0, 1 or 2 ends reading, leaving the remaining flags null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> EMAIL = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> InAPP = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> MOBILE = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.EnrolledPrograms(
        EMAIL = EMAIL,
        InAPP = InAPP,
        MOBILE = MOBILE
      )
    }

    /**
     * Writes EMAIL, InAPP and MOBILE in that order, with null for each unset flag.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.EnrolledPrograms) {
      writer.name("EMAIL")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.EMAIL)
      writer.name("InAPP")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.InAPP)
      writer.name("MOBILE")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.MOBILE)
    }
  }

  /**
   * Reads the mutation result: an integer statusCode next to the subscription tree. The two are
   * independent, so either may be null while the other is set.
   */
  object GetUserSubscriptions: Adapter<GetUserSubscriptionsMutation.GetUserSubscriptions> {
    /**
     * Index 0 is statusCode and index 1 is subscription, and the when branches below rely on
     * exactly that pairing.
     */
    val RESPONSE_NAMES: List<String> = listOf("statusCode", "subscription")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.GetUserSubscriptions {
      var statusCode : Int? = null
      var subscription : GetUserSubscriptionsMutation.Subscription? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter reads the value as an Int, or as null for JSON null.
          0 -> statusCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The subscription object is read through Subscription, wrapped so that its braces and a
          // JSON null are handled outside that adapter.
          1 -> subscription = Subscription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.GetUserSubscriptions(
        statusCode = statusCode,
        subscription = subscription
      )
    }

    /**
     * statusCode is written before subscription, following RESPONSE_NAMES. fromJson accepts either
     * order, so nothing that reads this output through these adapters depends on it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.GetUserSubscriptions) {
      writer.name("statusCode")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.statusCode)
      writer.name("subscription")
      Subscription.obj().nullable().toJson(writer, customScalarAdapters, value.subscription)
    }
  }

  /**
   * Leaf adapter for the newServiceReport channel flags, reached from SERVICE_VISITS through its
   * second name.
   */
  object NewServiceReport: Adapter<GetUserSubscriptionsMutation.NewServiceReport> {
    val RESPONSE_NAMES: List<String> = listOf("EMAIL", "InAPP", "MOBILE")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.NewServiceReport {
      var EMAIL : Boolean? = null
      var InAPP : Boolean? = null
      var MOBILE : Boolean? = null
      // The flags start as null and are set only by the branch whose index matches the key read.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> EMAIL = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> InAPP = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> MOBILE = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.NewServiceReport(
        EMAIL = EMAIL,
        InAPP = InAPP,
        MOBILE = MOBILE
      )
    }

    /**
     * Always produces three keys, writing null where the model holds null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.NewServiceReport) {
      writer.name("EMAIL")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.EMAIL)
      writer.name("InAPP")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.InAPP)
      writer.name("MOBILE")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.MOBILE)
    }
  }

  /**
   * Adapter for the PRODUCTS category, whose only field productWithdrawal is a flag object read by
   * ProductWithdrawal.
   */
  object PRODUCTS: Adapter<GetUserSubscriptionsMutation.PRODUCTS> {
    val RESPONSE_NAMES: List<String> = listOf("productWithdrawal")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.PRODUCTS {
      var productWithdrawal : GetUserSubscriptionsMutation.ProductWithdrawal? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for productWithdrawal gives a null property without calling
          // ProductWithdrawal.
          0 -> productWithdrawal = ProductWithdrawal.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.PRODUCTS(
        productWithdrawal = productWithdrawal
      )
    }

    /**
     * The productWithdrawal key is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.PRODUCTS) {
      writer.name("productWithdrawal")
      ProductWithdrawal.obj().nullable().toJson(writer, customScalarAdapters, value.productWithdrawal)
    }
  }

  /**
   * Adapter for the PROGRAMS category, whose only field enrolledPrograms is read by
   * EnrolledPrograms.
   */
  object PROGRAMS: Adapter<GetUserSubscriptionsMutation.PROGRAMS> {
    val RESPONSE_NAMES: List<String> = listOf("enrolledPrograms")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.PROGRAMS {
      var enrolledPrograms : GetUserSubscriptionsMutation.EnrolledPrograms? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested object is read between its own braces by the obj() wrapper, and JSON null
          // passes through as null.
          0 -> enrolledPrograms = EnrolledPrograms.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.PROGRAMS(
        enrolledPrograms = enrolledPrograms
      )
    }

    /**
     * Writes the single enrolledPrograms key, with null when the model has no value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.PROGRAMS) {
      writer.name("enrolledPrograms")
      EnrolledPrograms.obj().nullable().toJson(writer, customScalarAdapters, value.enrolledPrograms)
    }
  }

  /**
   * Leaf adapter for the productWithdrawal channel flags, reached through PRODUCTS.
   */
  object ProductWithdrawal: Adapter<GetUserSubscriptionsMutation.ProductWithdrawal> {
    val RESPONSE_NAMES: List<String> = listOf("EMAIL", "InAPP", "MOBILE")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.ProductWithdrawal {
      var EMAIL : Boolean? = null
      var InAPP : Boolean? = null
      var MOBILE : Boolean? = null
      // Reading stops at the first selectName result that is not 0, 1 or 2.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> EMAIL = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> InAPP = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> MOBILE = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.ProductWithdrawal(
        EMAIL = EMAIL,
        InAPP = InAPP,
        MOBILE = MOBILE
      )
    }

    /**
     * The output contains all three flag keys, whatever was present in the input.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.ProductWithdrawal) {
      writer.name("EMAIL")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.EMAIL)
      writer.name("InAPP")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.InAPP)
      writer.name("MOBILE")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.MOBILE)
    }
  }

  /**
   * Adapter for the REWARDS category, whose only field rewardsInvoiceRejected is read by
   * RewardsInvoiceRejected.
   */
  object REWARDS: Adapter<GetUserSubscriptionsMutation.REWARDS> {
    val RESPONSE_NAMES: List<String> = listOf("rewardsInvoiceRejected")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.REWARDS {
      var rewardsInvoiceRejected : GetUserSubscriptionsMutation.RewardsInvoiceRejected? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested adapter is wrapped with obj() and nullable() so that braces and JSON null
          // are handled outside it.
          0 -> rewardsInvoiceRejected = RewardsInvoiceRejected.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.REWARDS(
        rewardsInvoiceRejected = rewardsInvoiceRejected
      )
    }

    /**
     * Writes the rewardsInvoiceRejected key even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.REWARDS) {
      writer.name("rewardsInvoiceRejected")
      RewardsInvoiceRejected.obj().nullable().toJson(writer, customScalarAdapters, value.rewardsInvoiceRejected)
    }
  }

  /**
   * Leaf adapter for the rewardsInvoiceRejected channel flags, reached through REWARDS.
   */
  object RewardsInvoiceRejected: Adapter<GetUserSubscriptionsMutation.RewardsInvoiceRejected> {
    val RESPONSE_NAMES: List<String> = listOf("EMAIL", "InAPP", "MOBILE")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.RewardsInvoiceRejected {
      var EMAIL : Boolean? = null
      var InAPP : Boolean? = null
      var MOBILE : Boolean? = null
      // A repeated key overwrites the flag read earlier, so the last occurrence wins.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> EMAIL = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> InAPP = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> MOBILE = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.RewardsInvoiceRejected(
        EMAIL = EMAIL,
        InAPP = InAPP,
        MOBILE = MOBILE
      )
    }

    /**
     * Flags are written in the fixed order EMAIL, InAPP, MOBILE.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.RewardsInvoiceRejected) {
      writer.name("EMAIL")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.EMAIL)
      writer.name("InAPP")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.InAPP)
      writer.name("MOBILE")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.MOBILE)
    }
  }

  /**
   * Adapter for the SERVICE_VISITS category. It holds two independent flag objects,
   * upcomingServiceVisits and newServiceReport, each read by its own leaf adapter.
   */
  object SERVICE_VISITS: Adapter<GetUserSubscriptionsMutation.SERVICE_VISITS> {
    /**
     * Index 0 maps to upcomingServiceVisits and index 1 to newServiceReport, matching the when
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("upcomingServiceVisits", "newServiceReport")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.SERVICE_VISITS {
      var upcomingServiceVisits : GetUserSubscriptionsMutation.UpcomingServiceVisits? = null
      var newServiceReport : GetUserSubscriptionsMutation.NewServiceReport? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Either nested object may be missing or null without affecting the other one.
          0 -> upcomingServiceVisits = UpcomingServiceVisits.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> newServiceReport = NewServiceReport.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.SERVICE_VISITS(
        upcomingServiceVisits = upcomingServiceVisits,
        newServiceReport = newServiceReport
      )
    }

    /**
     * Writes upcomingServiceVisits and then newServiceReport, with null for whichever the model
     * lacks.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.SERVICE_VISITS) {
      writer.name("upcomingServiceVisits")
      UpcomingServiceVisits.obj().nullable().toJson(writer, customScalarAdapters, value.upcomingServiceVisits)
      writer.name("newServiceReport")
      NewServiceReport.obj().nullable().toJson(writer, customScalarAdapters, value.newServiceReport)
    }
  }

  /**
   * Adapter for the SUPPORT_CASES category. The JSON keys here are capitalized, CaseClosure,
   * CaseComment and CaseCreation, while the model properties are lower camel case, so the mapping
   * rests only on the list positions and the branch numbers.
   */
  object SUPPORT_CASES: Adapter<GetUserSubscriptionsMutation.SUPPORT_CASES> {
    /**
     * These names must match the response keys exactly, including the leading capital letter. A
     * lower-case key such as caseClosure would not be matched, and its property would stay null.
     */
    val RESPONSE_NAMES: List<String> = listOf("CaseClosure", "CaseComment", "CaseCreation")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.SUPPORT_CASES {
      var caseClosure : GetUserSubscriptionsMutation.CaseClosure? = null
      var caseComment : GetUserSubscriptionsMutation.CaseComment? = null
      var caseCreation : GetUserSubscriptionsMutation.CaseCreation? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Inside this method the bare names CaseClosure, CaseComment and CaseCreation refer to
          // the sibling adapter objects, because the locals use lower-case names and do not shadow
          // them.
          0 -> caseClosure = CaseClosure.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> caseComment = CaseComment.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> caseCreation = CaseCreation.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.SUPPORT_CASES(
        caseClosure = caseClosure,
        caseComment = caseComment,
        caseCreation = caseCreation
      )
    }

    /**
     * Writes the capitalized JSON keys from the lower-case model properties, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.SUPPORT_CASES) {
      writer.name("CaseClosure")
      CaseClosure.obj().nullable().toJson(writer, customScalarAdapters, value.caseClosure)
      writer.name("CaseComment")
      CaseComment.obj().nullable().toJson(writer, customScalarAdapters, value.caseComment)
      writer.name("CaseCreation")
      CaseCreation.obj().nullable().toJson(writer, customScalarAdapters, value.caseCreation)
    }
  }

  /**
   * Leaf adapter for the serviceContractExpiration channel flags, reached through CONTRACTS.
   */
  object ServiceContractExpiration: Adapter<GetUserSubscriptionsMutation.ServiceContractExpiration> {
    val RESPONSE_NAMES: List<String> = listOf("EMAIL", "InAPP", "MOBILE")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.ServiceContractExpiration {
      var EMAIL : Boolean? = null
      var InAPP : Boolean? = null
      var MOBILE : Boolean? = null
      // With an empty object, the loop exits on the first selectName call, and all three flags
      // stay null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> EMAIL = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> InAPP = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> MOBILE = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.ServiceContractExpiration(
        EMAIL = EMAIL,
        InAPP = InAPP,
        MOBILE = MOBILE
      )
    }

    /**
     * Each flag key is written even when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.ServiceContractExpiration) {
      writer.name("EMAIL")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.EMAIL)
      writer.name("InAPP")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.InAPP)
      writer.name("MOBILE")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.MOBILE)
    }
  }

  /**
   * Root of the category tree under subscription: six optional categories, each read by the
   * sibling adapter of the same name and each null when absent.
   */
  object Subscription: Adapter<GetUserSubscriptionsMutation.Subscription> {
    /**
     * Six names at indices 0 to 5. For example, REWARDS is index 4 and must stay paired with
     * branch 4, so inserting a name in the middle shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("PRODUCTS", "SERVICE_VISITS", "CONTRACTS", "SUPPORT_CASES", "REWARDS", "PROGRAMS")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.Subscription {
      // Each category is independent, so a response carrying only REWARDS yields a Subscription
      // whose other five properties are null.
      var PRODUCTS : GetUserSubscriptionsMutation.PRODUCTS? = null
      var SERVICE_VISITS : GetUserSubscriptionsMutation.SERVICE_VISITS? = null
      var CONTRACTS : GetUserSubscriptionsMutation.CONTRACTS? = null
      var SUPPORT_CASES : GetUserSubscriptionsMutation.SUPPORT_CASES? = null
      var REWARDS : GetUserSubscriptionsMutation.REWARDS? = null
      var PROGRAMS : GetUserSubscriptionsMutation.PROGRAMS? = null
      // The local variables shadow the nested adapter objects, so those are referenced by their qualified names.
      loop@ while (true) {
        // Any selectName result outside 0 to 5 ends the loop and leaves the unread categories
        // null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> PRODUCTS = GetUserSubscriptionsMutation_ResponseAdapter.PRODUCTS.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> SERVICE_VISITS = GetUserSubscriptionsMutation_ResponseAdapter.SERVICE_VISITS.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> CONTRACTS = GetUserSubscriptionsMutation_ResponseAdapter.CONTRACTS.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> SUPPORT_CASES = GetUserSubscriptionsMutation_ResponseAdapter.SUPPORT_CASES.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> REWARDS = GetUserSubscriptionsMutation_ResponseAdapter.REWARDS.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> PROGRAMS = GetUserSubscriptionsMutation_ResponseAdapter.PROGRAMS.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.Subscription(
        PRODUCTS = PRODUCTS,
        SERVICE_VISITS = SERVICE_VISITS,
        CONTRACTS = CONTRACTS,
        SUPPORT_CASES = SUPPORT_CASES,
        REWARDS = REWARDS,
        PROGRAMS = PROGRAMS
      )
    }

    /**
     * No local variables are in scope here, so the bare names resolve to the sibling adapter
     * objects and need no qualification. All six keys are written, with null for each missing
     * category.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.Subscription) {
      writer.name("PRODUCTS")
      PRODUCTS.obj().nullable().toJson(writer, customScalarAdapters, value.PRODUCTS)
      writer.name("SERVICE_VISITS")
      SERVICE_VISITS.obj().nullable().toJson(writer, customScalarAdapters, value.SERVICE_VISITS)
      writer.name("CONTRACTS")
      CONTRACTS.obj().nullable().toJson(writer, customScalarAdapters, value.CONTRACTS)
      writer.name("SUPPORT_CASES")
      SUPPORT_CASES.obj().nullable().toJson(writer, customScalarAdapters, value.SUPPORT_CASES)
      writer.name("REWARDS")
      REWARDS.obj().nullable().toJson(writer, customScalarAdapters, value.REWARDS)
      writer.name("PROGRAMS")
      PROGRAMS.obj().nullable().toJson(writer, customScalarAdapters, value.PROGRAMS)
    }
  }

  /**
   * Leaf adapter for the upcomingServiceVisits channel flags, reached from SERVICE_VISITS through
   * its first name.
   */
  object UpcomingServiceVisits: Adapter<GetUserSubscriptionsMutation.UpcomingServiceVisits> {
    val RESPONSE_NAMES: List<String> = listOf("EMAIL", "InAPP", "MOBILE")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsMutation.UpcomingServiceVisits {
      var EMAIL : Boolean? = null
      var InAPP : Boolean? = null
      var MOBILE : Boolean? = null
      // Keys outside RESPONSE_NAMES assign nothing, and any result other than 0, 1 or 2 ends the
      // loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> EMAIL = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> InAPP = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> MOBILE = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserSubscriptionsMutation.UpcomingServiceVisits(
        EMAIL = EMAIL,
        InAPP = InAPP,
        MOBILE = MOBILE
      )
    }

    /**
     * Writes EMAIL, InAPP and MOBILE in that fixed order, with null for any flag the model does
     * not set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsMutation.UpcomingServiceVisits) {
      writer.name("EMAIL")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.EMAIL)
      writer.name("InAPP")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.InAPP)
      writer.name("MOBILE")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.MOBILE)
    }
  }
}
