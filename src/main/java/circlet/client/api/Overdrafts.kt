/*
 * Holds three integer overdraft amounts: storage, bandwidth and CI credits.
 */
package circlet.client.api

data class Overdrafts(
    val storage: Int,
    val bandwidth: Int,
    val ciCredits: Int
)
