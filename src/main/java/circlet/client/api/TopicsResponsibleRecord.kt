package circlet.client.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

// TODO: API-COMPAT This class is kept for backward compatibility with the old clients.
//  It should be removed due to the removal of Topics on 2023-09-04
@Deprecated("Topics are removed on 2023-09-04, but this class is kept for backward compatibility with the old clients")
@ApiSerializable
public class TopicsResponsibleRecord(public override val id: String,
                         public val responsible: List<Ref<TD_MemberProfile>>,
                         public override val arenaId: String
) : ExtRecord<Topic> {
    /**
     * Never archived and never has a temporary id; both are fixed, not stored.
     */
    override val archived: Boolean
        get() = false
    override val temporaryId: String? get() = null
}
