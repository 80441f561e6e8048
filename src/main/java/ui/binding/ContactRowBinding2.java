/*
 * Declares the shared base for a row layout with twenty-two view references and five row-data
 * variables, all of type VotingResultRowData. The constructor only stores the views. Every setter
 * is abstract, so a concrete subclass decides how a value is kept and which views it updates.
 * Callers reach views through the public final fields and supply data through the five setters.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import cybevel.VotingResultsViewHolder;

public abstract class ContactRowBinding2 extends ViewDataBinding {

    /**
     * Protected so that a concrete subclass can keep the header data it binds; it is null until
     * assigned.
     */
    protected VotingResultsViewHolder.VotingResultRowData headerItem;

    /**
     * View references are public and final: they are set once in the constructor and never
     * replaced, so they stay valid for as long as this binding exists.
     */
    public final TextView titleView;
    public final ImageView avatarView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView unreadBadge;
    public final ImageView pinIcon;
    public final TextView previewView;
    public final TextView dateView;
    public final TextView senderView;
    public final ImageView statusIcon;
    public final TextView countView;
    public final TextView mutedLabel;
    public final TextView timestampView;
    public final ImageView checkIcon;
    public final TextView draftView;
    public final TextView typingView;
    /**
     * The two barriers are stored alongside the views, but nothing here binds data to them.
     */
    public final Barrier topBarrier;
    public final Barrier bottomBarrier;
    public final TextView nameView;
    public final ImageView chevronIcon;
    public final TextView infoView;
    public final TextView extraView;

    /**
     * Four more slots for row data of the same type; like headerItem they start as null, and only
     * subclasses can write them.
     */
    protected VotingResultsViewHolder.VotingResultRowData rowItem;
    protected VotingResultsViewHolder.VotingResultRowData badgeItem;
    protected VotingResultsViewHolder.VotingResultRowData actionItem;
    protected VotingResultsViewHolder.VotingResultRowData footerItem;

    /**
     * Subclasses must pass views in exactly this parameter order; many arguments share a type, so
     * a swap still compiles but wires the wrong view.
     */
    protected ContactRowBinding2(
            Object unused,
            View root,
            int localFieldCount,
            TextView titleView,
            ImageView avatarView,
            TextView subtitleView,
            TextView timeView,
            TextView unreadBadge,
            ImageView pinIcon,
            TextView previewView,
            TextView dateView,
            TextView senderView,
            ImageView statusIcon,
            TextView countView,
            TextView mutedLabel,
            TextView timestampView,
            ImageView checkIcon,
            TextView draftView,
            TextView typingView,
            Barrier topBarrier,
            Barrier bottomBarrier,
            TextView nameView,
            ImageView chevronIcon,
            TextView infoView,
            TextView extraView
    ) {
        // The first three arguments go straight to ViewDataBinding; localFieldCount is the number
        // of observable fields the subclass tracks.
        super(unused, root, localFieldCount);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.unreadBadge = unreadBadge;
        this.pinIcon = pinIcon;
        this.previewView = previewView;
        this.dateView = dateView;
        this.senderView = senderView;
        this.statusIcon = statusIcon;
        this.countView = countView;
        this.mutedLabel = mutedLabel;
        this.timestampView = timestampView;
        this.checkIcon = checkIcon;
        this.draftView = draftView;
        this.typingView = typingView;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.nameView = nameView;
        this.chevronIcon = chevronIcon;
        this.infoView = infoView;
        this.extraView = extraView;
    }

    /**
     * Each setter fixes only the signature; the concrete binding supplies the storage and the
     * rebind behaviour.
     */
    public abstract void setRowItem(VotingResultsViewHolder.VotingResultRowData item);

    public abstract void setBadgeItem(VotingResultsViewHolder.VotingResultRowData item);

    public abstract void setActionItem(VotingResultsViewHolder.VotingResultRowData item);

    public abstract void setFooterItem(VotingResultsViewHolder.VotingResultRowData item);

    public abstract void setHeaderItem(VotingResultsViewHolder.VotingResultRowData item);
}
