/*
 * Validates a tax ID in two stages: the regex must match somewhere in the text, then the checksum
 * chosen by taxIdAlgorithm must pass, with no algorithm meaning the regex alone decides. An
 * optional field accepts an empty string outright, while a required one must pass both stages even
 * when empty.
 */
package com.se.module.seauth.auth0.profile

import java.util.InputMismatchException

data class TaxIdValidation(
    val countryCode: String,
    val isRequired: Boolean,
    val regex: String,
    val taxIdAlgorithm: TaxIdAlgorithm?
) {

    fun validate(text: String): Boolean {
        if (!isRequired && text.isEmpty()) {
            return true
        }

        // first basic regex check
        val regex = this.regex.toRegex()
        // containsMatchIn accepts a match anywhere in the text, so unless the pattern is anchored,
        // extra surrounding characters still pass.
        if (regex.containsMatchIn(text)) {
           // regex passed - check for algo
            val algoMatches = when (taxIdAlgorithm) {
                TaxIdAlgorithm.LUHN -> isLuhnChecksumValid(text)
                TaxIdAlgorithm.CNPJ -> isCNPJCheckValid(text)
                else -> true
            }
            if (algoMatches) {
                return true
            }
        }

        return false
    }

    /**
     * Walks right to left, doubling every second digit; e.g. "18": 8 adds 8, 1 doubles to 2, the
     * sum is 10, so it is valid.
     */
    fun isLuhnChecksumValid(number: String): Boolean {
        var sum = 0
        var alternate = false
        for (i in number.length - 1 downTo 0) {
            var n = number[i] - '0'
            // non-digit characters are skipped
            if (n < 0 || n > 9) continue
            if (alternate) {
                n *= 2
                if (n > 9) {
                    // A doubled value above 9 is reduced to its digit sum, e.g. 7 doubles to 14,
                    // giving 4 + 1 = 5.
                    n = n % 10 + 1
                }
            }
            sum += n
            alternate = !alternate
        }
        return sum % 10 == 0
    }

    fun isCNPJCheckValid(numbers: String): Boolean {
        val invalidCNPJs = listOf(
            "00000000000000",
            "11111111111111",
            "22222222222222",
            "33333333333333",
            "44444444444444",
            "55555555555555",
            "66666666666666",
            "77777777777777",
            "88888888888888",
            "99999999999999")

        // Exactly 14 characters are required, and the ten strings of one repeated digit are
        // rejected.
        if (numbers.length != 14 || numbers in invalidCNPJs)
            return false

        return try {
            // Separating the base digits from the two check digits
            val baseDigits = numbers.substring(0, 12)

            // Finding the first verification digit
            var weight = 2
            var firstWeightedSum = 0
            // Weights run from 2 to 9 starting at the rightmost base digit, then wrap back to 2.
            for (i in baseDigits.length - 1 downTo 0) {
                val digit = baseDigits[i] - '0'
                firstWeightedSum += digit * weight
                weight++
                if (weight == 10) weight = 2
            }

            var firstRemainder = firstWeightedSum % 11
            // A remainder of 0 or 1 yields '0'; otherwise the digit is 11 minus the remainder,
            // e.g. remainder 3 gives '8'.
            val firstCheckDigit = (if (firstRemainder == 0 || firstRemainder == 1) '0' else '0' + 11 - firstRemainder)

            // Finding the second verification digit
            weight = 2
            var secondWeightedSum = 0
            // The second sum covers the first 13 characters, including the supplied first check
            // digit rather than the computed one.
            for (i in numbers.length - 2 downTo 0) {
                val digit = numbers[i] - '0'
                secondWeightedSum += digit * weight
                weight++
                if (weight == 10) weight = 2
            }

            var secondRemainder = secondWeightedSum % 11
            val secondCheckDigit = if (secondRemainder == 0 || secondRemainder == 1) '0' else '0' + 11 - secondRemainder

            // Matching with the result
            firstCheckDigit == numbers[12] && secondCheckDigit == numbers[13]

        } catch (e: InputMismatchException) {
            false
        }
    }

}
