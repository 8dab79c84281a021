/*
 * Keeps the global Chat.ImportMessages right as a deprecated ObsoleteRight, with the same App-only
 * profile and restriction as its channel-scoped replacement, ImportMessages.
 */
package circlet.common.permissions

import circlet.features.Chats
import circlet.platform.api.permissions.UniqueRightCode

@Deprecated("Chat.ImportMessages is replaced by Channel.ImportMessages")
@Chats
object ImportMessagesOld : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("Chat.ImportMessages"),
    title = "Import messages (obsolete)",
    group = RightGroup.Chat,
    profiles = setOf(RightFlags.App),
    restriction = true,
    feature = null,
), GlobalRight, ObsoleteRight
