package circlet.attachments

import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.platform.client.recordsLive
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.Property
import runtime.reactive.flatMapLoading
import runtime.reactive.load
import runtime.reactive.mapLoading

/**
 * The arena is fully loaded before its records are read, so the list never starts out partial.
 */
fun <Record : Any> Lifetimed.getServerAttachmentsFlattened(client: KCircletClient, arena: String): LoadingProperty<List<Record>> {
    val attachmentsArena: LoadingProperty<ClientArena> = load {
        val arena1 = client.arena.lookupArena(arena, true)
        arena1.ensureFullyLoaded()
        arena1
    }
    // Flattening gives one loading property that tracks both the arena load and later record
    // changes.
    return flatMapLoading(attachmentsArena) { arena1 ->
        arena1.recordsLive(lifetime, false)
    }
}

fun <Record : Any> Lifetimed.getServerAttachments(client: KCircletClient, arena: String): LoadingProperty<Property<List<Record>>> {
    val attachmentsArena: LoadingProperty<ClientArena> = load {
        val arena1 = client.arena.lookupArena(arena, true)
        arena1.ensureFullyLoaded()
        arena1
    }

    // Unlike the flattened variant, record changes arrive through the inner property while the
    // outer one only loads once.
    return mapLoading(attachmentsArena) { arena1 ->
        arena1.recordsLive(lifetime, false)
    }
}
