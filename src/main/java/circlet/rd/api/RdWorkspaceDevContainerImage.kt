/*
 * Four possible workspace dev-container images: unknown, default, a named custom image, or one
 * built from a Dockerfile.
 */
package circlet.rd.api

sealed class RdWorkspaceDevContainerImage {
    /**
     * Plain classes, not data classes, so two instances are never equal; callers should match with
     * `is`.
     */
    class Unknown : RdWorkspaceDevContainerImage()
    class Default : RdWorkspaceDevContainerImage()
    data class Custom(val imageName: String) : RdWorkspaceDevContainerImage()
    data class ImageBuild(val imageName: String, val buildContext: String?, val dockerfile: String) :
        RdWorkspaceDevContainerImage()
}
