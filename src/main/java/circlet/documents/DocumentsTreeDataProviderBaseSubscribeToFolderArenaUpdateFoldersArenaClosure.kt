package circlet.documents

import circlet.client.api.DocumentFolder
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient

/**
 * Looks up the arena of the given folder by its arena id.
 */
internal class DocumentsTreeDataProviderBaseSubscribeToFolderArenaUpdateFoldersArenaClosure(private val client: KCircletClient, private val folder: DocumentFolder) : suspend () -> ClientArena {
    override suspend fun invoke(): ClientArena {
        return client.arena.lookupArena(folder.arenaId, false)
    }
}
