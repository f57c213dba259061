/*
 * Converts a GetUserSubscriptionsMutation subscription result into a list of
 * NotificationCenterSubscriptionData, with one entry for each notification source group that is
 * present. build walks six source groups in a fixed order. For each non-null group it builds one
 * ChannelSubscription per topic from that topic's EMAIL, InAPP and MOBILE fields, wraps them in a
 * ServiceSubscription tagged with the matching SENotificationSourceService, and pairs that with
 * the Context. The object holds no state, so calls are independent and can happen in any order.
 */
package com.se.module.senotificationcenter.subscriptions

import android.content.Context
import com.se.module.senotificationcenter.GetUserSubscriptionsMutation
import com.se.module.senotificationcenter.notifications.model.SENotificationSourceService
import com.se.module.senotificationcenter.services.notificationcenter.SENotificationCenterService

object SubscriptionUtils {

    /**
     * Returns an empty list when subscriptions is null or when all six groups are null. Otherwise
     * the list follows the order PRODUCTS, SERVICE_VISITS, CONTRACTS, SUPPORT_CASES, REWARDS,
     * PROGRAMS, and absent groups are skipped, so an index does not identify a source. For
     * example, a result with only CONTRACTS and REWARDS gives two entries, with CONTRACTS first.
     */
    fun build(context: Context, subscriptions: GetUserSubscriptionsMutation.Subscription?) : List<SENotificationCenterService.NotificationCenterSubscriptionData>{
        val subscriptionList = mutableListOf<SENotificationCenterService.NotificationCenterSubscriptionData>()

        subscriptions?.let {
            val products = it.PRODUCTS
            // A null group adds no entry at all. A present group whose topic object is null still
            // adds a ChannelSubscription, with an empty channel list and false as its third
            // argument.
            if (products != null) {
                val service = SENotificationSourceService.PRODUCTS
                val channelSubscriptions = mutableListOf<ChannelSubscription>()

                val productWithdrawalChannels = mutableListOf<Channel>()
                // A channel is listed when its field is non-null, whatever its value, and the
                // order is always EMAIL, InAPP, MOBILE. Example: EMAIL=true, InAPP=null,
                // MOBILE=false gives [EMAIL, MOBILE].
                if(products.productWithdrawal?.EMAIL != null) {
                    productWithdrawalChannels.add(Channel.EMAIL)
                }
                if(products.productWithdrawal?.InAPP != null) {
                    productWithdrawalChannels.add(Channel.InAPP)
                }
                if(products.productWithdrawal?.MOBILE != null) {
                    productWithdrawalChannels.add(Channel.MOBILE)
                }
                // The third argument comes only from the MOBILE value, and it falls back to false
                // when the topic or the field is null. In the example above it is false even
                // though MOBILE appears in the channel list.
                val showProductWithdrawal = products.productWithdrawal?.MOBILE ?: false
                // The topic key is a literal string passed as written, so changing it changes the
                // key this subscription carries.
                val productWithdrawalChannelSubscription = ChannelSubscription("productWithdrawal", productWithdrawalChannels, showProductWithdrawal)
                channelSubscriptions.add(productWithdrawalChannelSubscription)

                val serviceSubscription = ServiceSubscription(service, channelSubscriptions)
                // Each entry pairs the Context given to build with exactly one
                // ServiceSubscription.
                val notificationCenterSubscriptionData = SENotificationCenterService.NotificationCenterSubscriptionData(context, serviceSubscription)
                subscriptionList.add(notificationCenterSubscriptionData)
            }

            val serviceVisits = it.SERVICE_VISITS
            if (serviceVisits != null) {
                val service = SENotificationSourceService.SERVICE_VISITS

                // SERVICE_VISITS builds two topics by the same rules, added in the order
                // upcomingServiceVisits then newServiceReport, so its ServiceSubscription always
                // holds two ChannelSubscriptions.
                val channelSubscriptions = mutableListOf<ChannelSubscription>()

                val upcomingServiceVisitsChannels = mutableListOf<Channel>()
                if(serviceVisits.upcomingServiceVisits?.EMAIL != null) {
                    upcomingServiceVisitsChannels.add(Channel.EMAIL)
                }
                if(serviceVisits.upcomingServiceVisits?.InAPP != null) {
                    upcomingServiceVisitsChannels.add(Channel.InAPP)
                }
                if(serviceVisits.upcomingServiceVisits?.MOBILE != null) {
                    upcomingServiceVisitsChannels.add(Channel.MOBILE)
                }
                val showUpcomingServiceVisits = serviceVisits.upcomingServiceVisits?.MOBILE?: false
                val upcomingServiceVisitsChannelSubscription = ChannelSubscription("upcomingServiceVisits", upcomingServiceVisitsChannels, showUpcomingServiceVisits)
                channelSubscriptions.add(upcomingServiceVisitsChannelSubscription)

                // Built independently of the previous topic: a null upcomingServiceVisits does not
                // stop newServiceReport from being read.
                val newServiceReportChannels = mutableListOf<Channel>()
                if(serviceVisits.newServiceReport?.EMAIL != null) {
                    newServiceReportChannels.add(Channel.EMAIL)
                }
                if(serviceVisits.newServiceReport?.InAPP != null) {
                    newServiceReportChannels.add(Channel.InAPP)
                }
                if(serviceVisits.newServiceReport?.MOBILE != null) {
                    newServiceReportChannels.add(Channel.MOBILE)
                }
                val showNewServiceReport = serviceVisits.newServiceReport?.MOBILE?: false
                val newServiceReportChannelSubscription = ChannelSubscription("newServiceReport", newServiceReportChannels, showNewServiceReport)
                channelSubscriptions.add(newServiceReportChannelSubscription)

                val serviceSubscription = ServiceSubscription(service, channelSubscriptions)
                val notificationCenterSubscriptionData = SENotificationCenterService.NotificationCenterSubscriptionData(context, serviceSubscription)
                subscriptionList.add(notificationCenterSubscriptionData)
            }

            val contracts = it.CONTRACTS
            if (contracts != null) {
                val service = SENotificationSourceService.CONTRACTS
                // CONTRACTS carries the single topic serviceContractExpiration, so its
                // ServiceSubscription always holds one ChannelSubscription.
                val channelSubscriptions = mutableListOf<ChannelSubscription>()

                val serviceContractExpirationChannels = mutableListOf<Channel>()
                if(contracts.serviceContractExpiration?.EMAIL != null) {
                    serviceContractExpirationChannels.add(Channel.EMAIL)
                }
                if(contracts.serviceContractExpiration?.InAPP != null) {
                    serviceContractExpirationChannels.add(Channel.InAPP)
                }
                if(contracts.serviceContractExpiration?.MOBILE != null) {
                    serviceContractExpirationChannels.add(Channel.MOBILE)
                }

                val showServiceContractExpiration = contracts.serviceContractExpiration?.MOBILE ?: false
                val serviceContractExpirationChannelSubscription = ChannelSubscription("serviceContractExpiration", serviceContractExpirationChannels, showServiceContractExpiration)
                channelSubscriptions.add(serviceContractExpirationChannelSubscription)

                val serviceSubscription = ServiceSubscription(service, channelSubscriptions)
                val notificationCenterSubscriptionData = SENotificationCenterService.NotificationCenterSubscriptionData(context, serviceSubscription)
                subscriptionList.add(notificationCenterSubscriptionData)
            }

            val supportCases = it.SUPPORT_CASES
            if (supportCases != null) {
                val service = SENotificationSourceService.SUPPORT_CASES

                // SUPPORT_CASES builds three topics in the order CaseClosure, CaseComment,
                // CaseCreation. Unlike the keys in the other groups, these keys start with a
                // capital letter.
                val channelSubscriptions = mutableListOf<ChannelSubscription>()

                val caseClosureChannels = mutableListOf<Channel>()
                if(supportCases.caseClosure?.EMAIL != null) {
                    caseClosureChannels.add(Channel.EMAIL)
                }
                if(supportCases.caseClosure?.InAPP != null) {
                    caseClosureChannels.add(Channel.InAPP)
                }
                if(supportCases.caseClosure?.MOBILE != null) {
                    caseClosureChannels.add(Channel.MOBILE)
                }
                val showCaseClosure = supportCases.caseClosure?.MOBILE ?: false
                val caseClosureChannelSubscription = ChannelSubscription("CaseClosure", caseClosureChannels, showCaseClosure)
                channelSubscriptions.add(caseClosureChannelSubscription)

                val caseCommentChannels = mutableListOf<Channel>()
                if(supportCases.caseComment?.EMAIL != null) {
                    caseCommentChannels.add(Channel.EMAIL)
                }
                if(supportCases.caseComment?.InAPP != null) {
                    caseCommentChannels.add(Channel.InAPP)
                }
                if(supportCases.caseComment?.MOBILE != null) {
                    caseCommentChannels.add(Channel.MOBILE)
                }
                // Despite the variable name, this value is read from caseComment, not from
                // caseClosure.
                val showCaseCommentClosure = supportCases.caseComment?.MOBILE ?: false
                val caseCommentChannelSubscription = ChannelSubscription("CaseComment", caseCommentChannels, showCaseCommentClosure)
                channelSubscriptions.add(caseCommentChannelSubscription)

                // Despite the variable names, these channels and the flag below are read from
                // caseCreation.
                val caseCreationClosureChannels = mutableListOf<Channel>()
                if(supportCases.caseCreation?.EMAIL != null) {
                    caseCreationClosureChannels.add(Channel.EMAIL)
                }
                if(supportCases.caseCreation?.InAPP != null) {
                    caseCreationClosureChannels.add(Channel.InAPP)
                }
                if(supportCases.caseCreation?.MOBILE != null) {
                    caseCreationClosureChannels.add(Channel.MOBILE)
                }
                val showCaseCreationClosure = supportCases.caseCreation?.MOBILE ?: false
                val caseCreationClosureChannelSubscription = ChannelSubscription("CaseCreation", caseCreationClosureChannels, showCaseCreationClosure)
                channelSubscriptions.add(caseCreationClosureChannelSubscription)

                val serviceSubscription = ServiceSubscription(service, channelSubscriptions)
                val notificationCenterSubscriptionData = SENotificationCenterService.NotificationCenterSubscriptionData(context, serviceSubscription)
                subscriptionList.add(notificationCenterSubscriptionData)
            }

            val rewards = it.REWARDS
            if (rewards != null) {
                // REWARDS carries the single topic rewardsInvoiceRejected, and the key string
                // matches that field name.
                val service = SENotificationSourceService.REWARDS

                val channelSubscriptions = mutableListOf<ChannelSubscription>()

                // The list is named rewardsInvoiceRejection, but it is filled from the
                // rewardsInvoiceRejected field.
                val rewardsInvoiceRejection = mutableListOf<Channel>()
                if(rewards.rewardsInvoiceRejected?.EMAIL != null) {
                    rewardsInvoiceRejection.add(Channel.EMAIL)
                }
                if(rewards.rewardsInvoiceRejected?.InAPP != null) {
                    rewardsInvoiceRejection.add(Channel.InAPP)
                }
                if(rewards.rewardsInvoiceRejected?.MOBILE != null) {
                    rewardsInvoiceRejection.add(Channel.MOBILE)
                }
                val showRewardsInvoiceRejection = rewards.rewardsInvoiceRejected?.MOBILE ?: false
                val rewardsInvoiceRejectionChannelSubscription = ChannelSubscription("rewardsInvoiceRejected", rewardsInvoiceRejection, showRewardsInvoiceRejection)
                channelSubscriptions.add(rewardsInvoiceRejectionChannelSubscription)

                val serviceSubscription = ServiceSubscription(service, channelSubscriptions)
                val notificationCenterSubscriptionData = SENotificationCenterService.NotificationCenterSubscriptionData(context, serviceSubscription)
                subscriptionList.add(notificationCenterSubscriptionData)
            }

            val programs = it.PROGRAMS
            if (programs != null) {
                // PROGRAMS carries the single topic enrolledPrograms.
                val service = SENotificationSourceService.PROGRAMS

                val channelSubscriptions = mutableListOf<ChannelSubscription>()

                val enrolledProgramsChannels = mutableListOf<Channel>()
                if(programs.enrolledPrograms?.EMAIL != null) {
                    enrolledProgramsChannels.add(Channel.EMAIL)
                }
                if(programs.enrolledPrograms?.InAPP != null) {
                    enrolledProgramsChannels.add(Channel.InAPP)
                }
                if(programs.enrolledPrograms?.MOBILE != null) {
                    enrolledProgramsChannels.add(Channel.MOBILE)
                }
                // enrolledProgram plays the same role as the show values in the other groups: it
                // is the MOBILE value, or false.
                val enrolledProgram = programs.enrolledPrograms?.MOBILE ?: false
                val enrolledProgramsChannelSubscription = ChannelSubscription("enrolledPrograms", enrolledProgramsChannels, enrolledProgram)
                channelSubscriptions.add(enrolledProgramsChannelSubscription)

                val serviceSubscription = ServiceSubscription(service, channelSubscriptions)
                val notificationCenterSubscriptionData = SENotificationCenterService.NotificationCenterSubscriptionData(context, serviceSubscription)
                subscriptionList.add(notificationCenterSubscriptionData)
            }
        }

        // Entries appear only for the groups that were non-null, in the order the blocks above
        // run.
        return subscriptionList
    }
}
