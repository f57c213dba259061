/*
 * Reads a local logging switch from preferences, reports whether the SELogger module is in its
 * "ACTIVATED" state, builds that module with a Bugfender service, and maps authentication errors
 * to text for users. isBugfenderEnabled reuses the module's existing instance when there is one.
 * Otherwise it calls getSEModuleInstance, so checking the state can also create the module.
 * getSimplifiedMessage stands apart from the rest and needs no call order.
 */
package com.welvibex.torvaTro.more

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.amplifyframework.auth.AuthException
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.qrcode.tocase.R
import com.se.module.selogger.SELoggerModule
import com.se.module.selogger.services.BugfenderService

fun isLogEnabled(context: Context): Boolean {
   // The preferences file and the key are both named "enable_log". A missing key or a fresh
   // install reads as false, so logging stays off until something writes true.
   val preferences: SharedPreferences = context.getSharedPreferences("enable_log", Context.MODE_PRIVATE)
   return preferences.getBoolean("enable_log", false)
}

fun isBugfenderEnabled(context: Context): Boolean {
   // This compares the enum constant's name with the text "ACTIVATED", so every other state gives
   // false.
   return   if (SELoggerModule.getInstance()!=null){
      SELoggerModule.getInstance()!!.activationState.name == "ACTIVATED"
   }else{
      // With no instance yet, this builds one through getSEModuleInstance and reads its state at
      // once, so the check has a side effect.
      getSEModuleInstance(context).activationState.name == "ACTIVATED"

   }
}


/**
 * Returns whatever SELoggerModule.createInstance gives for this context and the app-wide
 * Application.
 */
fun getSEModuleInstance(context :Context): SELoggerModule {
   
   // The Bugfender token comes from the se_bugfender_token string resource. The cast fails with
   // ClassCastException if TorvaTroApplication.getInstance() is not an Application.
   return SELoggerModule.createInstance(context, TorvaTroApplication.getInstance() as Application,
         BugfenderService(context.getString(R.string.se_bugfender_token), false))
}


/**
 * The pair's first value is a message to show the user and its second is a short label naming the
 * error kind. Each AuthException subtype shares its branch with the AmplifyCoreException class of
 * the same name, so both produce identical pairs.
 */
fun getSimplifiedMessage(throwable: Throwable): Pair<String, String> {
   // Branches are tried from top to bottom. Anything unmatched keeps its own message under the
   // label "UnknownException". For example, IllegalStateException("timeout") gives ("timeout",
   // "UnknownException"), and a null message falls back to the generic unknown-error text.
   return when (throwable) {
      is AuthException.SignedOutException, is AmplifyCoreException.SignedOutException -> "You have been signed out. Please sign in again." to "SignedOutException"
      is AuthException.SessionUnavailableOfflineException, is AmplifyCoreException.SessionUnavailableOfflineException -> "Session is unavailable offline. Please check your connection." to "SessionUnavailableOfflineException"
      is AuthException.SessionUnavailableServiceException, is AmplifyCoreException.SessionUnavailableServiceException -> "Service is unavailable. Please try again later." to "SessionUnavailableServiceException"
      is AuthException.InvalidAccountTypeException, is AmplifyCoreException.InvalidAccountTypeException -> "Invalid account type. Please contact support." to "InvalidAccountTypeException"
      is AuthException.SessionExpiredException, is AmplifyCoreException.SessionExpiredException -> "Session has expired. Please sign in again." to "SessionExpiredException"
      is AuthException.UnknownException, is AmplifyCoreException.UnknownException -> "An unknown error occurred. Please try again." to "UnknownException"
      is AuthException.UserNotFoundException, is AmplifyCoreException.UserNotFoundException -> "User not found. Please check your credentials." to "UserNotFoundException"
      is AuthException.UserNotConfirmedException, is AmplifyCoreException.UserNotConfirmedException -> "User not confirmed. Please confirm your account." to "UserNotConfirmedException"
      is AuthException.UsernameExistsException, is AmplifyCoreException.UsernameExistsException -> "Username already exists. Please choose a different username." to "UsernameExistsException"
      is AuthException.AliasExistsException, is AmplifyCoreException.AliasExistsException -> "Alias already exists. Please choose a different alias." to "AliasExistsException"
      is AuthException.CodeDeliveryFailureException, is AmplifyCoreException.CodeDeliveryFailureException -> "Failed to deliver code. Please try again." to "CodeDeliveryFailureException"
      is AuthException.CodeMismatchException, is AmplifyCoreException.CodeMismatchException -> "Code mismatch. Please check the code and try again." to "CodeMismatchException"
      is AuthException.CodeExpiredException, is AmplifyCoreException.CodeExpiredException -> "Code has expired. Please request a new code." to "CodeExpiredException"
      is AuthException.InvalidParameterException, is AmplifyCoreException.InvalidParameterException -> "Invalid parameter. Please check your input." to "InvalidParameterException"
      is AuthException.InvalidPasswordException, is AmplifyCoreException.InvalidPasswordException -> "Invalid password. Please check your password." to "InvalidPasswordException"
      is AuthException.LimitExceededException, is AmplifyCoreException.LimitExceededException -> "Limit exceeded. Please try again later." to "LimitExceededException"
      is AuthException.PasswordResetRequiredException, is AmplifyCoreException.PasswordResetRequiredException -> "Password reset required. Please reset your password." to "PasswordResetRequiredException"
      is AuthException.ResourceNotFoundException, is AmplifyCoreException.ResourceNotFoundException -> "Resource not found. Please try again." to "ResourceNotFoundException"
      is AuthException.FailedAttemptsLimitExceededException, is AmplifyCoreException.FailedAttemptsLimitExceededException -> "Failed attempts limit exceeded. Please try again later." to "FailedAttemptsLimitExceededException"
      is AuthException.UserCancelledException, is AmplifyCoreException.UserCancelledException -> "User cancelled the operation. Please try again." to "UserCancelledException"
      else -> (throwable.message ?: "An unknown error occurred. Please try again.") to "UnknownException"
   }
}
