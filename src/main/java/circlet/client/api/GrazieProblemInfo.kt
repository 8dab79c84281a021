/*
 * Holds a problem's id and display name together with its category and correction service type.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class GrazieProblemInfo(public val id: String, public val displayName: String, public val category: GrazieProblemCategory, public val service: GrazieCorrectionType)
