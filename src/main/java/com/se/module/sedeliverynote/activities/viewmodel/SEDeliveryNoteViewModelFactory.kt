/*
 * Builds the delivery-note view models for ViewModelProvider and hands each one the support and
 * delivery-details repositories it needs. create checks the requested class against each known
 * type in turn and returns the first match, cast to T. Any class it does not recognise makes it
 * throw. The factory keeps nothing but its constructor arguments, so one instance can serve many
 * requests.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.helpers.local.SEDeliveryNotePreferenceStorage

/**
 * The context is used only to build an SEDeliveryNotePreferenceStorage for the deliveries shared
 * view model. Both repositories are passed to the view models unchanged.
 */
class SEDeliveryNoteViewModelFactory(internal val supportRepository: SEDeliveryNoteSupport, internal val deliveryDetailsRepository: DeliveryDetailsRepository, private val context: Context) :
    ViewModelProvider.Factory {

    /**
     * isAssignableFrom is true when modelClass is the listed class or one of its supertypes. So a
     * request for ViewModel itself matches the first branch and returns the damaged-product view
     * model. Each unchecked cast holds because the branch returns the very class it tested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            modelClass.isAssignableFrom(SEDeliveryNoteDamagedProductViewModel::class.java) -> {
                return SEDeliveryNoteDamagedProductViewModel(supportRepository, deliveryDetailsRepository) as T
            }
            modelClass.isAssignableFrom(SEDeliveryNoteDeliveriesSharedViewModel::class.java) ->{
                // Every request builds its own preference storage from the held context.
                return SEDeliveryNoteDeliveriesSharedViewModel(supportRepository, deliveryDetailsRepository, SEDeliveryNotePreferenceStorage(context)) as T
            }
            modelClass.isAssignableFrom(SEDeliveryNoteExportDeliveryViewModel::class.java) ->{
                return SEDeliveryNoteExportDeliveryViewModel(supportRepository, deliveryDetailsRepository) as T
            }
            modelClass.isAssignableFrom(SEDeliveryNoteHUDetailsViewModel::class.java) ->{
                // The HU details and welcome screen view models take only the delivery details
                // repository.
                return SEDeliveryNoteHUDetailsViewModel(deliveryDetailsRepository) as T
            }
            modelClass.isAssignableFrom(SEDeliveryNoteIncorrectProductViewModel::class.java) ->{
                return SEDeliveryNoteIncorrectProductViewModel(supportRepository, deliveryDetailsRepository) as T
            }
            modelClass.isAssignableFrom(SEDeliveryNoteMissingUnitViewModel::class.java) ->{
                return SEDeliveryNoteMissingUnitViewModel(supportRepository, deliveryDetailsRepository) as T
            }
            modelClass.isAssignableFrom(SEDeliveryNoteQuantityIssueViewModel::class.java) ->{
                return SEDeliveryNoteQuantityIssueViewModel(supportRepository, deliveryDetailsRepository) as T
            }
            modelClass.isAssignableFrom(SEDeliveryNoteUnitDetailsSharedViewModel::class.java) ->{
                return SEDeliveryNoteUnitDetailsSharedViewModel(supportRepository, deliveryDetailsRepository) as T
            }
            modelClass.isAssignableFrom(SEDeliveryNoteWelcomeScreenViewModel::class.java) ->{
                return SEDeliveryNoteWelcomeScreenViewModel(deliveryDetailsRepository) as T
            }
            else -> {
                // Reached when modelClass is none of the nine listed types and not a supertype of
                // any of them. The message names the class.
                throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
            }
        }

    }
}
