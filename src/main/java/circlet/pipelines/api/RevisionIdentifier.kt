/*
 * Names a revision either by id or by repository name and commit.
 */
package circlet.pipelines.api

public sealed class RevisionIdentifier {
    public data class ById(val id: String) : RevisionIdentifier()
    public data class ByVCS(val repositoryName: String, val commit: String) : RevisionIdentifier()
}
