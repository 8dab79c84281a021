/*
 * Turns message-in-context items into channel item models by resolving each message reference and
 * building a model from the resolved record.
 */
package circlet.m2.mentions

import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.getModel
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.RefComparableList

internal object ChatFolderVMMessagesClosure : (Lifetimed, RefComparableList<MessageInContextDTO>) -> List<ChannelItemModel> {

    override fun invoke(lt: Lifetimed, list: RefComparableList<MessageInContextDTO>): List<ChannelItemModel> =
        list.map { it.message.resolve().getModel() }

}
