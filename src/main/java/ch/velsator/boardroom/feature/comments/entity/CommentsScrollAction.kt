/*
 * Describes a scroll target in the comments screen, either a whole thread or a single comment by
 * id, paired with the CommentsViewState filter to show, which defaults to ALL. Both subclasses
 * parcel as two strings, the id and then the state's enum name, and each CREATOR reads them back
 * in that same order.
 */
package ch.velsator.boardroom.feature.comments.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import ch.velsator.boardroom.feature.comments.CommentsViewModel

@Keep
sealed class CommentsScrollAction(val commentState: CommentsViewModel.CommentsViewState) : Parcelable {
    /**
     * Not written to the parcel, so an action rebuilt by CREATOR always starts with consumed set
     * to false.
     */
    var consumed = false

    @Keep
    class ThreadScroll(val threadId: String, private val _commentState: CommentsViewModel.CommentsViewState = CommentsViewModel.CommentsViewState.ALL) : CommentsScrollAction(_commentState) {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(threadId)
                // Stored by name; createFromParcel rebuilds it with valueOf, which throws
                // IllegalArgumentException for a name that is no longer in the enum.
                writeString(_commentState.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<ThreadScroll> {
            override fun createFromParcel(parcel: Parcel) =
                    ThreadScroll(parcel.readString()!!, CommentsViewModel.CommentsViewState.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<ThreadScroll>(size)
        }
    }

    @Keep
    class CommentScroll(val commentId: String, private val _commentState: CommentsViewModel.CommentsViewState = CommentsViewModel.CommentsViewState.ALL) : CommentsScrollAction(_commentState) {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(commentId)
                writeString(_commentState.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<CommentScroll> {
            /**
             * Reads in write order, id first; a null string makes the !! throw.
             */
            override fun createFromParcel(parcel: Parcel) =
                    CommentScroll(parcel.readString()!!, CommentsViewModel.CommentsViewState.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<CommentScroll>(size)
        }
    }
}
