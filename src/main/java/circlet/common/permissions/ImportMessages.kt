/*
 * Declares a restricted channel-scoped right for importing messages, offered only to the App
 * profile and annotated with @Chats.
 */
package circlet.common.permissions

import circlet.features.Chats
import circlet.platform.api.permissions.UniqueRightCode

@Chats
object ImportMessages : RightImpl(
    type = RightType.Channel,
    code = UniqueRightCode("Channel.ImportMessages"),
    title = "Import messages",
    group = RightGroup.Channels,
    profiles = setOf(RightFlags.App),
    restriction = true,
    feature = null,
), ChannelRight
