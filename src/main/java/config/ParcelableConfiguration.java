/*
 * Turns a configuration into an Android Parcel and rebuilds it from one, while BaseConfiguration
 * holds the values. The constructor passes its arguments straight to BaseConfiguration,
 * writeToParcel writes each getter's value in a fixed order, and CREATOR reads them back in that
 * same order to call the constructor again. The sequence of writes is the parcel layout, so it
 * must always match the sequence of reads. Nullable values are written with a leading int marker,
 * enums as their names, and sets as serialized objects.
 */
package config;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.AnnotationType;

import autosave.AutoSaveMode;

import document.DocumentSettings;

import app.ui4.PageLayoutMode;

import page.FitMode;
import page.Orientation;
import page.PageMode;
import page.ScrollMode;

import reply.AnnotationReplyFeatures;

import signature.AnnotationSaveMode;
import signature.SignatureCreationMode;
import signature.SignatureSettings;
import signature.SignatureStorageMode;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

final class ParcelableConfiguration extends BaseConfiguration {

  /**
   * Every argument is positional and goes to super in the same order, so a caller must pass values
   * in this parameter order; the parameter names play no part in matching.
   */
  ParcelableConfiguration(
      Orientation orientation,
      PageMode mode,
      FitMode fitMode,
      ScrollMode scrollMode,
      PageLayoutMode pageLayoutMode,
      boolean dualPageModeEnabled,
      boolean rotationLocked,
      boolean shadowEnabled,
      int pageBufferSize,
      Integer backgroundColor,
      int cacheSize,
      boolean pagePreviewEnabled,
      boolean annotationMarkupEnabled,
      float minimumZoom,
      float scrollSpeed,
      boolean scrollbarsEnabled,
      boolean autoSaveOnExitEnabled,
      boolean pageLabelsEnabled,
      boolean enableNightMode,
      boolean fitToWidthEnabled,
      boolean rotationEnabled,
      List<AnnotationType> supportedAnnotationTypes,
      List<AnnotationType> enabledAnnotationTypes,
      boolean zoomEnabled,
      boolean animationEnabled,
      float maximumZoom,
      List<Float> zoomSteps,
      boolean pageSnapEnabled,
      ArrayList<Integer> extraAnnotationTypes,
      boolean isFreeTextEnabled,
      int pageSpacing,
      boolean formHighlightingEnabled,
      boolean verticalScrollEnabled,
      boolean thumbnailBar,
      boolean multiSelectionEnabled,
      boolean inkEnabled,
      EnumSet<?> annotationReplyTypes,
      boolean annotationEditingEnabled,
      boolean annotationCommentingEnabled,
      AnnotationReplyFeatures annotationReplyFeatures,
      Integer initialPage,
      boolean pdfEditingEnabled,
      AutoSaveMode autoSaveMode,
      AnnotationSaveMode annotationSaveMode,
      String defaultSignatureMetaData,
      SignatureSettings signatureSettings,
      List<SignatureCreationMode> signatureCreationModes,
      SignatureStorageMode signatureStorageMode,
      DocumentSettings documentSettings,
      boolean drawingEnabled,
      boolean swipeEnabled,
      boolean documentSharingEnabled,
      EnumSet<?> enabledShareFeatures,
      boolean printingEnabled,
      boolean doubleTapZoomEnabled,
      boolean formDesignModeEnabled,
      int pageOffset,
      boolean formSigningEnabled,
      boolean documentEditingEnabled,
      Map<String, Parcelable> extraParameters) {

    super(
        orientation,
        mode,
        fitMode,
        scrollMode,
        pageLayoutMode,
        dualPageModeEnabled,
        rotationLocked,
        shadowEnabled,
        pageBufferSize,
        backgroundColor,
        cacheSize,
        pagePreviewEnabled,
        annotationMarkupEnabled,
        minimumZoom,
        scrollSpeed,
        scrollbarsEnabled,
        autoSaveOnExitEnabled,
        pageLabelsEnabled,
        enableNightMode,
        fitToWidthEnabled,
        rotationEnabled,
        supportedAnnotationTypes,
        enabledAnnotationTypes,
        zoomEnabled,
        animationEnabled,
        maximumZoom,
        zoomSteps,
        pageSnapEnabled,
        extraAnnotationTypes,
        isFreeTextEnabled,
        pageSpacing,
        formHighlightingEnabled,
        verticalScrollEnabled,
        thumbnailBar,
        multiSelectionEnabled,
        inkEnabled,
        annotationReplyTypes,
        annotationEditingEnabled,
        annotationCommentingEnabled,
        annotationReplyFeatures,
        initialPage,
        pdfEditingEnabled,
        autoSaveMode,
        annotationSaveMode,
        defaultSignatureMetaData,
        signatureSettings,
        signatureCreationModes,
        signatureStorageMode,
        documentSettings,
        drawingEnabled,
        swipeEnabled,
        documentSharingEnabled,
        enabledShareFeatures,
        printingEnabled,
        doubleTapZoomEnabled,
        formDesignModeEnabled,
        pageOffset,
        formSigningEnabled,
        documentEditingEnabled,
        extraParameters
    );
  }

  @Override
  public int describeContents() {
    // Zero tells Android the parcel carries no special objects such as file descriptors.
    return 0;
  }

  /**
   * Each write here has a matching read at the same place in createFromParcel. Adding, removing or
   * moving one field on only one side shifts every later value, so the next read gets the wrong
   * type or garbage.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // name() is called on the value, so each enum getter must return non-null here, and a constant
    // renamed between write and read makes valueOf throw on the reading side.
    dest.writeString(getOrientation().name());
    dest.writeString(getPageMode().name());
    dest.writeString(getFitMode().name());
    dest.writeString(getScrollMode().name());
    dest.writeString(getPageLayoutMode().name());
    // Booleans go out as 1 or 0, and the reader treats only 1 as true.
    dest.writeInt(isDualPageEnabled() ? 1 : 0);
    dest.writeInt(isRotationLocked() ? 1 : 0);
    dest.writeInt(isShadowEnabled() ? 1 : 0);
    dest.writeInt(getPageBufferSize());
    // Marker scheme for a nullable Integer: 1 alone means null, and 0 means the value follows. The
    // UNSET default is not null, so it writes 0 then Integer.MIN_VALUE, while null writes just the
    // single 1.
    if (getBackgroundColor() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getBackgroundColor());
    }
    dest.writeInt(getCacheSize());
    dest.writeInt(isPagePreviewEnabled() ? 1 : 0);
    dest.writeInt(isAnnotationMarkupEnabled() ? 1 : 0);
    // Floats go out as raw floats and are read back with readFloat at the same position.
    dest.writeFloat(getMinimumZoom());
    dest.writeFloat(getScrollSpeed());
    dest.writeInt(isScrollbarsEnabled() ? 1 : 0);
    dest.writeInt(isAutoSaveOnExitEnabled() ? 1 : 0);
    dest.writeInt(isPageLabelsEnabled() ? 1 : 0);
    dest.writeInt(isNightModeEnabled() ? 1 : 0);
    dest.writeInt(isFitToWidthEnabled() ? 1 : 0);
    dest.writeInt(isRotationEnabled() ? 1 : 0);
    // writeList stores each element's type with its value, so readArrayList can restore the list
    // given the Configuration2 class loader.
    dest.writeList(getSupportedAnnotationTypes());
    dest.writeList(getEnabledAnnotationTypes());
    dest.writeInt(isZoomEnabled() ? 1 : 0);
    dest.writeInt(isAnimationEnabled() ? 1 : 0);
    dest.writeFloat(getMaximumZoom());
    dest.writeList(getZoomSteps());
    dest.writeInt(isPageSnapEnabled() ? 1 : 0);
    dest.writeList(getExtraAnnotationTypes());
    dest.writeInt(isFreeTextEnabled() ? 1 : 0);
    dest.writeInt(getPageSpacing());
    dest.writeInt(isFormHighlightEnabled() ? 1 : 0);
    dest.writeInt(isVerticalScrollEnabled() ? 1 : 0);
    dest.writeInt(isThumbnailBarVisible() ? 1 : 0);
    dest.writeInt(isMultiSelectionEnabled() ? 1 : 0);
    dest.writeInt(isInkEditingEnabled() ? 1 : 0);
    // EnumSet is Serializable, and the reader casts the result of readSerializable back to
    // EnumSet<?>.
    dest.writeSerializable(getReplyFeatures());
    dest.writeInt(isAnnotationEditingEnabled() ? 1 : 0);
    dest.writeInt(isAnnotationCommentingEnabled() ? 1 : 0);
    dest.writeString(getAnnotationReplyFeatures().name());
    // Same null marker as the background color, so a missing initial page costs one int and a set
    // one costs two.
    if (getInitialPage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getInitialPage());
    }
    dest.writeInt(isPdfEditingEnabled() ? 1 : 0);
    dest.writeString(getAutoSaveMode().name());
    dest.writeString(getAnnotationSaveMode().name());
    // The signature text uses the same 1-for-null, 0-then-value marker, but the value is a string.
    if (getDefaultSignatureText() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getDefaultSignatureText());
    }
    // writeParcelable records the class name ahead of the contents, which lets readParcelable find
    // the class through the Configuration2 class loader.
    dest.writeParcelable(getSignatureSettings(), flags);
    dest.writeList(getSignatureCreationModes());
    dest.writeString(getSignatureStorageMode().name());
    // Document settings are not parceled; a null entry keeps the parcel layout.
    getDocumentSettings();
    // readParcelable turns this null entry back into null, so a rebuilt configuration has no
    // document settings.
    dest.writeParcelable(null, flags);
    dest.writeInt(isDrawingEnabled() ? 1 : 0);
    dest.writeInt(isSwipeEnabled() ? 1 : 0);
    dest.writeInt(isDocumentSharingEnabled() ? 1 : 0);
    dest.writeSerializable(getShareFeatures());
    dest.writeInt(isPrintingEnabled() ? 1 : 0);
    dest.writeInt(isDoubleTapZoomEnabled() ? 1 : 0);
    dest.writeInt(isFormDesignModeEnabled() ? 1 : 0);
    dest.writeInt(getPageOffset());
    dest.writeInt(isFormSigningEnabled() ? 1 : 0);
    dest.writeInt(isDocumentEditingEnabled() ? 1 : 0);
    // The map goes last and is read back with readHashMap, so its values must be types a Parcel
    // can write.
    dest.writeMap(getExtraParameters());
  }

  /**
   * Android finds this public static field by its name CREATOR when it rebuilds the object from a
   * parcel.
   */
  public static final Parcelable.Creator<ParcelableConfiguration> CREATOR =
      new Creator<ParcelableConfiguration>() {
        @Override
        public ParcelableConfiguration createFromParcel(Parcel source) {
          // Java evaluates these arguments from left to right, so the chained reads consume the
          // parcel in the same order writeToParcel filled it. A marker-based entry such as
          // readInt() == 0 ? readInt() : null consumes one int for null and two for a value, which
          // keeps the reads after it aligned.
          return new ParcelableConfiguration(
              Orientation.valueOf(source.readString()),
              PageMode.valueOf(source.readString()),
              FitMode.valueOf(source.readString()),
              ScrollMode.valueOf(source.readString()),
              PageLayoutMode.valueOf(source.readString()),
              source.readInt() == 1,
              source.readInt() == 1,
              source.readInt() == 1,
              source.readInt(),
              source.readInt() == 0 ? source.readInt() : null,
              source.readInt(),
              source.readInt() == 1,
              source.readInt() == 1,
              source.readFloat(),
              source.readFloat(),
              source.readInt() == 1,
              source.readInt() == 1,
              source.readInt() == 1,
              source.readInt() == 1,
              source.readInt() == 1,
              source.readInt() == 1,
              source.readArrayList(Configuration2.class.getClassLoader()),
              source.readArrayList(Configuration2.class.getClassLoader()),
              source.readInt() == 1,
              source.readInt() == 1,
              source.readFloat(),
              source.readArrayList(Configuration2.class.getClassLoader()),
              source.readInt() == 1,
              source.readArrayList(Configuration2.class.getClassLoader()),
              source.readInt() == 1,
              source.readInt(),
              source.readInt() == 1,
              source.readInt() == 1,
              source.readInt() == 1,
              source.readInt() == 1,
              source.readInt() == 1,
              (EnumSet<?>) source.readSerializable(),
              source.readInt() == 1,
              source.readInt() == 1,
              AnnotationReplyFeatures.valueOf(source.readString()),
              source.readInt() == 0 ? source.readInt() : null,
              source.readInt() == 1,
              AutoSaveMode.valueOf(source.readString()),
              AnnotationSaveMode.valueOf(source.readString()),
              source.readInt() == 0 ? source.readString() : null,
              source.<SignatureSettings>readParcelable(Configuration2.class.getClassLoader()),
              source.readArrayList(Configuration2.class.getClassLoader()),
              SignatureStorageMode.valueOf(source.readString()),
              source.<DocumentSettings>readParcelable(Configuration2.class.getClassLoader()),
              source.readInt() == 1,
              source.readInt() == 1,
              source.readInt() == 1,
              (EnumSet<?>) source.readSerializable(),
              source.readInt() == 1,
              source.readInt() == 1,
              source.readInt() == 1,
              source.readInt(),
              source.readInt() == 1,
              source.readInt() == 1,
              source.readHashMap(Configuration2.class.getClassLoader())
          );
        }

        @Override
        public ParcelableConfiguration[] newArray(int size) {
          // Parcel uses this to size typed arrays, and every slot starts as null until it is
          // filled.
          return new ParcelableConfiguration[size];
        }
      };
}
