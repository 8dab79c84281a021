package circlet.client.api

import circlet.platform.api.Arena

// TODO: API-COMPAT This class is kept for backward compatibility with the old clients.
//  It should be removed due to the removal of Topics on 2023-09-04
@Deprecated("Topics are removed on 2023-09-04, but this class is kept for backward compatibility with the old clients")
public object TopicArena : Arena<Topic> {
    /**
     * Topic ids carry the "tpc_" prefix; kept so old clients still resolve them.
     */
    override val prefix: String
        get() = "tpc_"

    /**
     * Not single, so the arena holds many Topic records, not one.
     */
    override val single: Boolean
        get() = false
}
