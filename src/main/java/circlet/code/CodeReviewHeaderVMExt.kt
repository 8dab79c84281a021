/*
 * Provides the code-review header extension for a channel header. It shares the header context's
 * lifetime rather than creating its own. It fixes the members counter and channel info popup flags
 * to true. It exposes the review feed content as a derived property.
 */
package circlet.code

import circlet.code.api.M2ChannelContentCodeReviewFeed
import circlet.m2.headers.new_.ChannelHeaderVMExt
import circlet.m2.headers.new_.ChannelHeaderVMExtContext

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed

import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.property

class CodeReviewHeaderVMExt(context: ChannelHeaderVMExtContext) : ChannelHeaderVMExt,
                                                                  Lifetimed {
    override val lifetime: Lifetime = context.lifetime

    @Deprecated("See base method")
    override val showMembersCounter: Boolean = true

    override val hasChannelInfoPopup: Property<Boolean> = property(true)

    /**
     * A closure built from the context and invoked in the derived scope computes the content.
     */
    val content: Property<M2ChannelContentCodeReviewFeed> = derived { CodeReviewHeaderVMExtContentClosure(context)(this) }
}
