package circlet.completion

import circlet.common.mentions.MentionData
import circlet.common.mentions.MentionsContext
import circlet.common.mentions.MentionsResolver
import circlet.workspaces.WorkspaceImpl
import runtime.reactive.Property
import runtime.reactive.property.map

/**
 * All the mention kinds of the workspace as one resolver: each mention goes to the first resolver
 * that supports the context and finds the whole mention.
 */
class MentionResolver(private val resolvers: List<MentionsResolver>) : MentionsResolver {
    /**
     * Ready only once every resolver is; with no resolvers, all() on an empty list gives true.
     */
    override val ready: Property<Boolean> = resolvers.map { it.ready }.map { all -> all.all { it } }

    /**
     * Where two resolvers find overlapping mentions, the one of the earlier resolver is kept.
     */
    override fun findAll(context: MentionsContext?, text: String): List<Pair<String, IntRange>> {
        val found = mutableListOf<Pair<String, IntRange>>()
        // Resolvers run in list order, and that order decides which one wins an overlap.
        for (resolver in resolvers.filter { it.support(context) }) {
            // Two ranges overlap when each starts no later than the other ends: 3..7 and 7..9
            // overlap, 3..6 and 7..9 do not.
            resolver.findAll(context, text)
                .filter { (_, range) -> found.none { it.second.first <= range.last && range.first <= it.second.last } }
                .let { found.addAll(it) }
        }
        // Results are gathered in resolver order, so they are sorted by start to give text order.
        return found.sortedBy { it.second.first }
    }

    override suspend fun resolve(context: MentionsContext?, mentions: List<String>): Map<String, MentionData?> {
        val result = mutableMapOf<String, MentionData?>()
        // A mention given twice is asked for once.
        var left = mentions.distinct()
        for (resolver in resolvers.filter { it.support(context) }) {
            // A resolver owns a mention only if one of its matches spans the whole string, e.g.
            // 0..5 for "@alice".
            val own = left.filter { mention -> resolver.findAll(context, mention).any { it.second == mention.indices } }
            if (own.isEmpty()) continue
            result.putAll(resolver.resolve(context, own))
            // Owned mentions are removed so that no later resolver resolves them again.
            left = left - own.toSet()
        }
        // Mentions that no resolver owns map to null, so every distinct mention is a key.
        return result + left.associateWith { null }
    }
}

/**
 * The workspace's mention resolvers as one.
 */
fun WorkspaceImpl.createMentionResolver(): MentionResolver = MentionResolver(listOf(serverMentionPatternResolver))
