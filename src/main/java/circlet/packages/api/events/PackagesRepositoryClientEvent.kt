/*
 * Defines the closed set of client events a package repository can emit. Because the base class is
 * sealed, a `when` over it can be exhaustive without an else branch. Package events carry a
 * PackageVersionRef, file events carry a String path, and every subclass is marked
 * @ApiSerializable.
 */
package circlet.packages.api.events

import circlet.client.api.packages.PackageVersionRef
import circlet.client.api.packages.PackagesFlags
import circlet.client.api.packages.PackagesPublishingState
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

/**
 * Client events of a package repository.
 */
sealed class PackagesRepositoryClientEvent {
    @ApiSerializable
    class PackageUpload(val packageVersion: PackageVersionRef) : PackagesRepositoryClientEvent()

    @ApiSerializable
    class PackageDelete(val packageVersion: PackageVersionRef) : PackagesRepositoryClientEvent()

    @ApiSerializable
    class PackagePinChanged(val packageVersion: PackageVersionRef, val pinned: Boolean) : PackagesRepositoryClientEvent()

    @ApiSerializable
    class PublishingState(val state: PackagesPublishingState) : PackagesRepositoryClientEvent()

    @ApiSerializable
    class FileUpload(val path: String) : PackagesRepositoryClientEvent()

    @ApiSerializable
    class FileDelete(val path: String) : PackagesRepositoryClientEvent()

    /**
     * Only the two disk-usage events are tied through ApiFlagAnnotation to the
     * PackagesFlags.RepositorySpaceStatsInPercentage flag class; both carry a Long.
     */
    @ApiSerializable
    @ApiFlagAnnotation(cls = PackagesFlags.RepositorySpaceStatsInPercentage::class)
    class DiskUsageChange(val diskUsageChange: Long) :
        PackagesRepositoryClientEvent()

    @ApiSerializable
    @ApiFlagAnnotation(cls = PackagesFlags.RepositorySpaceStatsInPercentage::class)
    class DiskUsageSync(val diskUsage: Long) : PackagesRepositoryClientEvent()
}
