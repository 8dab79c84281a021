/*
 * Value holder for server call counts, time, response size and flags; the token count may be null.
 */
package circlet.platform.client

data class BriefServerStats(
        val callsCount: Int,
        val queriesCount: Int,
        val timeSpent: Int,
        val responseSize: Int,
        val hasSuspicious: Boolean,
        val limitsTokensRemaining: Long?
)
