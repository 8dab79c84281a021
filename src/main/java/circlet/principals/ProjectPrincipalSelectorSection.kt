/*
 * Selector sections that principals can be grouped under.
 */
package circlet.principals

enum class ProjectPrincipalSelectorSection {
    SPECIAL,
    TEAM,
    APP,
    OTHER,
    DEACTIVATED_ACCOUNT,
    EXTERNAL
}
