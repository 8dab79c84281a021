/*
 * Carries an optional list of string-to-long pairs as an API-serializable value.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class DocumentsStats(
    val stats: List<Pair<String, Long>>? = null,
)
