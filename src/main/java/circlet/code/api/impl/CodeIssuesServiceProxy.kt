/*
 * Gives clients the code-issues service as a proxy over ApiService. Each method runs inside the
 * shared decorator and checks the CodeIssues3 flag against the service. It then sends a named
 * remote call whose arguments are built as one JSON object. Building the proxy registers a version
 * string for the service name.
 */
package circlet.code.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.code.api.CodeIssueFeedback
import circlet.code.api.CodeIssuesService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

private val log: KLogger = KLoggers.logger()

/**
 * Every proxy built here uses the single CodeIssuesServiceApiDecorators object as its decorator,
 * so all of them share one collection.
 */
public fun ApiService.codeIssuesService(): CodeIssuesService =
    CodeIssuesServiceProxy(this, CodeIssuesServiceApiDecorators)

@Suppress("RedundantVisibilityModifier", "PublicApiImplicitType", "PublicApiImplicitType")
internal class CodeIssuesServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : CodeIssuesService {
  override suspend fun dismissCodeIssue(project: ProjectIdentifier, reviewId: ReviewIdentifier, codeIssueId: String) {
    __decorator.decorateApiCall {
      // The flag check comes first inside the decorated block, so the body is built and sent only
      // after it returns.
      check(CodeIssuesService.Flags.CodeIssues3, __service)
      // Nothing is returned, so makeCall is used without a parser.
      __service.makeCall("CodeIssuesService", "dismissCodeIssue", JsonObjectWrapper(jsonObjectNode {
              "project".putValue { value { project?.jsonify(this, __service.registry) } }

              "reviewId".putValue { value { reviewId?.jsonify(this, __service.registry) } }

              // Identifiers go through jsonify with the service registry, but codeIssueId is
              // written as a plain string.
              put("codeIssueId", codeIssueId)
          }), true)
    }
  }

  override suspend fun getCodeIssuesFeedback(batchInfo: BatchInfo, project: ProjectIdentifier, reviewId: ReviewIdentifier?, tool: String): Batch<CodeIssueFeedback> {
    // The decorated block's value is returned, so the decorator hands back the parsed batch.
    return __decorator.decorateApiCall {
      check(CodeIssuesService.Flags.CodeIssues3, __service)
      // makeCallNotNull with the parser closure turns the JSON response into a Batch of
      // CodeIssueFeedback.
      __service.makeCallNotNull("CodeIssuesService", "getCodeIssuesFeedback", JsonObjectWrapper(jsonObjectNode {
              "batchInfo".putValue { value { batchInfo?.jsonify(this, __service.registry) } }

              "project".putValue { value { project?.jsonify(this, __service.registry) } }

              // The review id is only sent when present
              reviewId?.let { "reviewId".putValue { value { it.jsonify(this, __service.registry) } } }

              put("tool", tool)
          }), true, parser = CodeIssuesServiceProxyGetCodeIssuesFeedbackResultClosure1x1())
    }
  }

  // Same request shape as dismissCodeIssue; only the remote method name differs.
  override suspend fun thumbsUpForCodeIssue(project: ProjectIdentifier, reviewId: ReviewIdentifier, codeIssueId: String) {
    __decorator.decorateApiCall {
      check(CodeIssuesService.Flags.CodeIssues3, __service)
      __service.makeCall("CodeIssuesService", "thumbsUpForCodeIssue", JsonObjectWrapper(jsonObjectNode {
              "project".putValue { value { project?.jsonify(this, __service.registry) } }

              "reviewId".putValue { value { reviewId?.jsonify(this, __service.registry) } }

              put("codeIssueId", codeIssueId)
          }), true)
    }
  }

  init {
    // Registration happens at construction, before any method on this proxy can send a call.
    __service.registerVersion("CodeIssuesService", "f567de4381b38d5f290504016e347bb31cc99a96")
  }
}
