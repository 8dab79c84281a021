/*
 * Serializable pairing of one sentence with the list of problems found in it.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class GrazieCorrection(val sentence: String,
                            val problems: List<GrazieProblem>)
