/*
 * Yields a channel item's id, or null for temporary items; the lifetime argument is ignored.
 */
package circlet.m2

import circlet.m2.channel.ChannelItemModel
import libraries.coroutines.extra.Lifetimed

internal object SavedMessagesVmSavedMessageEditorVmMessageIdClosure1x1 : (Lifetimed, ChannelItemModel) -> String? {
    override fun invoke(it: Lifetimed, item: ChannelItemModel): String? = if (!item.isTemporary) item.id else null
}
