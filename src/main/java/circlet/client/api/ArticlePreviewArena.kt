/*
 * Declares an extension arena for ArticlePreviewRecord, parented by ArticleArena, with single set
 * to false.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object ArticlePreviewArena : ExtArena<ArticlePreviewRecord> {
    override val prefix: String = "ArticlePreview"
    override val single: Boolean = false

    override val parent: ArticleArena
        get() = ArticleArena
}
