/*
 * Declares an extension arena for ArticleTextContentRecord, parented by ArticleArena, with prefix
 * ArticleTextContent and single set to false.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object ArticleTextContentArena : ExtArena<ArticleTextContentRecord> {
    override val prefix: String = "ArticleTextContent"
    override val single: Boolean = false
    override val parent: ArticleArena
        get() = ArticleArena
}
