/*
 * Models one file transfer rule between a local path and a file store, either as an upload or as a
 * download.
 */
package circlet.pipelines.api

sealed class FileArtifactRuleDTO {
    abstract val location: FileStoreDTO
    abstract val localPath: String

    data class Upload(
        override val location: FileStoreDTO,
        override val localPath: String,
        val remotePath: String,
        val failOnMissing: Boolean,
        val archive: Boolean,
        val onStatus: FileTransferCondition
    ) : FileArtifactRuleDTO()


    /**
     * Per its deprecation note, a download reads only location.path, so remotePath may be left at
     * its default.
     */
    data class Download(
        override val location: FileStoreDTO,
        override val localPath: String,
        @Deprecated("Uses only 'location.path' ")
        val remotePath: String = ""
    ) : FileArtifactRuleDTO()
}
