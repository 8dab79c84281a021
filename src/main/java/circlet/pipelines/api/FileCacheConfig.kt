/*
 * Holds the repository name and base path for file caches, with a shared default.
 */
package circlet.pipelines.api

data class FileCacheConfig(
    val repositoryName: String,
    val basePath: String
) {
    companion object {
        /**
         * This default path uses only the run:job.repository placeholder, with no job or run ids.
         */
        private val Default = FileCacheConfig(
            "default-automation-caches",
            "caches/{{ run:job.repository }}"
        )

        fun getDefault() = Default

        /**
         * A null argument takes the default's field, and a non-null one is kept as given.
         */
        fun create(repositoryName: String?, basePath: String?): FileCacheConfig {
            val defaultConfig = getDefault()
            return FileCacheConfig(
                repositoryName ?: defaultConfig.repositoryName,
                basePath ?: defaultConfig.basePath
            )
        }
    }
}
