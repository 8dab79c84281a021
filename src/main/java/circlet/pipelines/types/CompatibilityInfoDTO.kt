package circlet.pipelines.types

/**
 * Whether a worker can run a step; when it cannot, which of the step's requirements it misses.
 */
sealed class CompatibilityInfoDTO {
    object Compatible : CompatibilityInfoDTO()

    /**
     * All four parts are always present, so a caller sees every mismatch at once, not just the
     * first.
     */
    data class Incompatible(
        val notMatchedStepTags: NotMatchedStepTagsDTO,
        val matchOSRequirementsInfo: MatchOSRequirementsInfoDTO,
        val matchResourcesInfo: MatchResourcesInfoDTO,
        val notMatchedCapabilities: NotMatchedCapabilitiesDTO
    ) : CompatibilityInfoDTO()
}

/**
 * Which parts of the step's OS requirement the worker matches.
 */
data class MatchOSRequirementsInfoDTO(
    val matchType: Boolean,
    val matchName: Boolean,
    val matchArch: Boolean,
    val matchVersion: Boolean
)

/**
 * Which of the step's resource requirements the worker meets.
 */
data class MatchResourcesInfoDTO(
    val matchCpu: Boolean,
    val matchMemory: Boolean,
    val matchVolumeSize: Boolean
)
