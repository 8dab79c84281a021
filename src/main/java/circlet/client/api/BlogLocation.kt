/*
 * Builds routing locations under the blog base URL for single posts, their edit view and comments
 * section, addressing a post by newest alias or id.
 */
package circlet.client.api

import circlet.platform.api.getMillis
import runtime.net.urlEncode
import runtime.routing.Location
import runtime.routing.locationParameters
import runtime.routing.plus

class BlogLocation(location: String) : Location(location) {

    companion object {
        const val EDIT_MODE = "edit"
    }

    fun postById(id: String) = Location(append(id), testId = "articleTitle.$id")

    fun editPostById(id: String) = Location(append(id), testId = "articleTitle.$id").withParameters(mapOf("edit" to "true"))

    /**
     * Uses the alias with the latest creation time, falling back to the article id when there are
     * no aliases; the segment is URL-encoded.
     */
    fun post(article: ArticleRecord, focusComments: Boolean = false) =
        Location("${url}/${(article.aliases.maxByOrNull { it.created.getMillis() }?.alias ?: article.id).urlEncode()}", testId = "articleTitle.${article.id}").let {
            if (focusComments) it.withParameters(mapOf("focusComment" to "true"))
            else it
        }

    fun postById(article: ArticleRecord, focusComments: Boolean = false) =
        Location("${url}/${article.id.urlEncode()}", testId = "articleTitle.${article.id}").let {
            if (focusComments) it.withParameters(mapOf("focusComment" to "true")) else it
        }

    /**
     * Builds from Navigator.blog rather than this instance's own URL.
     */
    fun comments(article: ArticleRecord, focusComments: Boolean = false) = Location(Navigator.blog.post(article, focusComments).fragment("comments"))

    /**
     * Wraps the alias-based post location in a BlogDocumentLocation, keeping its parameters and
     * adding edit=true.
     */
    fun edit(article: ArticleRecord) = post(article).let { blogLocation ->
        BlogDocumentLocation(blogLocation.path, blogLocation.locationParameters + locationParameters("edit", "true"))
    }
}
