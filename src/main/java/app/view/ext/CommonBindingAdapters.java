package app.view.ext;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.agenda.PublicationStatus;

/**
 * Binding adapters of the app's own layouts: texts from resource ids and counts, text colours and
 * styles, and the small state indicators of list rows.
 */
public class CommonBindingAdapters {
  /** As bindText: the tasks overview's rows hand it the description with the search's found words in highlighted spans. */
  public static void setText(TextView view, CharSequence text) {
    bindText(view, text);
  }

  /** Shows the text as HTML: a search result's headline, a task row's description and a searched label come with their found words in highlighted spans. */
  public static void bindText(TextView view, CharSequence text) {
    view.setText(text == null ? null : HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS));
  }

  /** Shows the text of a string resource; 0 clears the text. */
  public static void setTextRes(TextView view, int textRes) {
    view.setText(textRes == 0 ? "" : view.getContext().getString(textRes));
  }

  public static void setTextResource(TextView view, int textRes) {
    setTextRes(view, textRes);
  }

  public static void setTextId(TextView view, int textRes) {
    setTextRes(view, textRes);
  }

  public static void setLabelRes(TextView view, int textRes) {
    setTextRes(view, textRes);
  }

  public static void setTitleRes(TextView view, Integer textRes) {
    setTextRes(view, textRes == null ? 0 : textRes);
  }

  /** A null resource hides the view; otherwise it shows the resource's text. */
  public static void bindOptionalInt(TextView view, Integer textRes) {
    view.setVisibility(textRes == null ? View.GONE : View.VISIBLE);
    if (textRes != null) {
      setTextRes(view, textRes);
    }
  }

  /** The label of a filter resource when there is one, else the given label. */
  public static void bindLabel(TextView view, Integer labelRes, String label,
      boolean onlyVisibleToAssignedMember) {
    if (labelRes != null && labelRes != 0) {
      setTextRes(view, labelRes);
    } else {
      bindText(view, label);
    }
    view.setAlpha(onlyVisibleToAssignedMember ? 0.6f : 1f);
  }

  public static void bindInt(TextView view, int value) {
    view.setText(String.valueOf(value));
  }

  public static void setIntegerText(TextView view, Integer value) {
    view.setText(value == null ? "" : String.valueOf(value));
  }

  public static void setValue(TextView view, Integer value) {
    setTitleRes(view, value);
  }

  public static void setCountText(TextView view, Integer count) {
    setIntegerText(view, count);
  }

  /** Shows a positive count and hides the view for none. */
  public static void setCount(TextView view, Integer count) {
    boolean shown = count != null && count > 0;
    view.setVisibility(shown ? View.VISIBLE : View.GONE);
    view.setText(shown ? String.valueOf(count) : "");
  }

  public static void setCount(TextView view, Integer count, Object unused) {
    setCount(view, count);
  }

  /** A comment's error badge: the text of its string resource. */
  public static void setBadgeCount(TextView view, Integer textRes) {
    setTitleRes(view, textRes);
  }

  /** The status card's message: its one caller (the change-of-status confirmation) hands it a string resource. */
  public static void setBindingMinutes(TextView view, Integer textRes) {
    setTitleRes(view, textRes);
  }

  public static void setHint(TextInputLayout view, CharSequence hint) {
    view.setHint(hint);
  }

  public static void setIconPadding(MaterialButton view, int padding) {
    view.setIconPadding(padding);
  }

  public static void setIconRes(ImageView view, int iconRes) {
    if (iconRes == 0) {
      view.setImageDrawable(null);
    } else {
      view.setImageResource(iconRes);
    }
  }

  public static void setTextColor(TextView view, Integer colorRes) {
    setTextColorRes(view, colorRes == null ? 0 : colorRes);
  }

  public static void setTextColorRes(TextView view, int colorRes) {
    if (colorRes != 0) {
      view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
  }

  public static void setTextStyle(TextView view, int styleRes) {
    if (styleRes != 0) {
      TextViewCompat.setTextAppearance(view, styleRes);
    }
  }

  public static void setFontStyle(TextView view, FontStyle style) {
    view.setTypeface(null, style == FontStyle.BOLD ? Typeface.BOLD : Typeface.NORMAL);
  }

  /** A label in its text appearance; a positive count shows as bold. */
  public static void setLabelStyle(TextView view, int styleRes, int count) {
    setTextStyle(view, styleRes);
    view.setTypeface(null, count > 0 ? Typeface.BOLD : Typeface.NORMAL);
  }

  /** Unread rows are bold; a highlighted read row stays activated. */
  public static void setReadIndicator(TextView view, boolean read, boolean highlighted) {
    view.setTypeface(null, read ? Typeface.NORMAL : Typeface.BOLD);
    view.setActivated(highlighted);
  }

  public static void setSubtitleWithIcon(TextView view, Integer subtitleRes, Integer iconRes) {
    setTextRes(view, subtitleRes == null ? 0 : subtitleRes);
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes == null ? 0 : iconRes, 0, 0, 0);
  }

  /** Puts the drawable at the start of the text, tinted with the given colour. */
  public static void setDrawableTint(TextView view, Drawable drawable, int color) {
    Drawable tinted = null;
    if (drawable != null) {
      tinted = DrawableCompat.wrap(drawable.mutate());
      DrawableCompat.setTint(tinted, color);
    }
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(tinted, null, null, null);
  }

  /** The feedback state row's button: its one caller hands it the holder's count text, a string resource, as its word. */
  public static void setTint(View view, Integer textRes, Object unused) {
    setTitleRes((TextView) view, textRes);
  }

  /** The status's wire value, shown with its words split. */
  public static void setPublicationStatus(TextView view, PublicationStatus status) {
    view.setText(status == null ? "" : status.getValue().replace('_', ' '));
  }

  /** Fades the view in or out when it changes from the last shown state. */
  public static void animateVisibility(View view, boolean wasVisible, boolean visible) {
    if (wasVisible == visible) {
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
      return;
    }
    view.setVisibility(View.VISIBLE);
    view.setAlpha(visible ? 0f : 1f);
    view.animate().alpha(visible ? 1f : 0f).withEndAction(
        () -> view.setVisibility(visible ? View.VISIBLE : View.GONE));
  }
}
