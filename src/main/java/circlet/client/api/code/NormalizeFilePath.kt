/*
 * Normalizes leading slashes on file paths, deciding from optional client support flags.
 */
package circlet.client.api.code

import circlet.platform.api.ClientSupportFlag
import circlet.platform.api.oauth.OpenSet
import circlet.platform.api.oauth.contains
import libraries.basics.ensureStartsWith

fun normalizeFilePath(filePath: String, withLeadingSlash: Boolean = false): String {
    return if (withLeadingSlash) {
        filePath.ensureStartsWith("/")
    }
    else {
        filePath.trimStart('/')
    }
}

/**
 * Adds a slash only when flags are given and lack the no-starting-slash flag; null flags strip the
 * slashes, so "//a" becomes "a".
 */
fun normalizeFilePath(filePath: String, clientSupportFlags: OpenSet<ClientSupportFlag>?): String {
    return normalizeFilePath(
        filePath,
        clientSupportFlags != null &&
                ClientSupportFlag.codeDiscussionsWithoutStartingSlashInFilePath !in clientSupportFlags
    )
}
