/*
 * Presents one view of a package repository attached to a project, combining id, name, description
 * and permissions from a ProjectPackageRepository with type, visibility, cleanup, archive state,
 * settings and mode from its PackageRepository. Project holds only a Ref and resolves it on every
 * read, while Resolved takes both objects already resolved and captures their values once.
 */
package circlet.packages

import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.PackageRepository
import circlet.client.api.packages.PackageRepositoryMode
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.Ref
import circlet.platform.client.resolve

interface PackageRepositoryInfo {
    val id: String
    val type: PackageType
    val name: String
    val description: String?
    val public: Boolean
    val cleanupEnabled: Boolean
    val archived: Boolean
    val settings: ES_PackageRepositorySettings?
    val mode: PackageRepositoryMode
    val permissions: List<String>?

    class Project(
        val projectRepository: Ref<ProjectPackageRepository>
    ) : PackageRepositoryInfo {
        // The id is read from the Ref itself, so it is the only Project property that never calls
        // resolve.
        override val id: String get() = projectRepository.id
        // Repository-level values need two lookups, the project entry and then its repository ref,
        // repeated on each read with nothing cached.
        override val type: PackageType get() = projectRepository.resolve().repository.resolve().type
        override val name: String get() = projectRepository.resolve().name
        override val description: String? get() = projectRepository.resolve().description
        override val public: Boolean get() = projectRepository.resolve().repository.resolve().public
        override val cleanupEnabled: Boolean get() = projectRepository.resolve().repository.resolve().cleanupEnabled
        override val archived: Boolean get() = projectRepository.resolve().repository.resolve().archived
        override val settings: ES_PackageRepositorySettings? get() = projectRepository.resolve().repository.resolve().settings
        override val mode: PackageRepositoryMode get() = projectRepository.resolve().repository.resolve().mode
        override val permissions: List<String>? get() = projectRepository.resolve().permissions
    }

    /**
     * Every value is read once in an initializer, so later reads return the values taken at
     * construction and never resolve anything.
     */
    class Resolved(
        projectRepository: ProjectPackageRepository,
        repository: PackageRepository
    ) : PackageRepositoryInfo {
        override val id: String = projectRepository.id
        override val type: PackageType = repository.type
        override val name: String = projectRepository.name
        override val description: String? = projectRepository.description
        override val public: Boolean = repository.public
        override val cleanupEnabled: Boolean = repository.cleanupEnabled
        override val archived: Boolean = repository.archived
        override val settings: ES_PackageRepositorySettings? = repository.settings
        override val mode: PackageRepositoryMode = repository.mode
        override val permissions: List<String>? = projectRepository.permissions
    }
}
