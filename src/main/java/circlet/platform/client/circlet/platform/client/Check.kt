package circlet.platform.client.circlet.platform.client

import circlet.platform.client.ApiService
import circlet.platform.client.HttpApiService
import platform.common.ApiFlag
import runtime.FailureInfo
import runtime.RpcException

/**
 * Fails with RpcException, before anything is sent, when the server's API flags are known and lack [flag].
 */
fun check(flag: ApiFlag, service: ApiService) {
    // Services other than HttpApiService, and services whose flags are not known, pass without a
    // check.
    val flags = (service as? HttpApiService)?.flags ?: return
    // A flag group the server does not list counts as empty, so each of its flags fails.
    if (flag.number !in flags[flag.flags.name].orEmpty()) {
        val message = "The server does not support $flag"
        throw RpcException(FailureInfo(message = message), message)
    }
}

fun ApiService.check(flag: ApiFlag) = check(flag, this)

@JvmName("checkFlag")
fun ApiFlag.check(service: ApiService) = check(this, service)
