/*
 * Supplies list adapters and app-wide manager objects to the Dagger graph. The adapter providers
 * carry no scope, so every injection gets a new adapter. The manager providers are marked
 * @Singleton, so each manager is built on its first request and then shared for the life of the
 * component. RewardManager is assembled from the TermsOfUseManager singleton provided here, plus
 * UserManager and AuthenticationManager taken from the graph.
 */
package com.welvibex.torvaTro.injection.module

import com.fenmeria.UserManager
import com.welvibex.torvaTro.account.create.location_search.LocationSearchAdapter
import com.welvibex.torvaTro.base.search.SearchAdapter
import com.welvibex.torvaTro.mycorner.myProducts.MyProductListAdapter
import com.welvibex.torvaTro.projects.cartdetails.selectCustomer.CustomerAdapter
import com.welvibex.torvaTro.projects.orderlist.OrderListAdapter
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.utils.ForceUpdateManager
import com.welvibex.torvaTro.utils.OpportunityManager
import com.welvibex.torvaTro.utils.ProgramsManager
import com.welvibex.torvaTro.utils.RewardManager
import com.welvibex.torvaTro.utils.TermsOfUseManager
import com.welvibex.torvaTro.utils.TrainingManager

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AdapterModule {

    //  Adapter providers
    @Provides
    fun provideMyProductListAdapter(userManager: UserManager): MyProductListAdapter {
        return MyProductListAdapter(userManager)
    }

    @Provides
    @Singleton
    fun provideForceUpdateManager(userManager: UserManager): ForceUpdateManager {
        return ForceUpdateManager(userManager)
    }


    @Provides
    @Singleton
    fun provideTermsOfUseManager(userManager: UserManager): TermsOfUseManager {
        return TermsOfUseManager(userManager)
    }

    /**
     * termsOfUseManager is the singleton from provideTermsOfUseManager, so Dagger builds or reuses
     * that instance before calling this method, and RewardManager holds the same object as every
     * other consumer.
     */
    @Provides
    @Singleton
    fun provideRewardManager(
        userManager: UserManager,
        termsOfUseManager: TermsOfUseManager,
        authManager: AuthenticationManager
    ): RewardManager {
        return RewardManager(
            userManager,
            termsOfUseManager,
            authManager
        )
    }

    @Provides
    @Singleton
    fun provideTrainingManager(
        userManager: UserManager,
        authManager: AuthenticationManager
    ): TrainingManager {
        return TrainingManager(
            userManager,
            authManager
        )
    }

    @Provides
    @Singleton
    fun provideProgramsManager(
        userManager: UserManager,
        authManager: AuthenticationManager
    ): ProgramsManager {
        return ProgramsManager(
            userManager,
            authManager
        )
    }


    /**
     * Built from the Application bound in the graph rather than from an activity context, so this
     * long-lived singleton does not keep any screen alive.
     */
    @Provides
    @Singleton
    fun provideOpportunityManager(appContext: Application): OpportunityManager {
        return OpportunityManager(appContext)
    }

    @Provides
    fun provideOrderListAdapter(userManager: UserManager): OrderListAdapter {
        return OrderListAdapter(userManager)
    }

    /**
     * Takes no dependencies; this and the two providers below are unscoped, so each request
     * returns a fresh adapter.
     */
    @Provides
    fun provideCustomerAdapter(): CustomerAdapter {
        return CustomerAdapter()
    }

    @Provides
    fun provideSearchAdapter(): SearchAdapter {
        return SearchAdapter()
    }

    @Provides
    fun provideLocationSearchAdapter(): LocationSearchAdapter {
        return LocationSearchAdapter()
    }

}
