package circlet.code

import circlet.client.api.code.normalizeFilePath
import circlet.code.api.CodeReviewService
import circlet.workspaces.ApiVersionsVm

/**
 * The second argument means keep the leading slash, so the flag's value is negated.
 */
fun normalizeFilePath(filePath: String, apiFlags: ApiVersionsVm): String {
    val trimLeadingSlash = apiFlags.flagProperty(CodeReviewService.Flags.GitFilePathsWithoutLeadingSlash).value
    return normalizeFilePath(filePath, !trimLeadingSlash)
}
