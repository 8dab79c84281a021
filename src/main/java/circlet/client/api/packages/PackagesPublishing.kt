package circlet.client.api.packages

import circlet.client.api.CPrincipal
import circlet.platform.api.serialization.ApiSerializable

/**
 * One publishing of packages to a connection; [completed] and [error] are set once it ends.
 */
@ApiSerializable
data class PackagesPublishing(
    val publishingId: String,
    val source: PublishingSource,
    val created: Long,
    val started: Long?,
    val completed: Long?,
    val successful: Boolean,
    val error: String?,
    val principal: CPrincipal?
)

/**
 * What a publishing takes: a list of package versions.
 */
@ApiSerializable
sealed class PublishingSource {
    /**
     * The package versions to publish, one reference per version.
     */
    @ApiSerializable
    data class Packages(val items: List<PackageVersionRef>) : PublishingSource()
}

/**
 * The progress of a publishing as pushed to the repository's subscribers.
 */
@ApiSerializable
sealed class PackagesPublishingState {
    /**
     * Status carries free text about progress and may come many times; Success or Failure ends the
     * publishing with that id.
     */
    @ApiSerializable
    data class Status(val publishingId: String, val status: String) : PackagesPublishingState()

    @ApiSerializable
    data class Success(val publishingId: String) : PackagesPublishingState()

    @ApiSerializable
    data class Failure(val publishingId: String, val error: String) : PackagesPublishingState()
}

/**
 * The result of one packages operation: Success carries nothing, Failure carries the error text.
 */
@ApiSerializable
sealed class PackagesExecutionResult {
    @ApiSerializable
    object Success : PackagesExecutionResult()

    @ApiSerializable
    data class Failure(val error: String) : PackagesExecutionResult()
}
