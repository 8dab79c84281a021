/*
 * Header view-model extension for code discussion channels that lives for the lifetime of its
 * header context and shows the members counter.
 */
package circlet.code

import circlet.code.api.M2ChannelContentCodeDiscussion
import circlet.m2.headers.new_.ChannelHeaderVMExt
import circlet.m2.headers.new_.ChannelHeaderVMExtContext
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.derived

class CodeDiscussionHeaderVMExt(
    context: ChannelHeaderVMExtContext
) : ChannelHeaderVMExt, Lifetimed {
    override val lifetime: Lifetime = context.lifetime

    @Suppress("DEPRECATION")
    @Deprecated("See base method")
    override val showMembersCounter: Boolean = true

    /**
     * The content value is computed from the same context by
     * CodeDiscussionHeaderVMExtContentClosure.
     */
    val content: Property<M2ChannelContentCodeDiscussion> =
        derived(false, CodeDiscussionHeaderVMExtContentClosure(context))
}
