/*
 * Parameter annotation tagged through HttpApiTag as "repoConnection"; it is retained at runtime so
 * it can be read reflectively, and TAG keeps the name in one constant.
 */
package circlet.packages.api

import circlet.platform.api.annotations.HttpApiTag
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@HttpApiTag(HttpPackageRepositoryConnection.TAG)
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class HttpPackageRepositoryConnection() {
    companion object {
        const val TAG = "repoConnection"
    }
}
