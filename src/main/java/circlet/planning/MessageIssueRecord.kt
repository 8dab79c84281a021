/*
 * Stores, for one arena entry, a list of issue references and, behind a feature flag, an optional
 * list of external issue references, as an extension of channel item records.
 */
package circlet.planning

import circlet.client.api.ChannelItemRecord
import circlet.client.api.CommonIssueFlags
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
data class MessageIssueRecord(override val id: String, val issues: List<Ref<Issue>>, @property:ApiFlagAnnotation(CommonIssueFlags.ExternalIssues::class) val externalIssues: List<Ref<ExternalIssue>>? = null, override val arenaId: String) : ExtRecord<ChannelItemRecord> {
    /**
     * Both values are fixed, so these records are never temporary or archived.
     */
    override val temporaryId: String? = null
    override val archived: Boolean = false
}
