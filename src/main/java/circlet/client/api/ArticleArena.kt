/*
 * Declares the ArticleRecord arena, with prefix ArticleMain and single set to true.
 */
package circlet.client.api

import circlet.platform.api.Arena

object ArticleArena : Arena<ArticleRecord> {
    override val prefix: String = "ArticleMain"
    override val single: Boolean = true
}
