package circlet.completion.mentions

import circlet.common.mentions.MentionData
import circlet.common.mentions.MentionsResolver
import circlet.platform.api.Unfurl

/**
 * Resolves the mentions of a text through [resolver], keeping what it resolved, so a mention
 * already met is not asked for again.
 */
class ResolvedMentionsCache(private val resolver: MentionsResolver) {
    /**
     * Null results are kept as well, so a mention that is not known is not asked for again.
     */
    private val resolved = mutableMapOf<String, MentionData?>()

    /**
     * The text with each resolved mention written by [render]; unresolved mentions stay as they
     * are. With [withUnfurls], the unfurls of the resolved mentions come back too, in text order.
     */
    suspend fun decorateWithUnfurls(
        text: String,
        withUnfurls: Boolean,
        render: MentionData.() -> String
    ): Pair<String, List<Unfurl>> {
        val found = resolver.findAll(null, text)
        // Only mentions with no entry yet go to the resolver, each of them once.
        val missing = found.map { it.first }.distinct().filter { it !in resolved }
        if (missing.isNotEmpty()) resolved.putAll(resolver.resolve(null, missing))

        val result = StringBuilder()
        val unfurls = mutableListOf<Unfurl>()
        var last = 0
        // Ranges that overlap one already written are skipped.
        for ((mention, range) in found.sortedBy { it.second.first }) {
            // Unresolved mentions, including cached nulls, stay as plain text.
            val data = resolved[mention] ?: continue
            // A range that starts before the end of the last written one overlaps it.
            if (range.first < last) continue
            result.append(text, last, range.first).append(data.render())
            if (withUnfurls) data.unfurl?.let { unfurls.add(it) }
            // Ranges are inclusive, so writing resumes just after the mention's last character.
            last = range.last + 1
        }
        // This appends the tail after the last mention, or the whole text when nothing resolved.
        result.append(text, last, text.length)
        return result.toString() to unfurls
    }
}
