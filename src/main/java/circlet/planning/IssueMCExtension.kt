/*
 * Singleton issue-change details type that carries no data of its own.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object IssueMCExtension : IssueChangedM2Details
