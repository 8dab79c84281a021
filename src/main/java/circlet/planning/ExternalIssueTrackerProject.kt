/*
 * Stored record for an external issue tracker project belonging to an app, with issue prefix, link
 * replacement, and optional list URL and well-known tracker.
 */
package circlet.planning

import circlet.client.api.apps.WellKnownExternalIssueTracker
import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ExternalIssueTrackerProject(
    override val id: String,
    val appId: String,
    val name: String,
    val issuePrefix: String,
    val linkReplacement: String,
    val issueListUrl: String?,
    val wellKnownTracker: WellKnownExternalIssueTracker?,
    override val archived: Boolean = false,
    override val arenaId: String = ExternalIssueTrackerProjectArena.prefix
) : ARecord {
    override val temporaryId: String? get() = null
}
