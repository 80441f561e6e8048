// Stand-in for the PDF SDK's Compose error, under the name that the decompiled DocumentView of the
// tree uses (state.MissingActivityException); the SDK is not served here: DocumentView was not
// placed in a FragmentActivity.
package state

class MissingActivityException : IllegalStateException("DocumentView must be shown in a FragmentActivity")
