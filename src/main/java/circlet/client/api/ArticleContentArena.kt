/*
 * Declares an extension arena for ArticleContentRecord under ArticleArena, with the plural prefix
 * "ArticlesContent" and single set to false.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object ArticleContentArena : ExtArena<ArticleContentRecord> {
    override val prefix: String = "ArticlesContent"
    override val single: Boolean = false
    override val parent: ArticleArena
        get() = ArticleArena
}
