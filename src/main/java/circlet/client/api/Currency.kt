/*
 * Currency descriptor holding an ISO-style code, an optional display sign, whether the sign goes
 * before the amount, and whether amounts use cents; five presets are kept for lookup by code.
 */
package circlet.client.api

data class Currency(val code: String, val sign: String?, val signAsPrefix: Boolean, val hasCents: Boolean = true) {
    companion object {
        val USD = Currency("USD", "$", true)
        val EUR = Currency("EUR", "€", true)
        val GBP = Currency("GBP", "£", true)
        val CZK = Currency("CZK", "Kč", false)
        val JPY = Currency("JPY", "¥", true, false)

        val knownCurrencies = listOf(USD, EUR, GBP, CZK, JPY)


        /**
         * Matches codes case-insensitively, so "eur" returns EUR; an unlisted code like "abc"
         * yields Currency("ABC", null, false), with no sign and cents on by default.
         */
        fun resolveCurrency(code: String): Currency {
            return knownCurrencies.firstOrNull { it.code.equals(code, true) }
                    ?: Currency(code.uppercase(), null, false)
        }
    }
}
