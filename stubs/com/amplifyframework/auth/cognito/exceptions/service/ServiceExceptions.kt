// Stand-ins for Amplify's Cognito service errors (aws-auth-cognito, replaced by the sign-in stand-in here).
package com.amplifyframework.auth.cognito.exceptions.service

import com.amplifyframework.auth.exceptions.ServiceException

open class AliasExistsException(cause: Throwable? = null) : ServiceException("Alias exists.", "See the cause for details.", cause)

open class CodeDeliveryFailureException(cause: Throwable? = null) : ServiceException("Code delivery failure.", "See the cause for details.", cause)

open class CodeExpiredException(cause: Throwable? = null) : ServiceException("Code expired.", "See the cause for details.", cause)

open class CodeMismatchException(cause: Throwable? = null) : ServiceException("Code mismatch.", "See the cause for details.", cause)

open class FailedAttemptsLimitExceededException(cause: Throwable? = null) : ServiceException("Failed attempts limit exceeded.", "See the cause for details.", cause)

open class InvalidAccountTypeException(cause: Throwable? = null) : ServiceException("Invalid account type.", "See the cause for details.", cause)

open class InvalidParameterException(cause: Throwable? = null) : ServiceException("Invalid parameter.", "See the cause for details.", cause)

open class InvalidPasswordException(cause: Throwable? = null) : ServiceException("Invalid password.", "See the cause for details.", cause)

open class LimitExceededException(cause: Throwable? = null) : ServiceException("Limit exceeded.", "See the cause for details.", cause)

open class PasswordResetRequiredException(cause: Throwable? = null) : ServiceException("Password reset required.", "See the cause for details.", cause)

open class ResourceNotFoundException(cause: Throwable? = null) : ServiceException("Resource not found.", "See the cause for details.", cause)

open class UserCancelledException(cause: Throwable? = null) : ServiceException("User cancelled.", "See the cause for details.", cause)

open class UserNotConfirmedException(cause: Throwable? = null) : ServiceException("User not confirmed.", "See the cause for details.", cause)

open class UserNotFoundException(cause: Throwable? = null) : ServiceException("User not found.", "See the cause for details.", cause)

open class UsernameExistsException(cause: Throwable? = null) : ServiceException("Username exists.", "See the cause for details.", cause)

