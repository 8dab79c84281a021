package circlet.pipelines.api

/**
 * Where files of a run are kept: a path in a file repository, or a value given as text.
 */
sealed class FileStoreDTO {
    data class Repository(val name: String, val path: String) : FileStoreDTO()

    data class Text(val value: String) : FileStoreDTO()
}

/**
 * When files are transferred, by the outcome of the step.
 */
enum class FileTransferCondition {
    /**
     * SUCCESS and ERROR depend on the step's outcome; ALWAYS transfers in either case.
     */
    SUCCESS,
    ERROR,
    ALWAYS
}

/**
 * A file cache of a step: where it is stored, the local path it fills, and the keys it is stored and restored by.
 */
data class FileCacheRuleDTO(
    val location: FileStoreDTO,
    val localPath: String,
    val storeKey: String,
    val restoreKeys: Collection<String>
)
