package circlet.m2.contacts.sources

import circlet.batchSource.BatchSourceProviderBase
import circlet.client.api.ContactInfoContext
import circlet.client.api.GoToChannelData
import circlet.client.api.GoToChannelsQuerySettings
import circlet.client.api.impl.findEverything
import circlet.common.permissions.OptionalFeature
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.gotoChannelScope
import circlet.gotoEverything.providers.gotoItemDefaultComparator
import circlet.gotoEverything.toSectionModel
import circlet.m2.contacts2.bridge
import circlet.platform.client.resolve
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batch.BatchInfo
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceProvider
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.batchSource.offset

/**
 * The member's chats that the server's channel search finds for the pattern, as go-to items of the
 * channels section; [settings] tell whether archived chats and conversations are searched too.
 */
fun searchM2ChannelSource(
    lifetime: Lifetime,
    workspace: Workspace,
    settings: GoToChannelsQuerySettings
): BatchSourceProvider<GotoItem, Int> = SearchM2ChannelSource(lifetime, workspace, settings)

private class SearchM2ChannelSource(
    lifetime: Lifetime,
    private val workspace: Workspace,
    private val settings: GoToChannelsQuerySettings,
    override val section: SectionModel = gotoChannelScope.toSectionModel()
) : BatchSourceProviderBase<GotoItem, Int>(lifetime, workspace.client), WeightedBatchSourceProvider<GotoItem, Int> {
    override val ignorable: Boolean get() = true

    override val local: Boolean get() = false

    override suspend fun load(loadLt: Lifetime, query: BatchQuery<Int>): BatchSourceResponse<GotoItem, Int> {
        val batch = client.api.findEverything()
            .findChannels(BatchInfo(query.offset.toString(), query.batchSize), query.matcher.text, settings)
        val context = ContactInfoContext(client.arena, workspace.meID)
        val advancedTeamDirectory = workspace.optionalFeaturesVM.enabledOptionalFeatures.value
            .contains(OptionalFeature.ADVANCED_TEAM_DIRECTORY)
        val items = batch.data.map { found ->
            val contact = found.channel.resolve()
            // a chat found through its participants counts as matched though its name does not
            val match = query.matcher.matchResult(contact.details.name(context))
                .takeIf { it > 0 || !found.matchInParticipants } ?: 1
            GoToChannelData(found.channel, contact.bridge(client.arena)).asGotoItem(
                gotoChannelDataWeight(match, contact, workspace.starVm.starredTeamMembers.value, query.matcher.isEmpty()),
                context,
                workspace.userStatusBadgeCache,
                false,
                advancedTeamDirectory,
                null,
                null,
                section
            )
        }
        return BatchSourceResponse(
            items.sortedWith(gotoItemDefaultComparator),
            (query.offset + batch.data.size).takeIf { batch.data.size == query.batchSize }
        )
    }
}
