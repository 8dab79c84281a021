package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

// TODO: API-COMPAT This class is kept for backward compatibility with the old clients.
//  It should be removed due to the removal of Topics on 2023-09-04
@Deprecated("Topics are removed on 2023-09-04, but this class is kept for backward compatibility with the old clients")
@ApiSerializable
public class Topic(public override val id: String,
            override val temporaryId: String,
            public override val archived: Boolean,
            public val name: String,
            public val parent: Ref<Topic>?,
            public val project: Ref<PR_Project>?,
            public override val arenaId: String) : ARecord
