/*
 * Recognises GitHub repository URLs in HTTPS or SSH form, extracts the owner and repository, and
 * formats API, webhook-settings and pull-request URLs from the owner/repository path. The HTTPS
 * pattern is tried before the SSH one.
 */
package circlet.code.github

object GitHubCommonUtil {

    val GITHUB_HTTPS_URL_PATTERN: Regex = Regex("^https://github\\.com/(.*?)/(.*?)(\\.git|/.*)?$")
    val GITHUB_SSH_URL_PATTERN: Regex = Regex("^git@github\\.com:(.*?)/(.*?)\\.git$")

    fun isGitHubRepository(url: String): Boolean {
        return parseGithubURLSafe(url) != null
    }

    fun parseGithubURLSafe(url: String): GitHubRepoName? {
        return GITHUB_HTTPS_URL_PATTERN.matchEntire(url)?.let { GitHubRepoName(it.groupValues[1], it.groupValues[2]) }
            ?: GITHUB_SSH_URL_PATTERN.matchEntire(url)?.let { GitHubRepoName(it.groupValues[1], it.groupValues[2]) }
    }

    fun getGitHubRepoNameFromURL(url: String): String? {
        return parseGithubURLSafe(url)?.let { "${it.owner}/${it.repository}" }
    }

    fun getGitHubApiURL(repo: String): String = "https://api.github.com/repos/${getGitHubRepoNameFromURL(repo)}"

    fun getGitHubWebhookPageURL(repo: String): String = "https://github.com/${getGitHubRepoNameFromURL(repo)}/settings/hooks"

    fun getGitHubPullRequestURL(repo: String, pr: Int): String = "https://github.com/${getGitHubRepoNameFromURL(repo)}/pull/$pr"

    data class GitHubRepoName(val owner: String, val repository: String)

}
