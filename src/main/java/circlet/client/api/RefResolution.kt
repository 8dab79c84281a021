package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver

/**
 * The record of this ref, looked up through [resolver], else through the ref's own resolver;
 * null when neither knows it.
 */
fun <T : ARecord> Ref<T>?.resolveWithOrNull(resolver: RefResolver?): T? {
    // A null ref gives null before either resolver is looked at.
    val ref = this ?: return null
    // The passed resolver wins over the ref's own; when both are null the result is null.
    return (resolver ?: ref.resolver)?.resolveRef(ref)
}

/**
 * The record of [ref], as [resolveWithOrNull] finds it.
 */
@JvmName("resolveRefWithOrNull")
fun <T : ARecord> resolveWithOrNull(ref: Ref<T>?, resolver: RefResolver?): T? = ref.resolveWithOrNull(resolver)

/**
 * The record of this ref, as [resolveWithOrNull] finds it; fails when it is not known.
 */
fun <T : ARecord> Ref<T>.resolveWith(resolver: RefResolver?): T =
    resolveWithOrNull(resolver) ?: throw IllegalStateException("Cannot resolve $this")
