/*
 * String constants naming package resources; because they are const, annotations can use them.
 */
package circlet.packages.api

object PackageResources {
    const val PACKAGES = "packages"
    const val TYPES = "types"
    const val TYPE = "type"
    const val DISK_SPACE = "disk-space"
    const val SEARCH = "search"
    const val REPOSITORIES = "repositories"
    const val REPOSITORY_URL = "repository-url"
}
