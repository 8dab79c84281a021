/*
 * Declares an extension arena for ArticleEditAccessRecord under ArticleArena, with prefix
 * ArticleEditors and single set to true.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object ArticleEditorsArena : ExtArena<ArticleEditAccessRecord> {
    override val prefix: String = "ArticleEditors"
    override val single: Boolean = true
    override val parent: ArticleArena
        get() = ArticleArena
}
