/*
 * Builds one tags property per tag extension for the given message; when unsafeGetOrNull gives
 * null for the loading value, the result is an empty list.
 */
package circlet.m2.message

import circlet.m2.channel.ChannelItemModel
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.unsafeGetOrNull

// Maps each loaded tag extension to its tags property for the given message.
internal class MessageTagsVMGetTagsPropertyTagsPropertiesClosure(private val message: Property<ChannelItemModel>) :
    (Lifetimed, LoadingValue<Set<ChatMessageTagExtension>>) -> List<Property<List<MessageTag>>> {

    override fun invoke(
        lifetimed: Lifetimed,
        extensions: LoadingValue<Set<ChatMessageTagExtension>>
    ): List<Property<List<MessageTag>>> {
        val resolved = extensions.unsafeGetOrNull() ?: emptySet()
        // The extension is the dispatch receiver and lifetimed the extension receiver of tags;
        // output order follows the set's iteration order.
        return resolved.map { with(it) { lifetimed.tags(message) } }
    }
}
