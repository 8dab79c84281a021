/*
 * Maps each tier to a short code and looks tiers up by that code.
 */
package circlet.client.api

enum class Tier(val tierName: String) {
    Free("SPF"),
    Team("SPT"),
    Organization("SPO"),
    Classroom("SPC"),
    Beta("SPB"),
    Enterprise("SPE");

    companion object {
        /**
         * Uses an exact, case-sensitive match and returns null for an unknown code.
         */
        fun findTier(tierName: String): Tier? =
            entries.firstOrNull { tier ->
                tier.tierName == tierName
            }
    }
}
