package circlet.platform.api

/**
 * A record of an arena: identified by [id] within the arena [arenaId]. A record created on the
 * client before the server has confirmed it carries its [temporaryId] as its id.
 */
interface ARecord {
    val id: String
    val arenaId: String
    val temporaryId: String? get() = null
    val archived: Boolean get() = false
}

/**
 * A record that extends the parent record of type [P]; it lives in an [ExtArena] of the parent's
 * arena.
 */
interface ExtRecord<P : ARecord> : ARecord

/**
 * True only while the id is still the temporary one; once the record has another id it is not
 * temporary, even if temporaryId is kept.
 */
fun ARecord.isTemporary(): Boolean = temporaryId != null && temporaryId == id

/** The selector of the record: the same text as the selector of a ref to it. */
val ARecord.selector: String get() = refSelector(arenaId, id)

/**
 * A lookup result: the record, or the reason it could not be had.
 */
sealed class OptionalRecord<out T : ARecord> {
    abstract val arenaId: String
    abstract val id: String

    data class Present<T : ARecord>(val record: T) : OptionalRecord<T>() {
        override val arenaId: String get() = record.arenaId
        override val id: String get() = record.id
    }

    // A failed lookup may still carry the record's tombstone; reason may be null.
    data class Failed<T : ARecord>(
        override val arenaId: String,
        override val id: String,
        val tombstone: T?,
        val reason: circlet.platform.api.services.ArenasFailureReason?
    ) : OptionalRecord<T>()
}

/** The last use of a token or session: when, and from which address and client. */
data class AccessRecord(val time: KotlinXDateTime, val address: String?, val userAgent: String?)
