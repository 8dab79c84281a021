package circlet.platform.api

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.client.ApiService
import circlet.platform.client.HttpApiService

/**
 * What a parser needs besides the JSON: the [registry] of polymorphic classes and arenas, and the
 * place the refs met while parsing are collected ([refs]), so that they resolve afterwards.
 */
interface CallContext {
    val registry: ExtendableSerializationRegistry

    /** The refs parsed so far, in order. */
    val refs: Set<Ref<*>>

    fun <T : ARecord> createRefFromSelector(selector: RefSelector): Ref<T>

    /** Keeps a record that came inline in the reply; returns the ref to it. */
    fun <T : ARecord> addRecord(record: T): Ref<T>
}

/**
 * A call context over [resolver] (normally the client's arena cache; null when there is none).
 * It is a [RefResolver] itself: its refs resolve to the records that came in the reply, and else
 * through [resolver].
 */
class CallContextImpl(
    override val registry: ExtendableSerializationRegistry,
    val resolver: RefResolver?
) : CallContext, RefResolver {

    private val collectedRefs = LinkedHashSet<Ref<*>>()
    /**
     * Guarded by the lock of collectedRefs, like the set itself, so the two stay in step.
     */
    private val inlineRecords = LinkedHashMap<Ref<*>, ARecord>()

    /**
     * A copy made under the lock, so callers can iterate while parsing goes on.
     */
    override val refs: Set<Ref<*>> get() = synchronized(collectedRefs) { LinkedHashSet(collectedRefs) }

    /** The records that came inline, by ref. */
    val records: Map<Ref<*>, ARecord> get() = synchronized(collectedRefs) { LinkedHashMap(inlineRecords) }

    override fun <T : ARecord> createRefFromSelector(selector: RefSelector): Ref<T> {
        val ref = Ref<T>(selector.selector, selector.arenaId, this)
        synchronized(collectedRefs) { collectedRefs.add(ref) }
        return ref
    }

    override fun <T : ARecord> addRecord(record: T): Ref<T> {
        val ref = Ref<T>(record.id, record.arenaId, this)
        synchronized(collectedRefs) {
            collectedRefs.add(ref)
            // A record added again under an equal ref replaces the earlier one.
            inlineRecords[ref] = record
        }
        return ref
    }

    /**
     * Records from the reply win over the resolver; with neither, the result is null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ARecord> resolveRef(ref: Ref<T>): T? =
        synchronized(collectedRefs) { inlineRecords[ref] as T? } ?: resolver?.resolveRef(ref)
}

/** The context of a reply to a call made through [service]. */
fun CallContext(service: ApiService): CallContext =
    CallContextImpl(service.registry, (service as? HttpApiService)?.resolver)
