/*
 * Turns each CodeReviewCompat call into a remote call on the given ApiService, run inside the
 * given decorator. Parameters are encoded with the jsonify_ helpers against the service registry,
 * and results are decoded by the matching closure classes. getMergeRequestFiles opens a flux
 * channel, then sends its initial request and returns both together; the other two are single
 * request-response calls sharing one payload builder.
 */
package circlet.code.api.compat.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.client.api.impl.jsonify_BatchInfo
import circlet.client.api.impl.jsonify_ProjectIdentifier
import circlet.code.api.DiscussionEvent
import circlet.code.api.DiscussionEventWithDiscussion
import circlet.code.api.MergeRequestFiles
import circlet.code.api.compat.CodeReviewCompat
import circlet.code.api.compat.CodeReviewDetailedInfo
import circlet.code.api.impl.jsonify_ReviewIdentifier
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.PacketMeta
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.KCircletClient
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import libraries.coroutines.extra.LifetimeSource
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.BatchInfo
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

@Suppress("unused")
private val log: KLogger = KLoggers.logger { null }

/**
 * Each call builds a new proxy over this service, paired with the shared
 * CodeReviewServiceApiDecorators collection.
 */
fun ApiService.codeReviewCompat(): CodeReviewCompat = CodeReviewCompatProxy(this, CodeReviewServiceApiDecorators)

/** The old review calls of this client's API. */
val KCircletClient.codeReviewCompat: CodeReviewCompat get() = api.codeReviewCompat()

/**
 * Sends each method under the "CodeReviewService" service name (the old calls are still its
 * methods) with its parameters as a JSON object.
 */
@Suppress("DEPRECATION")
internal class CodeReviewCompatProxy(val __service: ApiService, val __decorator: ApiDecorator) : CodeReviewCompat {

    override suspend fun getMergeRequestFiles(
        lifetime: LifetimeSource,
        batchInfo: BatchInfo,
        project: ProjectIdentifier,
        reviewId: ReviewIdentifier,
    ): InitializedChannel<DiscussionEvent, DiscussionEventWithDiscussion> {
        // Channel setup, the initial call and termination handling all run inside one
        // decorateApiCall block, so the decorator wraps the whole sequence.
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "batchInfo".putValue { value { jsonify_BatchInfo(batchInfo, this, __service.registry) } }
                "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
                "reviewId".putValue { value { jsonify_ReviewIdentifier(reviewId, this, __service.registry) } }
            })
            // The channel is opened before the initial call so that no update is missed.
            val __fluxId = FluxId<DiscussionEvent>("CodeReviewService::getMergeRequestFiles/${__service.nextId()}")
            // The channel is tied to the caller's lifetime and to a flux id whose suffix comes
            // from __service.nextId().
            val __channel = channel(__fluxId, __service, lifetime, CodeReviewCompatProxyGetMergeRequestFilesResultChannelClosure1x1(this@CodeReviewCompatProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // Unlike the two plain calls, this one goes to the "flux/"-prefixed service name and
            // carries packet meta holding the flux id string, such as
            // "CodeReviewService::getMergeRequestFiles/7".
            val __initial = __service.makeCallNotNull("flux/CodeReviewService", "getMergeRequestFiles", _payload, false, __meta,
                CodeReviewCompatProxyGetMergeRequestFilesResultInitialClosure1x1())
            // Termination handling is registered for the same flux id and lifetime only after the
            // initial call has returned.
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    override suspend fun getMergeRequestStatus(project: ProjectIdentifier, reviewId: ReviewIdentifier): MergeRequestFiles {
        return __decorator.decorateApiCall {
            // Sends the same project and reviewId payload as getReviewDetails; only the method
            // name and parser differ.
            __service.makeCallNotNull("CodeReviewService", "getMergeRequestStatus", projectAndReview(project, reviewId), true,
                parser = CodeReviewCompatProxyGetMergeRequestStatusResultClosure1x1())
        }
    }

    override suspend fun getReviewDetails(project: ProjectIdentifier, reviewId: ReviewIdentifier): CodeReviewDetailedInfo {
        return __decorator.decorateApiCall {
            __service.makeCallNotNull("CodeReviewService", "getReviewDetails", projectAndReview(project, reviewId), true,
                parser = CodeReviewCompatProxyGetReviewDetailsResultClosure1x1())
        }
    }

    // Builds the payload shared by the two request-response calls, with the same project and
    // reviewId keys as in getMergeRequestFiles but without batchInfo.
    private fun projectAndReview(project: ProjectIdentifier, reviewId: ReviewIdentifier): JsonObject =
        JsonObjectWrapper(jsonObjectNode {
            "project".putValue { value { jsonify_ProjectIdentifier(project, this, __service.registry) } }
            "reviewId".putValue { value { jsonify_ReviewIdentifier(reviewId, this, __service.registry) } }
        })
}
