/*
 * Common serializable supertype for issue identifiers, each exposing a string id.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed interface GenericIssueId {
    val id: String
}
