/*
 * Declares an extension arena for ArticleDetailsRecord, parented by ArticleArena, with single set
 * to false.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object ArticleDetailsArena : ExtArena<ArticleDetailsRecord> {
    override val prefix: String = "ArticleDetails"
    override val single: Boolean = false
    override val parent: ArticleArena
        get() = ArticleArena
}
