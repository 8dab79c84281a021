/*
 * Recognises gitlab.com repository URLs in HTTPS or SSH form by their prefix. It strips that
 * prefix and a trailing .git, then splits the rest into owner and repository for the webhook
 * settings URL.
 */
package circlet.code.gitlab

object GitLabCommonUtil {
    private const val httpPrefix = "https://gitlab.com/"
    private const val sshPrefix = "git@gitlab.com:"

    fun isGitLabRepository(url: String): Boolean {
        return parseGitlabURLSafe(url) != null
    }

    fun parseGitlabURLSafe(url: String): GitLabRepoName? {
        if (url.startsWith(httpPrefix)) {
            return url
                .removePrefix(httpPrefix)
                .removeSuffix(".git")
                .parseRepoName()
        } else if (url.startsWith(sshPrefix)) {
            return url
                .removePrefix(sshPrefix)
                .removeSuffix(".git")
                .parseRepoName()
        }
        return null
    }

    fun getGitLabWebhookPageURL(repoUrl: String): String = "https://gitlab.com/${parseGitlabURLSafe(repoUrl)?.let { "${it.owner}/${it.repository}" }}/-/hooks"

    private fun String.parseRepoName(): GitLabRepoName {
        // Splits at the last slash, so group/sub/proj gives owner group/sub and repository proj;
        // with no slash, the owner is empty.
        return GitLabRepoName(this.substringBeforeLast("/", ""), this.substringAfterLast("/"))
    }

    data class GitLabRepoName(val owner: String, val repository: String)
}
