/*
 * Binds a meeting summary row to a MeetingItem: name and room texts, a video-conference icon and
 * three included counter bindings. setMeeting stores the item and sets bit 0x8, and each counter
 * reports its own changes through onFieldChange as bits 0x1 to 0x4. executeBindings reads the item
 * and its nested Meeting once into locals, sets the counter icons only on a full rebind, pushes
 * counts, visibility and texts when the meeting or full-rebind bit is set, then runs the counters'
 * own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also cascade to the three
 * counters.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.meeting.model.Meeting;
import app.ui.meetings.MeetingViewHolder;
import app.view.ext.ViewExtensionsKt;
import resources.ContextDrawables;
import adapters.TextBindingAdapter;

public class MeetingDetailsBinding2 extends MeetingDetailsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // All three includes use the same layout resource, so one included binding type fills
        // slots 4, 5 and 6 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"read_unread_counter", "read_unread_counter", "read_unread_counter"},
            new int[] {4, 5, 6},
            new int[] {2131558852,
                2131558852,
                2131558852});
        sViewsWithIds = new SparseIntArray();
        // Views with these IDs fill slots 7 to 10; they are only handed to the base class and get
        // no bound values here.
        sViewsWithIds.put(2131362151, 7);
        sViewsWithIds.put(2131362428, 8);
        sViewsWithIds.put(2131362137, 9);
        sViewsWithIds.put(2131362407, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MeetingDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MeetingDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: the three counter bindings, numbered 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ui.binding.GroupBinding) bindings[5]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (ui.binding.GroupBinding) bindings[4]
            , (ui.binding.GroupBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Each counter is registered as contained so its rebinds are scheduled through this
        // binding.
        setContainedBinding(this.readCounter);
        setContainedBinding(this.totalCounter);
        setContainedBinding(this.unreadCounter);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoConferenceIcon.setTag(null);
        this.roomNameText.setTag(null);
        this.meetingNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone satisfies both the 0x10 icon step and the 0x18 data step in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        totalCounter.invalidateAll();
        readCounter.invalidateAll();
        unreadCounter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (totalCounter.hasPendingBindings()) {
            return true;
        }
        if (readCounter.hasPendingBindings()) {
            return true;
        }
        if (unreadCounter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 65 routes to setMeeting; the cast throws ClassCastException for a non-null value
            // of another type, and any other id returns false.
            if (65 == variableId) {
                setMeeting((app.ui.meetings.MeetingViewHolder.MeetingItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMeeting(@Nullable app.ui.meetings.MeetingViewHolder.MeetingItem Meeting) {
        this.mMeeting = Meeting;
        synchronized(this) {
            // Bit 0x8 drives only the data step, not the icon step.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData expressions inside each counter observe this binding's owner.
        this.totalCounter.setLifecycleOwner(lifecycleOwner);
        this.readCounter.setLifecycleOwner(lifecycleOwner);
        this.unreadCounter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local ids here are 0 unreadCounter, 1 totalCounter and 2 readCounter, mapping to
            // dirty bits 0x1, 0x2 and 0x4.
            case 0 :
                return onChangeUnreadCounter((ui.binding.GroupBinding) object, fieldId);
            case 1 :
                return onChangeTotalCounter((ui.binding.GroupBinding) object, fieldId);
            case 2 :
                return onChangeReadCounter((ui.binding.GroupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnreadCounter(ui.binding.GroupBinding UnreadCounter, int fieldId) {
        // Only field id 0, the whole-binding change, marks the counter dirty; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalCounter(ui.binding.GroupBinding TotalCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReadCounter(ui.binding.GroupBinding ReadCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeetingViewHolder.MeetingItem meeting = mMeeting;
        // These defaults apply when the item or its Meeting is null: counts 0, names and feedback
        // values null, icon flag false.
        Meeting meetingGetMeeting = null;
        boolean meetingIsVideoConference = false;
        java.lang.String meetingGetRoomName = null;
        int meetingGetReadDocumentsCount = 0;
        int meetingGetTotalComments = 0;
        java.lang.Integer meetingGetTotalFeedbackItems = null;
        java.lang.String meetingGetMeetingName = null;
        int meetingGetUnreadCommentsCount = 0;
        int meetingGetTotalDocuments = 0;
        java.lang.Integer meetingGetUnreadFeedbackItems = null;

        // 0x18 is meeting (0x8) plus full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

                if (meeting != null) {
                    meetingIsVideoConference = meeting.getShouldShowMeetingIcons();
                    meetingGetMeeting = meeting.getMeeting();
                }

                // Example: a MeetingItem whose getMeeting() returns null still sets the icon flag
                // from getShouldShowMeetingIcons, but every count stays 0 and both texts are bound
                // to null.
                if (meetingGetMeeting != null) {
                    meetingGetRoomName = meetingGetMeeting.getRoomName();
                    meetingGetReadDocumentsCount = meetingGetMeeting.getUnreadDocumentsCount();
                    meetingGetTotalComments = meetingGetMeeting.getCommentsCount();
                    // The feedback values are Integer, not int, so if the Meeting returns null
                    // that null reaches the counter unchanged.
                    meetingGetTotalFeedbackItems = meetingGetMeeting.getFeedbackTotalAnswers();
                    meetingGetMeetingName = meetingGetMeeting.getName();
                    meetingGetUnreadCommentsCount = meetingGetMeeting.getUnreadCommentsCount();
                    meetingGetTotalDocuments = meetingGetMeeting.getDocumentsCount();
                    meetingGetUnreadFeedbackItems = meetingGetMeeting.getFeedbackUnreadAnswers();
                }
        }
        // The counter icons come only from fixed resource IDs, so they are loaded on a full rebind
        // and not when the meeting changes.
        if ((dirtyFlags & 0x10L) != 0) {
                this.readCounter.setIcon(ContextDrawables.getDrawable(getRoot().getContext(), 2131231153));
                this.totalCounter.setIcon(ContextDrawables.getDrawable(getRoot().getContext(), 2131231173));
                this.unreadCounter.setIcon(ContextDrawables.getDrawable(getRoot().getContext(), 2131231192));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // readCounter shows comment counts, totalCounter document counts and unreadCounter
                // feedback answers; each gets one figure through setCount and a second through
                // setIndex.
                this.readCounter.setCount(meetingGetTotalComments);
                this.readCounter.setIndex(meetingGetUnreadCommentsCount);
                this.totalCounter.setCount(meetingGetTotalDocuments);
                this.totalCounter.setIndex(meetingGetReadDocumentsCount);
                this.unreadCounter.setCount(meetingGetTotalFeedbackItems);
                this.unreadCounter.setIndex(meetingGetUnreadFeedbackItems);
                ViewExtensionsKt.setVisibleOrGone(this.videoConferenceIcon, meetingIsVideoConference);
                TextBindingAdapter.setTextValue(this.roomNameText, meetingGetRoomName);
                TextBindingAdapter.setTextValue(this.meetingNameText, meetingGetMeetingName);
        }
        // Counters run after receiving this pass's values, so those values are applied in the same
        // pass.
        executeBindingsOn(totalCounter);
        executeBindingsOn(readCounter);
        executeBindingsOn(unreadCounter);
    }
    // dirty bits: 0x1-0x4 included counters, 0x8 meeting, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
