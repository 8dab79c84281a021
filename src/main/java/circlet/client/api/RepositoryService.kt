/*
 * Repository naming limits and defaults, emptiness checks for three settings types, and a name
 * validator that returns a flag plus the message of the first rule broken.
 */
package circlet.client.api

const val MaxRepositoryNameLength = 128

const val DefaultBranchName = "main"

const val EXCLUDE_EVERYONE = "-:@Everyone"

@Suppress("unused")
fun GitRepositorySettings.PushRestrictions.isEmpty(): Boolean {
    // Null and false flags both count as unset, as do blank regexes and a null or empty file-name
    // list.
    return checkAuthenticatedCommitter != true && requireSignature != true && verifySignature != true &&
            maxFileSize == null && defaultForbiddenFilesList != true && forbiddenFileNames.isNullOrEmpty() &&
            commitMessageRegex.isNullOrBlank() && commitMessageNegativeRegex.isNullOrBlank() && windowsCompatibility != true
}

@Suppress("unused")
fun GitRepositorySettings.SafeMerge.isEmpty(): Boolean {
    return configOid.isBlank()
}

@Suppress("unused")
fun GitRepositorySettings.PreReceiveHook.isEmpty(): Boolean {
    return serverUrl.isNullOrBlank() && script.isNullOrBlank() && scriptOid.isNullOrBlank()
}

/**
 * Checks run in order, so "a" passes the blank check but fails the 2-character minimum.
 */
fun repositoryNameValid(name: String): Pair<Boolean, String?> = when {
    name.isBlank() -> false to "Repository name should not be left blank"
    name.length !in 2..MaxRepositoryNameLength -> false to "Repository name should be between 2 and $MaxRepositoryNameLength characters long"
    name.any { it !in 'a'..'z' && it !in 'A'..'Z' && it !in '0'..'9' && it != '-' && it != '_' && it != '.' } ->
        false to "Repository name should only include letters, digits, and '-', '_', '.' characters"
    // Dots are allowed above, so only this rule rejects "repo.git".
    name.endsWith(".git") -> false to "Repository name should not end with '.git'"
    else -> true to null
}
