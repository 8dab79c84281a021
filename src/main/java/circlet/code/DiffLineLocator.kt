/*
 * Builds LineLocator instances that map a diff line, or a line range, to a navigation location.
 * They also fetch a code snippet unfurl for that location. The overloads narrow step by step: a
 * ChangePath is unpacked into project, repository and change, those form a revision route, and the
 * last overload wraps any location function into the locator. Both locator methods call the same
 * function, so the snippet always matches the location.
 */
package circlet.code

import circlet.client.api.GitCommitChange
import circlet.client.api.Navigator
import circlet.client.api.ProjectKey
import circlet.client.api.code.DiffLineNumber
import circlet.client.api.getVisiblePath
import circlet.code.api.impl.codeViewInternalService
import circlet.platform.api.AttachmentUnfurlDetails
import circlet.platform.client.KCircletClient

import runtime.routing.Location

fun getDiffLineLocator(
    changePath: ChangePath,
    client: KCircletClient
): LineLocator<DiffLineNumber> {
    return getDiffLineLocator(
        projectKey = changePath.projectKey,
        repositoryName = changePath.repo,
        change = changePath.change,
        client = client
    )
}



fun getDiffLineLocator(
    projectKey: ProjectKey,
    repositoryName: String,
    change: GitCommitChange,
    client: KCircletClient
): LineLocator<DiffLineNumber> {
    // The route is built from the change's revision and visible path, followed by the start line
    // and the optional end line.
    return getDiffLineLocator(
        client = client
    ) { from, to ->
        Navigator.p.project(
            projectKey
        ).revision(
            repositoryName,
            change.revision,
            change.getVisiblePath(),
            from,
            to
        )
    }
}

fun getDiffLineLocator(
    client: KCircletClient,
    getLocation: (DiffLineNumber, DiffLineNumber?) -> Location
): LineLocator<DiffLineNumber> {
    return object : LineLocator<DiffLineNumber> {
        override fun getLocation(lineNumber: DiffLineNumber, endLineNumber: DiffLineNumber?): Location {
            return getLocation.invoke(lineNumber, endLineNumber)
        }

        /**
         * Rebuilds the location and sends only its href to the code view service; a null result
         * passes through.
         */
        override suspend fun getCodeSnippet(
            lineNumber: DiffLineNumber,
            endLineNumber: DiffLineNumber?
        ): AttachmentUnfurlDetails? {
            return client.api.codeViewInternalService()
                .getCodeSnippetUnfurl(getLocation.invoke(lineNumber, endLineNumber).href)
        }
    }
}
