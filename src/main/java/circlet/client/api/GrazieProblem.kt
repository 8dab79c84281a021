/*
 * Serializable description of one detected problem: its info, a message, how it is highlighted,
 * and zero or more fixes.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class GrazieProblem(val info: GrazieProblemInfo,
                         val message: String,
                         val highlighting: GrazieProblemHighlighting,
                         val fixes: List<GrazieProblemFix>)
