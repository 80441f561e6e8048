/*
 * Declares the abstract binding for a banner view: the button, icon and label views are handed in
 * once at construction and kept in final fields, and a BannerData value is exposed as a bindable
 * property whose setter a concrete subclass implements.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.banner.BannerData;

public abstract class BannerComponentBinding2 extends ViewDataBinding {

    /**
     * Starts as null until assigned; the setter contract below allows null.
     */
    @Bindable
    protected BannerData mMeetingItem;
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;
    
    protected BannerComponentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , android.widget.ImageView icon
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.label = label;
    }
    /**
     * Accepts null. CyveVelBinding passes null through and hides the banner root itself.
     */
    public abstract void setMeetingItem(@Nullable BannerData MeetingItem);
}
