package circlet.platform.api

/**
 * A reference to the record [id] of the arena [arenaId]; [resolver] finds the record.
 * Two refs are equal when they point to the same record.
 */
class Ref<out T : ARecord>(val id: String, val arenaId: String, val resolver: RefResolver? = null) {

    /** The text form of the ref, as sent to the server. */
    fun selector(): String = refSelector(arenaId, id)

    /**
     * The resolver is left out, so refs to one record through different resolvers are equal;
     * hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean = other is Ref<*> && other.id == id && other.arenaId == arenaId
    override fun hashCode(): Int = 31 * id.hashCode() + arenaId.hashCode()
    override fun toString(): String = "Ref(${selector()})"
}

/** Finds the records that refs point to. */
interface RefResolver {
    /** The record, or null when it is not known here. */
    fun <T : ARecord> resolveRef(ref: Ref<T>): T?
}

fun <T : ARecord> resolveRef(resolver: RefResolver, ref: Ref<T>): T? = resolver.resolveRef(ref)

fun <T : ARecord> T.toRef(resolver: RefResolver): Ref<T> = Ref(id, arenaId, resolver)

/** A ref in parts: the [arenaId] and the record id within it ([selector]). */
data class RefSelector(val arenaId: String, val selector: String)

private const val SELECTOR_SEPARATOR = ':'

/**
 * Arena "a1" and id "42" give "a1:42".
 */
fun refSelector(arenaId: String, id: String): String = "$arenaId$SELECTOR_SEPARATOR$id"

/** Reads the text of [refSelector]; null when it is not a selector. */
fun parseRefSelector(text: String): RefSelector? {
    // Splits at the first ':', so "a:b:c" gives arena "a" and selector "b:c".
    val at = text.indexOf(SELECTOR_SEPARATOR)
    // Text with no separator, or with an empty arena id, gives null; an empty record id, as in
    // "a:", is kept.
    if (at <= 0) return null
    return RefSelector(arenaId = text.substring(0, at), selector = text.substring(at + 1))
}
