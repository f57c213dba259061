/*
 * Gives Amplify auth and REST failures one sealed error type. Most subclasses wrap a specific
 * Amplify or Cognito exception in a field named exception, so callers can match on the subtype and
 * still read the underlying error. The rest carry only a message text, any generic Exception, a
 * REST status code with its body, or nothing at all.
 */
package com.welvibex.torvaTro.kinvey

import com.amplifyframework.api.rest.RestResponse
import com.amplifyframework.auth.exceptions.SignedOutException as AmplifySignedOutException
import com.amplifyframework.auth.exceptions.UnknownException as AmplifyUnknownException

sealed class AmplifyCoreException: Exception() {
    class  ResourceNotFoundException(val exception: com.amplifyframework.auth.cognito.exceptions.service.ResourceNotFoundException) : AmplifyCoreException()
    class  AliasExistsException(val exception: com.amplifyframework.auth.cognito.exceptions.service.AliasExistsException) : AmplifyCoreException()
    class  CodeDeliveryFailureException(val exception: com.amplifyframework.auth.cognito.exceptions.service.CodeDeliveryFailureException) : AmplifyCoreException()
    class  CodeExpiredException(val exception: com.amplifyframework.auth.cognito.exceptions.service.CodeExpiredException) : AmplifyCoreException()
    class  CodeMismatchException(val exception: com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException) : AmplifyCoreException()
    class  InvalidAccountTypeException(val exception: com.amplifyframework.auth.cognito.exceptions.service.InvalidAccountTypeException) : AmplifyCoreException()
    class  InvalidParameterException(val exception: com.amplifyframework.auth.cognito.exceptions.service.InvalidParameterException) : AmplifyCoreException()
    class  InvalidPasswordException(val exception: com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException) : AmplifyCoreException()
    class  UserNotConfirmedException(val exception: com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException) : AmplifyCoreException()
    class  FailedAttemptsLimitExceededException(val exception: com.amplifyframework.auth.cognito.exceptions.service.FailedAttemptsLimitExceededException) : AmplifyCoreException()
    class  UserCancelledException(val exception: com.amplifyframework.auth.cognito.exceptions.service.UserCancelledException) : AmplifyCoreException()
    class  UserNotFoundException(val exception: com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException) : AmplifyCoreException()
    class  UsernameExistsException(val exception: com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException) : AmplifyCoreException()
    class  LimitExceededException(val exception: com.amplifyframework.auth.cognito.exceptions.service.LimitExceededException) : AmplifyCoreException()
    class  PasswordResetRequiredException(val exception: com.amplifyframework.auth.cognito.exceptions.service.PasswordResetRequiredException) : AmplifyCoreException()
    /**
     * These three wrap general Amplify auth exceptions rather than Cognito service ones; the
     * import aliases keep the wrapped UnknownException and SignedOutException types from clashing
     * with the nested class names here.
     */
    class  SessionExpiredException(val exception: com.amplifyframework.auth.exceptions.SessionExpiredException) : AmplifyCoreException()
    class  UnknownException(val exception: AmplifyUnknownException) : AmplifyCoreException()
    class  SignedOutException(val exception: AmplifySignedOutException) : AmplifyCoreException()
    /**
     * CognitoTokenException and Internal override message, so Throwable.message returns the given
     * text; the wrapping subclasses pass nothing to Exception(), so their message stays null.
     */
    class  CognitoTokenException(override val message: String) : AmplifyCoreException()
    /**
     * Accepts any Exception, unlike UnknownException, which wraps only Amplify's own
     * UnknownException type.
     */
    class  Unknown(val exception: Exception) : AmplifyCoreException()
    class  Internal(override val message: String): AmplifyCoreException()
    /**
     * A single shared instance with no payload, so it can be matched with is or compared with ==.
     */
    object  SignUpUserExists : AmplifyCoreException()
    /**
     * Being a data class, two instances with the same status code and body are equal, and toString
     * prints both fields.
     */
    data class  ApiException(val code: RestResponse.Code ,val data: String) : AmplifyCoreException()
}
