package circlet.completion.references

import circlet.client.api.impl.profiles
import circlet.common.mentions.MentionData
import circlet.common.mentions.MentionsContext
import circlet.common.mentions.MentionsPatternResolver
import circlet.completion.mentions.mentionData
import circlet.platform.client.resolveOrFetchOrNull
import circlet.workspaces.Workspace
import runtime.reactive.Property
import runtime.reactive.property

/**
 * The member mentions of a text, `@username`, resolved by the server to the member's profile.
 */
class ServerMentionPatternResolver(private val workspace: Workspace) : MentionsPatternResolver {
    /**
     * Always ready, since nothing has to load before use.
     */
    override val ready: Property<Boolean> = property(true)

    override val pattern: Regex get() = MENTION_RE

    /**
     * A username the server does not know resolves to null.
     */
    override suspend fun resolve(context: MentionsContext?, mentions: List<String>): Map<String, MentionData?> {
        val profiles = workspace.client.api.profiles()
        // Each mention is looked up on its own, with the leading @ removed.
        return mentions.associateWith { mention ->
            profiles.findProfileByUsername(mention.removePrefix("@"))?.resolveOrFetchOrNull()?.mentionData()
        }
    }

    companion object {
        /** `@` not inside a word or e-mail address, then the username: word characters, with dots and dashes inside. */
        val MENTION_RE = Regex("(?<![\\w@.])@\\w+([-.]\\w+)*")
    }
}
