/*
 * Describes a step action run inside a container as one of two fixed records, a shell script or a
 * Kotlin script. Because the class is sealed, a when over it can list both cases without an else
 * branch.
 */
package circlet.pipelines.api

sealed class StepExecutionContainerActionOverviewDTOBase : StepExecutionActionOverviewDTOBase() {
    data class ShellScript(
            override val displayName: String?,
            override val finishState: ExecutionStepFinishStateDTO,
            override val content: String?,
            override val location: String?,
            override val args: List<String>
    ) : StepExecutionContainerActionOverviewDTOBase(), CommonShellScriptActionOverview

    /**
     * Holds only the name and finish state, with no script content, location or arguments.
     */
    data class KotlinScript(
            override val displayName: String?,
            override val finishState: ExecutionStepFinishStateDTO
    ) : StepExecutionContainerActionOverviewDTOBase(), CommonKotlinScriptActionOverview
}
