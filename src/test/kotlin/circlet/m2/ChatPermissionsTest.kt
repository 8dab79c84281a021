/*
 * These tests check what RecordChatPermissions allows for a direct channel record, depending on
 * its archived flag and contact ext.
 */
package circlet.m2

import circlet.client.api.ChannelAction
import circlet.client.api.M2ChannelContact
import circlet.client.api.M2ChannelContentMember
import circlet.client.api.M2ChannelRecord
import circlet.m2.permissions.ChannelActionStatus
import circlet.m2.permissions.RecordChatPermissions
import circlet.platform.api.Ref
import circlet.workspaces.WorkspaceStandInTest
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class ChatPermissionsTest : WorkspaceStandInTest() {
    /**
     * Content of a direct channel with member p2.
     */
    private val direct = M2ChannelContentMember(Ref("p2", "members"))

    /**
     * Builds channel c1's record with the given contact ext, and archived when asked.
     */
    private fun channel(ext: circlet.client.api.M2ChannelContactInfo?, archived: Boolean = false) =
        M2ChannelRecord("m2-record_c1", "c1", M2ChannelContact("John", "@jsmith", ext), 0, null, channelArchived = archived)

    @Test
    fun `an archived channel allows only what archived channels allow, and a channel without threads has no thread actions`() {
        val permissions = RecordChatPermissions(channel(direct, archived = true), workspace())

        // On an archived channel, sending is denied while viewing messages stays permitted.
        assertEquals(ChannelActionStatus.PermissionDenied, permissions.check(ChannelAction.SendMessages))
        assertEquals(ChannelActionStatus.Permitted, permissions.check(ChannelAction.ViewMessages))
        // Asked for a child channel, the direct channel reports NotSupported instead of denying.
        assertEquals(ChannelActionStatus.NotSupported, permissions.check(ChannelAction.SendMessages, childChannel = true))
    }

    @Test
    fun `a channel whose record is not known allows only viewing it`() {
        // With a null ext, viewing the channel is permitted but viewing its messages is denied.
        val permissions = RecordChatPermissions(channel(null), workspace())

        assertEquals(ChannelActionStatus.Permitted, permissions.check(ChannelAction.ViewChannel))
        assertEquals(ChannelActionStatus.PermissionDenied, permissions.check(ChannelAction.ViewMessages))
    }
}
