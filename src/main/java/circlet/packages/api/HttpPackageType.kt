/*
 * Parameter annotation carrying HttpApiTag "packageType"; TAG is a compile-time constant, which
 * lets the annotation argument refer to it.
 */
package circlet.packages.api

import circlet.platform.api.annotations.HttpApiTag
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@HttpApiTag(HttpPackageType.TAG)
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class HttpPackageType {
    companion object {
        const val TAG = "packageType"
    }
}
