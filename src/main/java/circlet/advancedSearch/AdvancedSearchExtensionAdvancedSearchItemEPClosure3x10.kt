/*
 * Turns one message search hit into an AdvancedSearchItemMapper that renders it as a full-text
 * search result. invoke resolves the message once and captures the search context and hit, and the
 * returned anonymous mapper reads them later. Its icon and bridge are computed on first use and
 * then cached, while author is re-read on every access. Only searchItem produces a result:
 * gotoItem is always null and the title is empty, so the author or contact name goes into the
 * first, Title-typed match instead.
 */
package circlet.advancedSearch

import circlet.client.api.ContactInfoContext
import circlet.client.api.MatchSnippet
import circlet.client.api.MessageHitDetails
import circlet.client.api.Navigator
import circlet.client.api.fullName
import circlet.client.api.chat.ChatContactBridgeRecord
import circlet.gotoEverything.FTSBreadcrumb
import circlet.gotoEverything.FTSItem
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.SearchHitMatch
import circlet.gotoEverything.SearchHitMatchType
import circlet.m2.contacts.type.threadChatKey
import circlet.m2.extensions.getGotoIcon
import circlet.m2.ui.ChatIcon
import circlet.platform.client.resolve
import circlet.principals.getAsUser
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel
import runtime.date.formatDateTime
import runtime.matchers.PatternMatcher

internal object AdvancedSearchExtensionAdvancedSearchItemEPClosure3x10 : (MessageHitDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {
    override operator fun invoke(messageHitDetails: MessageHitDetails, itemContext: AdvancedSearchItemContext): AdvancedSearchItemMapper {
        // Resolved once here and shared by the icon, weight and searchItem of the returned mapper.
        val message = messageHitDetails.ref.resolve()
        val searchContext = itemContext.searchContext
        val messageHit = itemContext.hit
        return object : AdvancedSearchItemMapper {
            /**
             * Computed on first access only, by a closure over the hit details. It may be null, so
             * every use goes through safe calls.
             */
            private val bridge: ChatContactBridgeRecord? by lazy(AdvancedSearchExtensionAdvancedSearchItemEPBridgeClosure3x10x1x2(messageHitDetails))

            override val title: String = ""

            /**
             * Uses the author's member avatar when the author resolves to a user. Otherwise it
             * uses the bridge extension's goto icon, and if the bridge or its icon is missing, the
             * small no-icon glyph. The result is cached after the first read.
             */
            override val icon: FTSItemIcon by lazy {
                val profile = author
                when {
                    profile != null -> FTSItemIcon(ChatIcon.Member(profile), fixedSize = true)
                    else -> bridge?.ext?.getGotoIcon()?.let { FTSItemIcon(it, fixedSize = true) }
                        ?: FTSItemIcon(CircletFontIconTypeface.NO_ICON_SMALL)
                }
            }

            private val author get() = message.author.getAsUser()

            override fun weight(matcher: PatternMatcher): Int {
                // Sets the 0x100 bit on top of the matcher's result for the message text. For
                // example, a result of 5 gives 0x105 (261), and a result that already has that bit
                // stays unchanged.
                return 0x100 or matcher.matchResult(message.text)
            }

            override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem? = null

            override fun searchItem(weight: Int, matcher: PatternMatcher): FTSItem {
                val contact = messageHitDetails.readerRef.resolve()
                val contactName = contact.details.name(ContactInfoContext(searchContext.workspace.client.arena, searchContext.workspace.meID))
                val authorName = author?.name?.fullName()
                // When the hit has no snippets, this falls back to one snippet built from the
                // whole message text. A null isCodeSnippet counts as a regular match.
                val matches = (messageHit.snippets.takeIf { it.isNotEmpty() } ?: listOf(MatchSnippet("", message.text)))
                    .map { snippet -> SearchHitMatch(snippet.snippet, if (snippet.isCodeSnippet == true) SearchHitMatchType.CodeSnippet else SearchHitMatchType.Regular) }

                // A thread starter first tries to open the thread's own chat, keyed by channel id
                // and message id. If that navigation is null, it falls back to the message
                // location used for every other hit.
                val location = if (messageHitDetails.thread != null && messageHitDetails.threadStarter) {
                    Navigator.im.chat(threadChatKey(messageHitDetails.channel.id, messageHitDetails.ref.id))
                        ?: Navigator.im.message(contact.key, messageHitDetails.thread, messageHitDetails.ref.id)
                }
                else {
                    Navigator.im.message(contact.key, messageHitDetails.thread, messageHitDetails.ref.id)
                }
                // The title match always comes first, ahead of the snippet matches: the author's
                // full name, else the reader contact's name, with the message time as info. The
                // contact breadcrumb is dropped while the "channels" filter is selected. The
                // thread breadcrumb appears only for replies inside a thread, never for its
                // starter, so listOfNotNull leaves zero to two crumbs.
                return FTSItem(
                    key = messageHit.key,
                    weight = weight,
                    score = messageHit.score,
                    icon = icon,
                    location = location,
                    matches = listOf(SearchHitMatch(authorName ?: contactName, SearchHitMatchType.Title, info = formatDateTime(message.time))) + matches,
                    breadcrumbs = listOfNotNull(
                        if (!searchContext.selectedFilterKeys.contains("channels")) {
                            FTSBreadcrumb(contactName, Navigator.im.chat(contact.key), bridge?.ext?.getGotoIcon())
                        }
                        else {
                            null
                        },
                        messageHitDetails.thread?.takeIf { !messageHitDetails.threadStarter }?.let { thread ->
                            FTSBreadcrumb("thread", Navigator.im.message(contact.key, thread, messageHitDetails.ref.id))
                        }
                    )
                )
            }
        }
    }
}
