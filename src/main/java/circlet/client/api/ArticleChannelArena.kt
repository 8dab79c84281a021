/*
 * Declares an extension arena for ArticleChannelRecord, parented by ArticleArena, with single set
 * to false.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object ArticleChannelArena : ExtArena<ArticleChannelRecord> {
    override val prefix: String = "ArticleChannel"
    override val single: Boolean = false
    override val parent: ArticleArena
        get() = ArticleArena
}
