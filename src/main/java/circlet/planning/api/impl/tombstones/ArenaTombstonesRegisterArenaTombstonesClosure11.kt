/*
 * Returns a tombstone Checklist for the given id and arena. Every other constructor slot is filled
 * with null, an empty string, a zero or true.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.Checklist
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/**
 * These suppressions cover the fully qualified CallContext type in the signature of invoke.
 */
@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure11 :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // No reference is created here, so unlike the board tombstones this one needs nothing from
        // the registry.
        return Checklist(
            id,
            true,
            null,
            null,
            null,
            null,
            null,
            "",
            null,
            null,
            null,
            0,
            0,
            null,
            arenaId,
        )
    }
}
