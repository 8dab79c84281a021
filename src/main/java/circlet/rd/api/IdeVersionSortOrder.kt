package circlet.rd.api

/**
 * Selects one of two orderings for IDE versions: by release date, or by version then quality.
 */
enum class IdeVersionSortOrder {
    /**
     * Sort IDE versions by release date.
     */
    ByReleaseDate,

    /**
     * Sort IDE versions by version, then by quality.
     */
    ByVersionAndQuality
}
