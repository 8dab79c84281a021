/*
 * Serializable fix built from an ordered list of parts.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class GrazieProblemFix(val parts: List<GrazieProblemFixPart>, val batchId: String? = null)
