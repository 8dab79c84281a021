/*
 * Sends a GET through OkHttp's enqueue and suspends until the callback resumes the coroutine. The
 * body is read and closed inside the callback. A send failure, a body read failure or a status
 * outside 200..299 all end in XHRException.
 */
package circlet.workspaces

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import runtime.net.XHRException

/**
 * Plain HTTP GET requests; a request that cannot be sent or gets no 2xx answer fails with [XHRException].
 */
class WorkspaceHttp(private val http: OkHttpClient = OkHttpClient()) {
    class HttpResponse(val status: Int, val text: String)

    suspend fun get(url: String): HttpResponse {
        val call = http.newCall(Request.Builder().url(url).get().build())
        val response = suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(XHRException("GET $url failed: ${e.message}", e))
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = try {
                        response.use { HttpResponse(it.code, it.body?.string() ?: "") }
                    } catch (e: IOException) {
                        cont.resumeWithException(XHRException("GET $url failed: ${e.message}", e))
                        // Returning here keeps the continuation from being resumed a second time.
                        return
                    }
                    cont.resume(result)
                }
            })
        }
        /**
         * A 404, for example, still has its body read, and then throws here.
         */
        if (response.status !in 200..299) throw XHRException("GET $url: HTTP ${response.status}")
        return response
    }
}
