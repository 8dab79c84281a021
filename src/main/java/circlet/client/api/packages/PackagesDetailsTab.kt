package circlet.client.api.packages

/**
 * A tab of a package's details page; id names it in locations.
 */
interface PackagesDetailsTab {
    /**
     * Shown to the user; locations match on id, never on title.
     */
    val title: String
    val id: String
}
