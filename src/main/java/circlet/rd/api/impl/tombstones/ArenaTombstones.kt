package circlet.rd.api.impl.tombstones

import circlet.platform.api.ClientArenaRegistry
import circlet.rd.api.UserDevEnvPlainParameterRecord
import circlet.rd.api.UserDevEnvPlainParametersArena
import circlet.rd.api.UserDevEnvSecretParameterRecord
import circlet.rd.api.UserDevEnvSecretParametersArena
import circlet.rd.api.spaceport.RdRepoConnection
import circlet.rd.api.spaceport.RdRepoConnectionArena

/**
 * Registers the placeholder records that stand in for deleted records of the dev-environment arenas whose records
 * can be told from their ids alone: the user's parameters and the repository connections.
 */
internal fun registerArenaTombstones(registry: ClientArenaRegistry) {
    // Ties each record class to the arena whose tombstone, registered below, stands in for its
    // deleted records.
    registry.registerTombstoneSelector(UserDevEnvPlainParameterRecord::class, UserDevEnvPlainParametersArena)
    registry.registerTombstoneSelector(UserDevEnvSecretParameterRecord::class, UserDevEnvSecretParametersArena)
    // In the connection tombstone below, removePrefix returns an arena id without the prefix
    // unchanged, so projectId is then the whole arena id.
    registry.registerTombstoneSelector(RdRepoConnection::class, RdRepoConnectionArena)
    // A deleted parameter keeps its id and arena, with no owner, key or value.
    registry.registerTombstone(UserDevEnvPlainParametersArena) { recordArenaId, recordId, _ ->
        UserDevEnvPlainParameterRecord(id = recordId, userId = "", key = "", value = "", archived = true, arenaId = recordArenaId)
    }
    // The secret record has no value field, so only the owner and the key are blanked.
    registry.registerTombstone(UserDevEnvSecretParametersArena) { recordArenaId, recordId, _ ->
        UserDevEnvSecretParameterRecord(id = recordId, userId = "", key = "", archived = true, arenaId = recordArenaId)
    }
    // The arena of a repository connection is the one of its project, so the project id comes from the arena id.
    registry.registerTombstone(RdRepoConnectionArena) { recordArenaId, recordId, _ ->
        RdRepoConnection(
            id = recordId,
            projectId = recordArenaId.removePrefix(RdRepoConnectionArena.prefix),
            name = "",
            sshUrl = "",
            accessUrl = null,
            archived = true,
            arenaId = recordArenaId
        )
    }
}
