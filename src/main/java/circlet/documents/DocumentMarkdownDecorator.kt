/*
 * Rewrites mentions in markdown through the cache against hostURL and records each mention's href.
 * It then merges the mention unfurls with the given ones.
 */
package circlet.documents

import circlet.common.mentions.href
import circlet.completion.mentions.ResolvedMentionsCache
import circlet.platform.api.Unfurl

class DocumentMarkdownDecorator(
    private val mentionsResolver: ResolvedMentionsCache,
    internal val hostURL: String
) {
    suspend fun decorateWithUnfurls(
        markdown: String,
        unfurls: List<Unfurl>,
    ): TextWithAttachments {
        val unfurlLinks = unfurls.mapTo(mutableSetOf()) { it.link }
        val mentions = mutableMapOf<String, String>()
        val (text, mentionUnfurls) = mentionsResolver.decorateWithUnfurls(markdown, withUnfurls = true) {
            val unfurl = this.unfurl
            // The key is the unfurl text, or clientView when there is none. If an id repeats, the
            // last href is kept.
            val id = unfurl?.text ?: clientView
            mentions[id] = href(location, hostURL)
            md(hostURL)
        }
        // A mention unfurl whose link matches a given unfurl is skipped.
        val allUnfurls = unfurls + mentionUnfurls.filter { it.link !in unfurlLinks }
        return TextWithAttachments(text, allUnfurls, mentions)
    }
}
