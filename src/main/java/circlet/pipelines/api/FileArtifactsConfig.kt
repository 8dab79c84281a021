/*
 * Holds the repository name and base path used for job file artifacts, with a shared default.
 */
package circlet.pipelines.api

data class FileArtifactsConfig(
    val repositoryName: String,
    val basePath: String
) {
    companion object {
        /**
         * The default base path is a template combining job and run placeholders.
         */
        private val Default = FileArtifactsConfig(
            "default-automation-files",
            "{{ run:job.repository }}/jobs/{{ dashify(run:job.name) }}-{{ run:job.id }}/{{ run:number }}-{{ run:id }}"
        )

        fun getDefault() = Default

        /**
         * Each argument falls back on its own: create(null, "p") yields the default repository
         * with base path p.
         */
        fun create(repositoryName: String?, basePath: String?): FileArtifactsConfig {
            val defaultConfig = getDefault()
            return FileArtifactsConfig(
                repositoryName ?: defaultConfig.repositoryName,
                basePath ?: defaultConfig.basePath
            )
        }
    }
}
