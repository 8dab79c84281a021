/*
 * Builds a Ref from the record's own id and arena id, bound to the given resolver.
 */
@file:JvmName("ClientArenaKt")

package circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver

inline fun <T : ARecord> T.toRef(resolver: RefResolver): Ref<T> = Ref(this.id, this.arenaId, resolver)
