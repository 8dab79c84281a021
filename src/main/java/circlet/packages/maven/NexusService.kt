/*
 * Builds relative Nexus REST paths for snapshot content, staging deploys, rule sets, staging
 * profiles and staging repositories, and classifies URLs as OSSRH ones. Every member lives in the
 * companion object, so callers use them without creating a NexusService. Each path builder puts
 * the given profile or repository id into the path as-is, with no escaping.
 */
package circlet.packages.maven

class NexusService {
    companion object {
        const val SNAPSHOTS_PATH = "content/repositories/snapshots"
        const val STAGING_DEPLOY_PATH = "service/local/staging/deploy/maven2"

        val ruleSetsPath get() = "service/local/staging/rule_sets"

        val stagingProfilesPath get() = "service/local/staging/profiles"

        fun getStagingProfilesDropPath(profileId: String) = "service/local/staging/profiles/$profileId/drop"

        fun getStagingProfilesFinishPath(profileId: String) = "service/local/staging/profiles/$profileId/finish"

        fun getStagingProfilesPromotePath(profileId: String) = "service/local/staging/profiles/$profileId/promote"

        fun getStagingProfilesStartPath(profileId: String) = "service/local/staging/profiles/$profileId/start"

        fun getStagingDeployByIdPath(repositoryId: String) = "service/local/staging/deployByRepositoryId/$repositoryId"

        fun getStagingRepositoryPath(repositoryId: String) = "service/local/staging/repository/$repositoryId"

        fun getStagingRepositoryActivityPath(repositoryId: String) = "service/local/staging/repository/$repositoryId/activity"

        private val OSSRH_URL_PATTERN = Regex("https:\\/\\/([a-z0-9]+\\.)?oss\\.sonatype\\.org(\\/.*)?")

        fun isOssrhUrl(url: String) = OSSRH_URL_PATTERN.matches(url)

        /**
         * The staging deploy path only has to appear somewhere in the URL as a substring, not at
         * its end. Snapshot URLs below are checked the same way.
         */
        fun isOssrhReleaseRepositoryUrl(url: String) = isOssrhUrl(url) && STAGING_DEPLOY_PATH in url

        fun isOssrhSnapshotRepositoryUrl(url: String) = isOssrhUrl(url) && SNAPSHOTS_PATH in url
    }
}
