/*
 * Channel actions, each flagged for whether it stays allowed in archived and in deleted channels;
 * both flags default to false.
 */
package circlet.client.api

enum class ChannelAction(val inArchivedChannel: Boolean = false, val inDeletedChannel: Boolean = false) {
    /**
     * The only action allowed in a deleted channel.
     */
    ViewChannel(true, true),
    ViewReactions(true),
    ViewMessages(true),
    ViewChannelParticipants(true),

    AddReactions,

    AddParticipants,
    UpdateChannelInfo,

    EditPinnedMessagesList,
    SendMessages,
    ImportMessages,

    UpdateSubscriptions,

    RemoveParticipants,

    DeleteChannel(true),
    ArchiveChannel(true),
    RenameChannel,
    AdminChannel;
}
