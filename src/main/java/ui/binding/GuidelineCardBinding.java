/*
 * Abstract data-binding base for a document card: it keeps final references to the icon,
 * guideline, title, subtitle, status and action views, and protected slots for the document, its
 * agenda item type, page count, letter label and the annotated and password-protected flags. The
 * abstract setters are how callers hand in these values; a subclass decides how each one is stored
 * and when the views rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.agenda.AgendaItemType;
import app.agenda.Document;

public abstract class GuidelineCardBinding extends ViewDataBinding {
    protected AgendaItemType agendaItemType;
    public final ImageView iconView;
    public final Guideline guideline;
    protected Document document;
    protected boolean annotated;
    protected boolean passwordProtected;
    protected int pageCount;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView statusIcon;
    public final TextView statusText;
    protected String letterLabel;
    public final ImageView actionIcon;

    protected GuidelineCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, Guideline guideline, TextView titleText, TextView subtitleText, ImageView statusIcon, TextView statusText, ImageView actionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.guideline = guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.actionIcon = actionIcon;
    }

    /**
     * Each abstract setter receives one variable; the primitive ones cannot take null, so a null
     * Boolean or Integer fails unboxing at the call.
     */
    public abstract void setDocument(Document Document);

    public abstract void setAnnotated(boolean Annotated);

    public abstract void setPasswordProtected(boolean PasswordProtected);

    public abstract void setPageCount(int PageCount);

    public abstract void setLetterLabel(String String);

    public abstract void setAgendaItemType(AgendaItemType AgendaItemType);
}
