package circlet.code.review

import circlet.code.api.CodeReviewDescriptionRecord
import circlet.code.api.CodeReviewIssues
import circlet.code.api.CommitSetReviewRecord
import circlet.code.api.FileSetInReview
import circlet.code.api.RevisionsInReview
import circlet.code.api.getIdentifier
import circlet.code.api.impl.codeReviewService
import circlet.client.api.getIdentifier
import circlet.platform.api.Ref
import circlet.platform.client.propertyFetch
import circlet.platform.client.toExtensionRef
import kotlinx.coroutines.CoroutineStart
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimedLoading

/** The file set of the review, asked for only when the server grants it. */
internal class CommitSetReviewVMImplFilesSetInReviewClosure1x1(
    private val vm: CommitSetReviewVMImpl
) : suspend (Boolean) -> FileSetInReview? {
    /**
     * No request is made unless the server grants it. Callers then get null, so null does not mean
     * the review has no files.
     */
    override suspend fun invoke(granted: Boolean): FileSetInReview? =
        if (!granted) null
        else vm.client.api.codeReviewService().getFileSetInReview(vm.projectRef.getIdentifier(), vm.reviewRef.getIdentifier())
}

/** The review's commits as the server lists them. */
internal class CommitSetReviewVMImplCommitsClosure1x1(
    private val vm: CommitSetReviewVMImpl
) : suspend () -> List<RevisionsInReview> {
    /**
     * Both commit closures give the same type, so either can feed the same property.
     */
    override suspend fun invoke(): List<RevisionsInReview> =
        vm.client.api.codeReviewService().getReviewCommits(vm.projectRef.getIdentifier(), vm.reviewRef.getIdentifier())
}

/** Without the commits call, the commits of the review's details, as older servers give them. */
internal class CommitSetReviewVMImplCommitsClosure1x2(
    private val vm: CommitSetReviewVMImpl
) : suspend () -> List<RevisionsInReview> {
    /**
     * This takes the same project and review identifiers as the direct call.
     */
    override suspend fun invoke(): List<RevisionsInReview> =
        vm.client.fallbackGetReviewCommits(vm.projectRef.getIdentifier(), vm.reviewRef.getIdentifier())
}

/** Fetches the review's linked issues record and gives its property. */
internal class CommitSetReviewVMImplSpecialInlinedExtRecordPropertyDefaultClosure(
    private val reviewRef: Ref<CommitSetReviewRecord>,
    private val start: CoroutineStart
) : (XTrackableLifetimedLoading) -> Property<CodeReviewIssues> {
    /**
     * start goes straight to load, so the caller decides whether fetching begins at once or
     * lazily.
     */
    override fun invoke(scope: XTrackableLifetimedLoading): Property<CodeReviewIssues> =
        scope.load(start) { reviewRef.toExtensionRef(CodeReviewIssues::class).propertyFetch() }
}

/** The current value of the loaded record property. */
internal class CommitSetReviewVMImplSpecialInlinedExtRecordPropertyDefaultClosure2(
    private val record: Property<LoadingValue<Property<CodeReviewIssues>>>
) : (XTrackableLifetimedLoading) -> CodeReviewIssues? {
    /**
     * This tracks both the load and the record itself, so a change to either runs the reader
     * again.
     */
    override fun invoke(scope: XTrackableLifetimedLoading): CodeReviewIssues? = with(scope) { record.liveLoaded.live }
}

/** The description record property as it was fetched. */
internal object CommitSetReviewVMImplDescriptionClosure2 :
        (Lifetimed, Property<CodeReviewDescriptionRecord>) -> Property<CodeReviewDescriptionRecord> {
    /**
     * The lifetime is ignored, and the property is returned as given.
     */
    override fun invoke(lifetimed: Lifetimed, record: Property<CodeReviewDescriptionRecord>): Property<CodeReviewDescriptionRecord> = record
}
