/*
 * Runtime-retained annotation for value parameters, tagged through HttpApiTag with TAG
 * "packageName" so reflection can find it.
 */
package circlet.packages.api

import circlet.platform.api.annotations.HttpApiTag
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@HttpApiTag(HttpPackageName.TAG)
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class HttpPackageName {
    companion object {
        const val TAG = "packageName"
    }
}
