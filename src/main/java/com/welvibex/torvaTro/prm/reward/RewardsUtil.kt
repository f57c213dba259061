/*
 * Wraps the reward-claim call and turns its outcomes into alert dialogs for a fragment host.
 * claimRewards never throws for ordinary failures: it returns either a wrapped response or the
 * caught Throwable, and the caller picks a dialog from that. The two error-code methods map a code
 * string to a title, message, button text and icon, then pass them to showErrorDialog. That method
 * and showSuccessDialog both build a CustomAlertDialogFragment whose buttons dismiss the dialog
 * before running the caller's callback. The object also has Compose and Android view helpers: a
 * runtime string lookup by name, a color parser with a fallback, and an input filter that drops
 * characters outside a fixed set.
 */
package com.welvibex.torvaTro.prm.reward

import android.content.res.Resources
import android.text.InputFilter
import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.welvibex.torvaTro.base.model.ClaimErrorCode
import com.welvibex.torvaTro.base.model.ClaimRewardApiResponse
import com.welvibex.torvaTro.base.model.ClaimRewardRequest
import com.welvibex.torvaTro.base.model.RedeemErrorCodes
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.utils.CustomAlertDialogFragment
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.qrcode.tocase.R
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds process-wide state because it is a singleton, so its mutable fields and its repository are
 * shared by every caller.
 */
object RewardsUtil {

    /**
     * An optional callback. Assigning it replaces any earlier value for the whole process, so
     * readers must null-check it before calling it.
     */
    var onRewardPointClaimed: (() -> Unit)? = null

    /**
     * Multiplies by the system-wide display density rather than a Context's density, then
     * truncates toward zero. For example, 10 at density 2.75 gives 27.5, which becomes 27. It is a
     * member extension, so it is reachable only where RewardsUtil's members are in scope.
     */
    val Int.toPx get() = (this * Resources.getSystem().displayMetrics.density).toInt()


    /**
     * Another optional, process-wide callback slot, with the same replace-on-assign behaviour as
     * onRewardPointClaimed.
     */
    var orderPlacedListener: (() -> Unit)? = null

    /**
     * Created once when the object is first used. Every claimRewards call reuses this same
     * repository instance.
     */
    private val prmRepository: PrmRepository = PrmRepositoryImpl(AmplifySDKImpl())

    /**
     * Returns Any, so callers must type-check the result. A success comes back as a
     * ClaimRewardApiResponse with error set to null. Any other failure comes back as the Throwable
     * itself, not thrown.
     */
    suspend fun claimRewards(claimRewardRequest: ClaimRewardRequest): Any {
        return try {
            val claimRewardApiResponse =
                prmRepository.claimRewardsWithCode(claimRewardRequest = claimRewardRequest)
            ClaimRewardApiResponse(claimRewardResponse = claimRewardApiResponse, error = null)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Throwable) {
            // Every other Throwable, Errors included, is returned as the value of the try
            // expression.
            error
        }
    }

    /**
     * Shows a points-earned dialog. The title, optional button labels and the "points" suffix are
     * all resolved from resource ids through getSydalioString. A null button id yields a null
     * label.
     */
    fun showSuccessDialog(
        fragmentManager: FragmentManager,
        points: Int,
        appendingResId: Int,
        messageResId: Int,
        valueKey: String,
        titleResId: Int,
        positiveButtonResId: Int? = null,
        negativeButtonResId: Int? = null,
        titleImageResId: Int? = R.drawable.ic_gift_with_circle,
        positiveButtonClick: () -> Unit,
        negativeButtonClick: () -> Unit
    ) {
        // Joins the count and the resolved suffix with one space. For example, points 50 with a
        // suffix of "pts" gives "50 pts".
        val pointsNAppendingString = "$points ${getSydalioString(appendingResId)}"
        // Passes valueKey and the joined points text as extra arguments when resolving
        // messageResId, so the points text can appear inside the message.
        val message = getSydalioString(messageResId, valueKey, pointsNAppendingString)
        // The same pointsNAppendingString instance is passed as wordToHighlight, so the
        // highlighted text and the text placed in the message come from one value.
        CustomAlertDialogFragment.newInstance(
            title = getSydalioString(titleResId),
            message = message,
            wordToHighlight = pointsNAppendingString,
            positiveButtonResId?.let { getSydalioString(it) },
            negativeButtonResId?.let { getSydalioString(it) },
            titleImageResId
        ).apply {
            // Dismisses the dialog before running the caller's callback, so the callback runs with
            // the dialog already closing.
            setPositiveButtonClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
                positiveButtonClick()
            }

            setNegativeButtonClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
                negativeButtonClick()
            }
        }.show(fragmentManager, "show_success_dialog")
    }

    /**
     * Picks the dialog texts for a claim error code. Any code that matches none of the listed
     * values shows the generic unknown-error dialog. pointLimit is read only by the
     * EARN_LIMIT_POINT_EXCEED branch.
     */
    fun showClaimRewardErrorDialogForCode(
        fragmentManager: FragmentManager,
        errorCode: String?,
        pointLimit: Int? = null,
        positiveButtonClick: () -> Unit,
        negativeButtonClick: () -> Unit
    ) {
        // The when checks branches in order using equality on the code's string value, and the
        // first match wins. Every branch except GUEST_USER passes null as the positive button
        // text.
        when (errorCode) {
            // Case for a code that was not recognized: its title and message come from the
            // invalid-code strings, with a close button only.
            ClaimErrorCode.INVALID_CODE.value -> {
                // invalid code

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.rewards_invalid_code_message_title),
                    getSydalioString(R.string.rewards_code_not_recognized),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            // Case for a code that is valid but cannot be used in the user's country or channel,
            // with a close button only.
            ClaimErrorCode.INVALID_COUNTRY_CHANNEL.value -> {

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.rewards_code_not_usable),
                    getSydalioString(R.string.rewards_invalid_country_or_channel_description),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            // Case for a code whose points were already granted, with a close button only.
            ClaimErrorCode.POINTS_ALREADY_GRANTED.value -> {
                // this code has already been used
                // point already granted for this event

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.reward_points_already_used_error_title),
                    getSydalioString(R.string.rewards_code_already_used),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            // Two separate code values share this one branch and show the same expired-code texts.
            ClaimErrorCode.EXPIRED_CODE.value,
            ClaimErrorCode.EXPIRED_CODE1.value -> {
                // this code is expired event

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.rewards_expired_code_alert_title),
                    getSydalioString(R.string.rewards_code_not_valid),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            // An inactive event shows exactly the same title, message and icon as the expired-code
            // branch above.
            ClaimErrorCode.INACTIVE_EVENT.value -> {
                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.rewards_expired_code_alert_title),
                    getSydalioString(R.string.rewards_code_not_valid),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            // The only claim branch with a positive label, the log-in text, and the only one that
            // uses the login icon instead of the validation-error icon.
            ClaimErrorCode.GUEST_USER.value -> {
                // guest user

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.home_tile_promo_trainings_title),
                    getSydalioString(R.string.rewards_code_guest_login_message),
                    getSydalioString(R.string.rewards_log_in),
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_login_alert_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            // Uses the survey OK text for the negative button instead of the close text that the
            // other branches use.
            ClaimErrorCode.SURVEY_SUBMIT_FAILED.value -> {
                // survey failed

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(
                        R.string.something_went_wrong,
                    ),
                    getSydalioString(
                        R.string.reward_points_already_granted,
                    ),
                    null,
                    getSydalioString(R.string.rewards_survey_ok),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            // A null pointLimit becomes an empty string, so the message is still built but shows
            // no number. For example, a pointLimit of 500 gives "500".
            ClaimErrorCode.EARN_LIMIT_POINT_EXCEED.value -> {
                // Earn points limit exceeded

                val maxLimit = pointLimit?.toString() ?: ""
                // Resolves the message with the key "limits" and the limit text as extra
                // arguments.
                val maxPointsRedeemedLimitMessage = getSydalioString(
                    R.string.mysa_max_points_earn_exceeded_error_title,
                    "limits",
                    maxLimit
                )

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.mysa_points_earned_exceeded_title),
                    maxPointsRedeemedLimitMessage,
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            // This and the next two branches share the exceeded-points title and differ only in
            // the message resource.
            ClaimErrorCode.EARN_LIMIT_POINT_EXCEED_TIME.value -> {
                // EARN_LIMIT_POINT_EXCEED_TIME

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.mysa_points_earned_exceeded_title),
                    getSydalioString(R.string.mysa_earn_period_limit_title),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            ClaimErrorCode.EARN_LIMIT_ACC_POINT_EXCEED_TIME.value -> {
                // EARN_LIMIT_ACC_POINT_EXCEED_TIME

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.mysa_points_earned_exceeded_title),
                    getSydalioString(R.string.mysa_earn_access_period_limit_title),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            ClaimErrorCode.EARN_LIMIT_ACC_POINT_EXCEED.value -> {
                // EARN_LIMIT_ACC_POINT_EXCEED

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.mysa_points_earned_exceeded_title),
                    getSydalioString(R.string.mysa_earn_access_limit_title),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            else -> {
                //unknown error

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.mysa_unknown_error_title),
                    getSydalioString(R.string.mysa_unknown_error_message),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }
        }
    }

    /**
     * The redeem-side counterpart of showClaimRewardErrorDialogForCode. It uses the same fallback
     * to the unknown-error dialog and the same close-only buttons, and it reads pointLimit only
     * for REDEEM_LIMIT_POINT_EXCEED.
     */
    fun showRedeemPointsErrorDialogForCode(
        fragmentManager: FragmentManager,
        errorCode: String?,
        pointLimit: Int? = null,
        positiveButtonClick: () -> Unit,
        negativeButtonClick: () -> Unit
    ) {
        when (errorCode) {
            // Builds its message the same way as the earn-limit branch, but passes the key "limit"
            // rather than "limits".
            RedeemErrorCodes.REDEEM_LIMIT_POINT_EXCEED.value -> {
                // Redeem points limit exceeded

                val maxLimit = pointLimit?.toString() ?: ""
                val maxPointsRedeemedLimitMessage = getSydalioString(
                    R.string.mysa_redeem_max_points_limit_title,
                    "limit",
                    maxLimit
                )

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.mysa_redemption_points_exceeded_limit_title),
                    maxPointsRedeemedLimitMessage,
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            // A system-wide period limit on the redeemed amount. It shares the title of the branch
            // above and changes only the message.
            RedeemErrorCodes.REDEEM_LIMIT_POINT_EXCEED_TIME.value -> {
                // System period limit exceeded redeem points amount

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.mysa_redemption_points_exceeded_limit_title),
                    getSydalioString(R.string.mysa_redeem_period_limit_title),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            // A per-user period limit on the redeemed amount, again with the shared redemption
            // title.
            RedeemErrorCodes.REDEEM_LIMIT_ACC_POINT_EXCEED_TIME.value -> {
                // user period limit exceeded redeem points amount

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.mysa_redemption_points_exceeded_limit_title),
                    getSydalioString(R.string.mysa_redeem_points_period_limit_title),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            // Limits on the number of redeem attempts use a separate attempts title. This branch
            // is the system-wide period limit.
            RedeemErrorCodes.REDEEM_LIMIT_COUNT_EXCEED_TIME.value -> {
                // system period limit exceeded redeem points attempts (count)

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.mysa_redemption_attempts_exceeded_limit_title),
                    getSydalioString(R.string.mysa_redeem_count_exceeded_time_title),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }

            // The per-user period limit on redeem attempts, with the same attempts title as the
            // branch above.
            RedeemErrorCodes.REDEEM_LIMIT_ACC_COUNT_EXCEED_TIME.value -> {
                // User period limit exceeded redeem points attempts (count)

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.mysa_redemption_attempts_exceeded_limit_title),
                    getSydalioString(R.string.mysa_redeem_limit_account_exceeded_time_title),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }
        else -> {
                //unknown error

                showErrorDialog(
                    fragmentManager,
                    getSydalioString(R.string.mysa_unknown_error_title),
                    getSydalioString(R.string.mysa_unknown_error_message),
                    null,
                    getSydalioString(R.string.rewards_close),
                    R.drawable.reward_claim_validation_error_icon,
                    positiveButtonClick = {
                        positiveButtonClick()
                    },
                    negativeButtonClick = {
                        negativeButtonClick()
                    }
                )
            }
        }
    }

    /**
     * Every error dialog in this object goes through here, and all of them use the fixed tag
     * "show_error_dialog". A null text leaves that button's label null in the dialog, and
     * titleImageResId defaults to the validation-error icon.
     */
    fun showErrorDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        titleImageResId: Int? = R.drawable.reward_claim_validation_error_icon,
        positiveButtonClick: () -> Unit,
        negativeButtonClick: () -> Unit
    ) {

        // Named arguments keep the two nullable button labels from being swapped.
        CustomAlertDialogFragment.newInstance(
            title,
            message,
            positiveButtonText = positiveButtonText,
            negativeButtonText = negativeButtonText,
            titleImageResId = titleImageResId
        ).apply {
            // As in the success dialog, each button dismisses first and then runs the caller's
            // callback.
            setPositiveButtonClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
                positiveButtonClick()
            }
            setNegativeButtonClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
                negativeButtonClick()
            }
        }.show(fragmentManager, "show_error_dialog")
    }

    /**
     * Looks up a string resource by its name at runtime. A null name returns an empty string.
     */
    @Composable
    fun getStringFromDynamicResId(resId: String?) = resId?.let {
        // getIdentifier searches the "string" type in this app's own package. It returns 0 when no
        // resource has that name.
        val id = LocalContext.current.resources.getIdentifier(
            it,
            "string",
            LocalContext.current.packageName
        )
        // A name with no matching resource yields an empty string instead of failing. For example,
        // "rewards_close" resolves to that resource's text.
        if (id != 0) {
            stringResource(id)
        } else {
            ""
        }
    } ?: ""

    /**
     * Converts a color string through the platform parser, which accepts forms such as "#RRGGBB"
     * and "#AARRGGBB". For example, "#FF0000" becomes opaque red.
     */
    fun getColorFromString(colorString: String): Color {
        return try {
            Color(android.graphics.Color.parseColor(colorString))
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught here. An unknown color name or a malformed
            // hex value falls back to black.
            Color.Black
        }
    }

    /**
     * An InputFilter that removes every typed or pasted character outside the allowed set.
     */
    class AllowedCharacterInputFilter : InputFilter {
        /**
         * Allows ASCII letters and digits, the listed currency symbols, commas, parentheses and
         * newline. Spaces, periods and everything else are not in the class.
         */
        private val allowedCharactersRegex = Regex("[a-zA-Z0-9$€£¥₹₩₽₺R₫₪₱₦฿₡₲₴₭,()\n]*")

        /**
         * Checks the whole source sequence, one char at a time.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // A null result tells the framework to accept the input unchanged.
            source ?: return null

            // Each char is tested alone as a one-character string. A character stored as a
            // surrogate pair fails both halves and is dropped.
            val newVal = source.filterTo(java.lang.StringBuilder()) {
                allowedCharactersRegex.matches(it.toString())
            }
            // Returns null when nothing was removed, so the original input and its spans are kept.
            // Otherwise it returns the reduced text; for example, "12.50 $" becomes "1250$".
            return if (newVal.length == source.length) null else newVal
        }
    }

}
