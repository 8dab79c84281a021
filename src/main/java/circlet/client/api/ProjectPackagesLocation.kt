package circlet.client.api

import circlet.client.api.packages.PackageType
import runtime.routing.Location

/**
 * A project's package repositories: `p/<key>/packages/<type id>/<repository>/<package>`.
 */
class ProjectPackagesLocation(location: String) : Location(location) {
    /**
     * Each step appends one segment, so the path is built as type, then repository, then package.
     */
    fun type(type: PackageType): PackagesTypeLocation = PackagesTypeLocation(append(type.id))
}

/**
 * A project's package repositories of one type.
 */
class PackagesTypeLocation(location: String) : Location(location) {
    /**
     * Appends the repository name after the type id.
     */
    fun repository(name: String): PackageRepositoryLocation = PackageRepositoryLocation(append(name))
}

/**
 * A package repository's page; a package's page is below it.
 */
class PackageRepositoryLocation(location: String) : Location(location) {
    /**
     * Ends the chain with a plain Location, so nothing more can be added through these classes.
     */
    fun name(packageName: String): Location = Location(append(packageName))
}
