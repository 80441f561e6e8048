/*
 * Abstract data-binding base for an item showing a title, a subtitle, a detail line and an icon.
 * It holds a Document plus title, subtitle and selection values for concrete subclasses to bind
 * through the four abstract setters. The view references are fixed at construction, and the
 * constructor takes the three text views before the icon view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.agenda.Document;

public abstract class FileInfoBinding extends ViewDataBinding {

    public final ImageView iconImage;
    protected Document fileInfo;
    protected String titleValue;
    protected String subtitleValue;
    protected boolean isSelected;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    protected FileInfoBinding(Object obj, View view, int i, TextView titleTextView, TextView subtitleTextView, TextView detailTextView, ImageView iconView) {
        super(obj, view, i);
        titleText = titleTextView;
        subtitleText = subtitleTextView;
        detailText = detailTextView;
        iconImage = iconView;
    }

    public abstract void setFileInfo(Document fileInfo);

    public abstract void setTitle(String title);

    public abstract void setSelected(boolean selected);

    public abstract void setSubtitle(String subtitle);
}
