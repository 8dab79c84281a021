/*
 * Repository event actions; the constant names are lowercase, so name() returns lowercase strings.
 */
package circlet.packages.api

enum class PackageRepositoryEventAction {
    published,
    removed,
    vulnerabilities

}
