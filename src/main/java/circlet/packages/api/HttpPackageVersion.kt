/*
 * Runtime-visible parameter annotation tagged "packageVersion" through HttpApiTag; it targets only
 * value parameters, so the compiler rejects it anywhere else.
 */
package circlet.packages.api

import circlet.platform.api.annotations.HttpApiTag
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@HttpApiTag(HttpPackageVersion.TAG)
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class HttpPackageVersion {
    companion object {
        const val TAG = "packageVersion"
    }
}
