package circlet.client.api

/**
 * Names a project by its id or by its key.
 */
sealed class ProjectIdentifier {
    /**
     * Both variants are plain strings, so only the variant tells an id apart from a key.
     */
    data class Id(val id: String) : ProjectIdentifier()
    /**
     * The short key, e.g. "ABC", as in ProjectKey.
     */
    data class Key(val key: String) : ProjectIdentifier()
}
