/*
 * Wraps an authentication service and a token service as a bus module that answers ten message
 * topics. A single instance is created lazily through the companion object and cleared by destroy.
 * Activation stores the auth service's environment in ProfileStorage and registers the topic
 * handlers, deactivation unregisters them, and destroy removes the environment and drops the
 * singleton.
 */
package com.se.module.seauth.core

import android.content.Context

import com.se.module.seauth.core.bus.handlers.ForceRefreshTokenMessageHandler
import com.se.module.seauth.core.bus.handlers.GetTokenMessageHandler
import com.se.module.seauth.core.bus.handlers.OpenWebManageIdentityMessageHandler
import com.se.module.seauth.core.bus.handlers.OpenWebProfileMessageHandler
import com.se.module.seauth.core.bus.handlers.RefreshApigeeTokenHandler
import com.se.module.seauth.core.bus.handlers.RefreshUserMessageHandler
import com.se.module.seauth.core.bus.handlers.SaveUserMessageHandler
import com.se.module.seauth.core.bus.handlers.SessionTransferMessageHandler
import com.se.module.seauth.core.bus.handlers.ShowProfileMessageHandler
import com.se.module.seauth.core.bus.handlers.ShowProgressiveProfileMessageHandler
import com.se.module.seauth.core.profile.ProfileStorage
import com.se.module.seauth.core.services.SEApigeeTokenService
import com.se.module.seauth.core.services.SEAuthService
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

/**
 * The constructor is private, so instances come only from createInstance, which passes the fixed
 * module name "seauth".
 */
class SEAuthModule private constructor(context: Context, name: String, val seAuthService:SEAuthService, val seApigeeTokenService: SEApigeeTokenService) : SEModule(context, name) {
	internal var getTokenSubscriber:GetTokenMessageHandler
	internal var forceRefreshTokenSubscriber:ForceRefreshTokenMessageHandler
	internal var showProfileSubscriber:ShowProfileMessageHandler
	internal var showProgressiveProfileSubscriber:ShowProgressiveProfileMessageHandler
	internal var saveUserSubscriber:SaveUserMessageHandler
	internal var refreshUserSubscriber: RefreshUserMessageHandler
	internal var openWebProfileSubscriber:OpenWebProfileMessageHandler
	internal var openManageIdentitySubscriber:OpenWebManageIdentityMessageHandler
	internal var sessionTransferSubscriber:SessionTransferMessageHandler
	internal var refreshApigeeTokenSubscriber:RefreshApigeeTokenHandler
	/**
	 * The handlers are built once per module, so the same handler objects are re-subscribed after
	 * every deactivate and activate cycle.
	 */
	init {
		getTokenSubscriber= GetTokenMessageHandler()
		forceRefreshTokenSubscriber= ForceRefreshTokenMessageHandler()
		showProfileSubscriber= ShowProfileMessageHandler()
		showProgressiveProfileSubscriber= ShowProgressiveProfileMessageHandler()
		saveUserSubscriber= SaveUserMessageHandler()
		refreshUserSubscriber = RefreshUserMessageHandler()
		openWebProfileSubscriber = OpenWebProfileMessageHandler()
		openManageIdentitySubscriber = OpenWebManageIdentityMessageHandler()
		sessionTransferSubscriber = SessionTransferMessageHandler()
		refreshApigeeTokenSubscriber = RefreshApigeeTokenHandler()
	}

	/**
	 * Delegates to activate(mode) with the standard mode.
	 */
	override fun activate() {
		this.activate(SEModuleMode.STANDARD)
	}

	/**
	 * Calling this twice in a row subscribes only once, because the first call leaves the state
	 * ACTIVATED; later calls still update the mode and rewrite the stored environment.
	 */
	override fun activate(mode: SEMode) {
		this.mode = mode
		// Subscriptions are only registered when coming from the deactivated state
		if (activationState === ActivationState.DEACTIVATED) {
			initSubscriptions()
		}
		SEBusLog.logInfo(moduleInfo.name, "Module_activated", this)
		activationState = ActivationState.ACTIVATED
		ProfileStorage.setEnvironment(appContext,seAuthService.environment)
	}

	/**
	 * Unsubscribes whatever the current state is and sets DEACTIVATED, so the next activate
	 * registers the handlers again.
	 */
	override fun deactivate(reason: String) {
		removeSubscriptions()
		SEBusLog.logInfo(moduleInfo.name, "Module_deactivated", this)
		activationState = ActivationState.DEACTIVATED
	}

	/**
	 * After this, createInstance builds a new module with whatever services it is given, instead
	 * of returning this one.
	 */
	override fun destroy() {
		ProfileStorage.removeEnvironment(appContext)
		INSTANCE = null
	}

	private fun initSubscriptions() {
		// Each topic is passed as both arguments, and removeSubscriptions unsubscribes the same
		// strings, so the two lists must change together; some topics use the "seidms" prefix and
		// others "seauth".
		subscribe("seidms.refreshtoken", "seidms.refreshtoken", getTokenSubscriber)
		subscribe("seauth.forcerefreshtoken", "seauth.forcerefreshtoken", forceRefreshTokenSubscriber)
		subscribe("seauth.showprofile", "seauth.showprofile", showProfileSubscriber)
		subscribe("seidms.showprofilecompletion", "seidms.showprofilecompletion", showProgressiveProfileSubscriber)
		subscribe("seidms.setuserdata", "seidms.setuserdata", saveUserSubscriber)
		subscribe("seauth.refreshpersistentdata", "seauth.refreshpersistentdata", refreshUserSubscriber)
		subscribe("seauth.openwebprofile", "seauth.openwebprofile", openWebProfileSubscriber)
		subscribe("seauth.openwebmanageidentity", "seauth.openwebmanageidentity", openManageIdentitySubscriber)
		subscribe("seauth.sessiontransfer", "seauth.sessiontransfer", sessionTransferSubscriber)
		subscribe("seauth.refreshapigeetoken", "seauth.refreshapigeetoken", refreshApigeeTokenSubscriber)
	}

	internal fun removeSubscriptions() {
		unsubscribe("seidms.refreshtoken")
		unsubscribe("seauth.forcerefreshtoken")
		unsubscribe("seauth.showprofile")
		unsubscribe("seidms.showprofilecompletion")
		unsubscribe("seidms.setuserdata")
		unsubscribe("seauth.refreshpersistentdata")
		unsubscribe("seauth.openwebprofile")
		unsubscribe("seauth.openwebmanageidentity")
		unsubscribe("seauth.sessiontransfer")
		unsubscribe("seauth.refreshapigeetoken")
	}

	companion object {
		/**
		 * Volatile makes a write from one thread visible to the unsynchronized first read in
		 * createInstance.
		 */
		@Volatile private var INSTANCE: SEAuthModule? = null

		fun createInstance(context: Context,
						   authService:SEAuthService,
						   apigeeService:SEApigeeTokenService): SEAuthModule {
			// Double-checked locking: the lock is taken only while no instance exists, and the
			// second check stops two threads from both constructing one. Once an instance exists,
			// the context and services passed here are ignored.
			return INSTANCE ?: synchronized(this) {
				INSTANCE ?: SEAuthModule(context, "seauth",authService,apigeeService).also { INSTANCE = it }
			}
		}

		/**
		 * Without this name, the property getter and getInstance() would both compile to a JVM
		 * method named getInstance with no parameters and clash.
		 */
		@get:JvmName("instanceOrNull")
		val instance: SEAuthModule? get() = INSTANCE

		fun getInstance(): SEAuthModule? = INSTANCE
	}
}
