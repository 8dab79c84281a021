/*
 * Builds an IssueContent record for the given arena and id and returns it as an ARecord. Its
 * channel reference comes from the arena registry's tombstoneSelector for M2ChannelRecord, so the
 * context must provide a registry.
 */
package circlet.planning.api.impl.tombstones

import circlet.client.api.M2ChannelRecord
import circlet.planning.IssueContent
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure23 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // CR_Deleted is left null here. The IssueFromMessage and Issue builders set it to true
        // instead.
        IssueContent(CR_Id = id,
            CR_Timestamp = "",
            CR_Md5 = null,
            channel = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(M2ChannelRecord::class)),
            previousContent = emptyList(),
            basedOn = null,
            CR_Deleted = null,
            CR_Arena = arenaId).let {
            return it
        }
    }
}
