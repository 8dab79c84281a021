/*
 * Turns one channel search hit into the items shown in advanced search and goto results. Extended
 * channel info is read from a bridge record resolved once when the mapper is built. When that
 * record or its ext is missing, the icon falls back to the contact's own details, description and
 * channel type become empty strings, and location is left out. The matcher scores both the
 * description and the channel name, and the higher score feeds the shared channel weighting.
 */
package circlet.advancedSearch

import circlet.client.api.ContactInfoContext
import circlet.client.api.EntityHit
import circlet.client.api.GoToChannelData
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.Navigator
import circlet.client.api.chat.ChatContactBridgeRecord
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.content
import circlet.common.permissions.OptionalFeature
import circlet.gotoEverything.FTSItem
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.SearchHitMatch
import circlet.gotoEverything.SearchHitMatchType
import circlet.gotoEverything.providers.gotoProfile.getProfilePrimarySecondaryActionText
import circlet.m2.contacts.sources.asGotoItem
import circlet.m2.contacts.sources.gotoChannelDataWeight
import circlet.m2.contacts2.icon
import circlet.m2.extensions.description
import circlet.m2.extensions.getGotoEntityTypeName
import circlet.m2.extensions.getIcon
import circlet.m2.extensions.location
import circlet.platform.api.Ref
import circlet.platform.client.resolveOrNull
import circlet.workspaces.Workspace
import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher
import kotlin.math.max

class ChannelItemMapper(
    private val workspace: Workspace,
    private val channelContact: ChatContactRecord,
    private val ref: Ref<ChatContactRecord>,
    private val bridgeRef: Ref<ChatContactBridgeRecord>,
    private val channelHit: EntityHit,
    private val matchInParticipants: Boolean,
    private val recent: Boolean
) : AdvancedSearchItemMapper {

    private val contactInfoContext = ContactInfoContext(
        workspace.client.arena,
        workspace.me.value.id
    )

    /**
     * Resolved once when the mapper is created and may be null; ext below reads from this stored
     * value.
     */
    private val bridgeRecord: ChatContactBridgeRecord? = bridgeRef.resolveOrNull()

    /**
     * Computed on first use and cached; the extended icon is used when present, otherwise the icon
     * from the contact details.
     */
    override val icon: FTSItemIcon by lazy {
        val icon = ext?.let { contact -> contact.getIcon() }
            ?: channelContact.details.icon()
        FTSItemIcon(icon)
    }

    private val ext: M2ChannelContactInfo?
        get() = bridgeRecord?.ext

    /**
     * Read from the workspace feature set on each access; it changes how description and location
     * are rendered.
     */
    private val advancedTeamDirectory: Boolean
        get() = workspace.optionalFeaturesVM.enabledOptionalFeatures.value.contains(OptionalFeature.ADVANCED_TEAM_DIRECTORY)

    private val description: String
        get() = ext?.description(contactInfoContext.me, advancedTeamDirectory) ?: ""

    /**
     * Takes the better of the description and name matches, so a query matching only the
     * description still ranks the channel. Starred team members and an empty query also feed the
     * final weight.
     */
    override fun weight(matcher: PatternMatcher): Int {
        val matchResult = max(
            matcher.matchResult(description),
            matcher.matchResult(channelContact.details.name(contactInfoContext))
        )
        return gotoChannelDataWeight(
            matchResult,
            channelContact,
            workspace.starVm.starredTeamMembers.value,
            matcher.isEmpty(),
        )
    }

    override val title: String
        get() = channelContact.details.name(contactInfoContext)

    override fun searchItem(weight: Int, matcher: PatternMatcher): FTSItem {
        val channelTypeName = ext?.getGotoEntityTypeName() ?: ""

        val description = ext?.description(contactInfoContext.me, advancedTeamDirectory) ?: ""
        // The colon separator appears only when both parts are non-blank: type "Chat" with
        // description "team" yields "Chat: team", while an empty type yields just the description.
        val separator = if (channelTypeName.isNotBlank() && description.isNotBlank()) ": " else ""
        // The description is highlighted only when matchInParticipants is set.
        val highlightedDescription = if (matchInParticipants) matcher.highlightText(description) else description
        // The title and secondary line are always present, while location and last message appear
        // only when non-null. Each search snippet is appended afterwards as a regular match.
        return FTSItem(channelContact.key, weight, channelHit.score, icon,
            Navigator.im.chat(channelContact.key),
            listOfNotNull(
                SearchHitMatch(
                    matcher.highlightText(channelContact.details.name(contactInfoContext)),
                    SearchHitMatchType.Title
                ),
                SearchHitMatch(
                    channelTypeName + separator + highlightedDescription,
                    SearchHitMatchType.Secondary
                ),
                ext?.location(advancedTeamDirectory)?.let { locations ->
                    SearchHitMatch(locations, SearchHitMatchType.Secondary)
                },
                channelContact.lastMessage?.content()?.let { messageContent ->
                    SearchHitMatch(messageContent, SearchHitMatchType.Secondary)
                }
            ) + channelHit.snippets.map { SearchHitMatch(it.snippet, SearchHitMatchType.Regular) }
        )
    }

    /**
     * Builds the goto entry from the channel and bridge refs; recent channels get a time badge.
     */
    override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem {
        val (primaryAction, secondaryAction) = getProfilePrimarySecondaryActionText(workspace)

        return GoToChannelData(ref, bridgeRef).asGotoItem(
            weight,
            contactInfoContext,
            workspace.userStatusBadgeCache,
            withTimeBadge = recent,
            advancedTeamDirectory,
            primaryAction,
            secondaryAction,
        )
    }
}
