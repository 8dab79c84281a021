/*
 * Groups capability interfaces that execution overview DTOs can implement to expose environment
 * pairs, file artifact and cache rules, container settings or host requirements.
 */
package circlet.pipelines.api

import platform.common.ApiFlagAnnotation

sealed class ExecutionOverviewDTOBase {
    interface WithEnvironment {
        /**
         * These are string pairs in a list, so order and repeated keys are kept.
         */
        val environment: List<Pair<String, String>>
    }

    interface WithFileArtifacts {
        /**
         * Both rule lists are nullable and tagged with the Initial flag.
         */
        @ApiFlagAnnotation(cls = JobExecutionService.Flags.Initial::class)
        val fileArtifactDetails: List<FileArtifactRuleDTO>?

        @ApiFlagAnnotation(cls = JobExecutionService.Flags.Initial::class)
        val fileCacheDetails: List<FileCacheRuleDTO>?
    }

    interface ContainerBase {
        val image: String
        val args: List<String>
        val entryPoint: String?
        val formattedMemoryMbRequirement: String?
        val formattedCpuMillisRequirement: String?
    }

    interface WithHostRequirements {
        val requirements: HostRequirementsDTO
    }
}
