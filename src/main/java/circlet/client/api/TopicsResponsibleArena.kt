package circlet.client.api

import circlet.platform.api.ExtArena

// TODO: API-COMPAT This class is kept for backward compatibility with the old clients.
//  It should be removed due to the removal of Topics on 2023-09-04
@Deprecated("Topics are removed on 2023-09-04, but this class is kept for backward compatibility with the old clients")
public object TopicsResponsibleArena : ExtArena<TopicsResponsibleRecord> {
    /**
     * Prefix "tpcresp_" tells these extension records apart from the parent Topic ids.
     */
    override val prefix: String get() = "tpcresp_"
    override val single: Boolean get() = false
    /**
     * Extends TopicArena, so each record here attaches to a Topic.
     */
    override val parent: TopicArena get() = TopicArena
}
