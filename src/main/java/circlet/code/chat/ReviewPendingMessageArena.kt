package circlet.code.chat

import circlet.code.api.CodeReviewRecord
import circlet.code.api.ReviewPendingMessageArena
import circlet.platform.api.Ref
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.workspaces.loadMe
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingProperty
import runtime.reactive.load

/**
 * The arena of the pending (not yet published) messages of [codeReview] that the client's signed-in
 * member wrote, once it is fully loaded; it follows the server's updates after that.
 */
fun Lifetime.reviewPendingMessageArena(client: KCircletClient, codeReview: Ref<CodeReviewRecord>): LoadingProperty<ClientArena> =
    load {
        // The arena id needs the signed-in member's id, so the member is loaded first.
        val me = loadMe(client)
        // The load completes only after ensureFullyLoaded returns.
        client.arena.lookupArena(ReviewPendingMessageArena.arenaId(me.id, codeReview.id), connect = false).also { it.ensureFullyLoaded() }
    }
