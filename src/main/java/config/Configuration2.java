package config;

import android.os.Parcelable;

import annotations.AnnotationType;

import autosave.AutoSaveMode;

import com.pspdfkit.internal.ik_2;
import com.pspdfkit.internal.om;
import com.pspdfkit.utils.Size;

import document.DocumentSettings;

import app.ui4.PageLayoutMode;

import page.FitMode;
import page.Orientation;
import page.PageMode;
import page.ScrollMode;

import reply.AnnotationReplyFeatures;
import reply.AnnotationReplyFeaturesDefaults;

import sharing.ShareFeatures;

import signature.AnnotationSaveMode;
import signature.SignatureCreationMode;
import signature.SignatureSettings;
import signature.SignatureStorageMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only set of viewer settings created through Builder. Builder.build() always returns a
 * ParcelableConfiguration, so every value behind these getters also has a slot in that class's
 * parcel layout.
 */
public abstract class Configuration2 implements Parcelable {

    /**
     * Default background color value of the builder, marking the color as not set.
     */
    public static final Integer UNSET = Integer.MIN_VALUE;

    protected Configuration2() {
    }

    /**
     * @return the orientation.
     */
    public abstract Orientation getOrientation();

    /**
     * @return the page mode.
     */
    public abstract PageMode getPageMode();

    /**
     * @return the fit mode.
     */
    public abstract FitMode getFitMode();

    /**
     * @return the scroll mode.
     */
    public abstract ScrollMode getScrollMode();

    /**
     * @return the page layout mode.
     */
    public abstract PageLayoutMode getPageLayoutMode();

    /**
     * @return true if the document is displayed in dual page mode.
     */
    public abstract boolean isDualPageEnabled();

    /**
     * @return true if rotation is locked.
     */
    public abstract boolean isRotationLocked();

    /**
     * @return true if the document shadow is enabled, false otherwise.
     */
    public abstract boolean isShadowEnabled();

    /**
     * @return the page buffer size.
     */
    public abstract int getPageBufferSize();

    /**
     * @return the color that is used for the background of the document viewport.
     */
    public abstract Integer getBackgroundColor();

    /**
     * @return the cache size.
     */
    public abstract int getCacheSize();

    /**
     * @return true if page previews are enabled.
     */
    public abstract boolean isPagePreviewEnabled();

    /**
     * @return true if annotation markup functionality is enabled.
     */
    public abstract boolean isAnnotationMarkupEnabled();

    /**
     * @return the minimum zoom factor allowed for document pages.
     */
    public abstract float getMinimumZoom();

    /**
     * @return the scroll speed.
     */
    public abstract float getScrollSpeed();

    /**
     * @return true if scrollbars should be displayed by default.
     */
    public abstract boolean isScrollbarsEnabled();

    /**
     * @return true if document changes are saved on exit.
     */
    public abstract boolean isAutoSaveOnExitEnabled();

    /**
     * @return true if page labels are enabled.
     */
    public abstract boolean isPageLabelsEnabled();

    /**
     * @return true if night mode should be possible.
     */
    public abstract boolean isNightModeEnabled();

    /**
     * @return true if zoom to fit width is enabled.
     */
    public abstract boolean isFitToWidthEnabled();

    /**
     * @return true if rotation is enabled.
     */
    public abstract boolean isRotationEnabled();

    /**
     * @return list of all {@link AnnotationType}s that are supported.
     */
    public abstract List<AnnotationType> getSupportedAnnotationTypes();

    /**
     * @return list of annotation types that can be edited by the user.
     */
    public abstract List<AnnotationType> getEnabledAnnotationTypes();

    /**
     * @return true if zoom is enabled
     */
    public abstract boolean isZoomEnabled();

    /**
     * @return true if animations can be used
     */
    public abstract boolean isAnimationEnabled();

    /**
     * @return the value of maximum zoom factor allowed for document pages.
     */
    public abstract float getMaximumZoom();

    /**
     * @return the zoom steps.
     */
    public abstract List<Float> getZoomSteps();

    /**
     * @return true if page snap is enabled, false otherwise.
     */
    public abstract boolean isPageSnapEnabled();

    /**
     * @return additional annotation types.
     */
    public abstract ArrayList<Integer> getExtraAnnotationTypes();

    /**
     * @return true if FreeText annotation editing is enabled.
     */
    public abstract boolean isFreeTextEnabled();

    /**
     * @return the spacing between pages.
     */
    public abstract int getPageSpacing();

    /**
     * @return true if form elements should be highlighted in the pages.
     */
    public abstract boolean isFormHighlightEnabled();

    /**
     * @return true if document editing is enabled.
     */
    public abstract boolean isDocumentEditingEnabled();

    /**
     * @return true if thumbnail bar is visible.
     */
    public abstract boolean isThumbnailBarVisible();

    /**
     * @return true if multiple annotations can be selected, false otherwise.
     */
    public abstract boolean isMultiSelectionEnabled();

    /**
     * @return true if ink editing is enabled.
     */
    public abstract boolean isInkEditingEnabled();

    /**
     * @return The set of reply features to be enabled.
     */
    public abstract EnumSet<?> getReplyFeatures();

    /**
     * @return true if annotations can be edited, false otherwise.
     */
    public abstract boolean isAnnotationEditingEnabled();

    /**
     * @return true if annotations can be commented, false otherwise.
     */
    public abstract boolean isAnnotationCommentingEnabled();

    /**
     * @return the annotation reply features.
     */
    public abstract AnnotationReplyFeatures getAnnotationReplyFeatures();

    /**
     * @return the page that should be shown when the document is opened.
     */
    public abstract Integer getInitialPage();

    /**
     * @return true if PDF editing is enabled, false otherwise.
     */
    public abstract boolean isPdfEditingEnabled();

    /**
     * @return the auto save mode.
     */
    public abstract AutoSaveMode getAutoSaveMode();

    /**
     * @return the annotation save mode.
     */
    public abstract AnnotationSaveMode getAnnotationSaveMode();

    /**
     * @return the default signature text.
     */
    public abstract String getDefaultSignatureText();

    /**
     * @return the signature settings.
     */
    public abstract SignatureSettings getSignatureSettings();

    /**
     * @return the allowed signature creation modes.
     */
    public abstract List<SignatureCreationMode> getSignatureCreationModes();

    /**
     * @return the signature storage mode.
     */
    public abstract SignatureStorageMode getSignatureStorageMode();

    /**
     * @return the document settings.
     */
    public abstract DocumentSettings getDocumentSettings();

    /**
     * @return True, if document content can be shared.
     */
    public abstract boolean isDocumentSharingEnabled();

    /**
     * @return The set of share features to be enabled.
     */
    public abstract EnumSet<?> getShareFeatures();

    /**
     * @return True, if swiping is enabled.
     */
    public abstract boolean isSwipeEnabled();

    /**
     * @return the page offset.
     */
    public abstract int getPageOffset();

    /**
     * @return True, if drawing is enabled.
     */
    public abstract boolean isDrawingEnabled();

    /**
     * @return True, if printing is enabled.
     */
    public abstract boolean isPrintingEnabled();

    /**
     * @return Returns true if double tap zoom is enabled, false otherwise.
     */
    public abstract boolean isDoubleTapZoomEnabled();

    /**
     * @return Returns true if form design mode is enabled, false otherwise.
     */
    public abstract boolean isFormDesignModeEnabled();

    /**
     * @return true if vertical scrolling is enabled, false otherwise.
     */
    public abstract boolean isVerticalScrollEnabled();

    /**
     * @return True if signing of form fields is enabled.
     */
    public abstract boolean isFormSigningEnabled();

    /**
     * @return All additional set extra parameters.
     */
    protected abstract Map<String, Parcelable> getExtraParameters();

    /**
     * Returns the extra parameter stored under the simple name of the given class.
     */
    public Size getSize(Class<?> sizeClass) {
        // Entries are keyed by the class's simple name, so two classes with the same simple name
        // in different packages share one entry. A missing key returns null, and a stored value
        // that is not a Size throws ClassCastException.
        return (Size) getExtraParameters().get(sizeClass.getSimpleName());
    }

    /**
     * A Builder class for {@link Configuration2} objects.
     */
    public static final class Builder {

        /**
         * Arrays.asList below wraps this shared array without copying it, so every builder's
         * default zoomSteps list is a view of the same two values.
         */
        private static final Float[] DEFAULT_ZOOM_STEPS = new Float[]{5.0F, 20.0F};

        private Orientation orientation = Orientation.HORIZONTAL;
        private FitMode fitMode = FitMode.FIT_TO_SCREEN;
        private PageMode pageMode = PageMode.PER_PAGE;
        private ScrollMode scrollMode = ScrollMode.AUTO;
        private PageLayoutMode pageLayoutMode = PageLayoutMode.DEFAULT;
        private Map<String, Parcelable> extraParameters = new HashMap<>();
        private boolean dualPageEnabled = false;
        private boolean rotationLocked = false;
        private boolean shadowEnabled = true;
        private int pageBufferSize = -1;
        private Integer backgroundColor = UNSET;
        private boolean pagePreviewEnabled = false;
        private boolean annotationMarkupEnabled = false;
        private float minimumZoom = 1f;
        private float scrollSpeed = 15f;
        private boolean scrollbarsEnabled = true;
        private boolean autoSaveOnExit = true;
        private boolean pageLabelsEnabled = true;
        private boolean nightModeEnabled = false;
        private boolean zoomOutEnabled = true;
        private boolean rotationEnabled = true;
        private List<AnnotationType> supportedAnnotationTypes = new ArrayList<>();
        // When left empty, build() fills this list with all AnnotationTypes except
        // AnnotationType.INSTANT_COMMENT_MARKER and AnnotationType.INSTANT_HIGHLIGHT_COMMENT.
        private List<AnnotationType> enabledAnnotationTypes = new ArrayList<>();
        private boolean zoomEnabled = true;
        private boolean animationEnabled = true;
        private float maximumZoom = 30F;
        /**
         * Fixed-size list; adding or removing a step on it throws UnsupportedOperationException.
         */
        private List<Float> zoomSteps = Arrays.asList(DEFAULT_ZOOM_STEPS);
        private boolean pageSnapEnabled = true;
        private ArrayList<Integer> extraAnnotationTypes = new ArrayList<>();
        private boolean freeTextEnabled = true;
        private int pageSpacing = 16;
        private boolean documentEditingEnabled = false;
        private boolean formHighlightEnabled = om.a();
        private boolean thumbnailBarVisible = true;
        private boolean multiSelectionEnabled = false;
        private boolean inkEditingEnabled = true;
        private EnumSet<?> replyFeatures = AnnotationReplyFeaturesDefaults.defaultSet();
        private boolean annotationEditingEnabled = true;
        private boolean annotationCommentingEnabled = true;
        private AnnotationReplyFeatures annotationReplyFeatures = AnnotationReplyFeatures.ENABLED;
        private Integer initialPage = null;
        private boolean pdfEditingEnabled = true;
        private AutoSaveMode autoSaveMode = AutoSaveMode.AUTOMATIC;
        private AnnotationSaveMode annotationSaveMode = AnnotationSaveMode.SAVE_IF_SELECTED;
        private SignatureStorageMode signatureStorageMode = SignatureStorageMode.IF_AVAILABLE;
        private String defaultSignatureText = null;
        private SignatureSettings signatureSettings = SignatureSettings.createDefault();
        /**
         * Fixed-size list from Arrays.asList, so adding or removing a mode throws
         * UnsupportedOperationException. The field is package-private, so classes in config can
         * assign it directly.
         */
        List<SignatureCreationMode> signatureCreationModes = Arrays.asList(
                SignatureCreationMode.DRAW, SignatureCreationMode.IMAGE, SignatureCreationMode.TYPE);
        private boolean drawingEnabled = false;
        private boolean swipeEnabled = true;
        private boolean documentSharingEnabled = true;
        private EnumSet<?> shareFeatures = ShareFeatures.defaultSet();
        private boolean printingEnabled = false;
        private boolean doubleTapZoomEnabled = true;
        private boolean formDesignModeEnabled = false;
        private int pageOffset = 24;
        private boolean fitToWidthEnabled = true;
        private boolean pageTransitionEnabled = true;
        /**
         * Always assigned in a constructor; the copying constructor first takes the default and
         * then overwrites it.
         */
        private int cacheSize;

        public Builder() {
            // The default is a quarter of the heap limit, divided as a long and capped at
            // Integer.MAX_VALUE: with a 256 MiB limit, 268435456 / 4 = 67108864.
            cacheSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 4, Integer.MAX_VALUE);
        }

        /**
         * Starts from all builder defaults through this(), then overwrites them with the values of
         * the given configuration. Any field not assigned below keeps the default it got from the
         * field initializers and this().
         */
        public Builder(Configuration2 configuration) {
            this();

            orientation = configuration.getOrientation();
            pageMode = configuration.getPageMode();
            fitMode = configuration.getFitMode();
            scrollMode = configuration.getScrollMode();
            pageLayoutMode = configuration.getPageLayoutMode();
            dualPageEnabled = configuration.isDualPageEnabled();
            rotationLocked = configuration.isRotationLocked();
            shadowEnabled = configuration.isShadowEnabled();
            pageBufferSize = configuration.getPageBufferSize();
            backgroundColor = configuration.getBackgroundColor();
            pagePreviewEnabled = configuration.isPagePreviewEnabled();
            annotationMarkupEnabled = configuration.isAnnotationMarkupEnabled();
            freeTextEnabled = configuration.isFreeTextEnabled();
            autoSaveOnExit = configuration.isAutoSaveOnExitEnabled();
            pageLabelsEnabled = configuration.isPageLabelsEnabled();
            nightModeEnabled = configuration.isNightModeEnabled();
            zoomOutEnabled = configuration.isFitToWidthEnabled();
            rotationEnabled = configuration.isRotationEnabled();
            supportedAnnotationTypes = configuration.getSupportedAnnotationTypes();
            enabledAnnotationTypes = configuration.getEnabledAnnotationTypes();
            zoomEnabled = configuration.isZoomEnabled();
            animationEnabled = configuration.isAnimationEnabled();
            maximumZoom = configuration.getMaximumZoom();
            zoomSteps = configuration.getZoomSteps();
            pageSnapEnabled = configuration.isPageSnapEnabled();
            extraAnnotationTypes = configuration.getExtraAnnotationTypes();
            pageSpacing = configuration.getPageSpacing();
            thumbnailBarVisible = configuration.isThumbnailBarVisible();
            cacheSize = configuration.getCacheSize();
            minimumZoom = configuration.getMinimumZoom();
            scrollSpeed = configuration.getScrollSpeed();
            scrollbarsEnabled = configuration.isScrollbarsEnabled();
            formHighlightEnabled = configuration.isFormHighlightEnabled();
            multiSelectionEnabled = configuration.isMultiSelectionEnabled();
            inkEditingEnabled = configuration.isInkEditingEnabled();
            annotationEditingEnabled = configuration.isAnnotationEditingEnabled();
            annotationCommentingEnabled = configuration.isAnnotationCommentingEnabled();
            autoSaveMode = configuration.getAutoSaveMode();
            annotationSaveMode = configuration.getAnnotationSaveMode();
            defaultSignatureText = configuration.getDefaultSignatureText();
            signatureSettings = configuration.getSignatureSettings();
            signatureCreationModes = configuration.getSignatureCreationModes();
            signatureStorageMode = configuration.getSignatureStorageMode();
            // Document settings are not carried over; build() always passes null.
            configuration.getDocumentSettings();
            initialPage = configuration.getInitialPage();
            pdfEditingEnabled = configuration.isPdfEditingEnabled();
            replyFeatures = configuration.getReplyFeatures();
            drawingEnabled = configuration.isDrawingEnabled();
            annotationReplyFeatures = configuration.getAnnotationReplyFeatures();
            swipeEnabled = configuration.isSwipeEnabled();
            documentSharingEnabled = configuration.isDocumentSharingEnabled();
            // The builder keeps its own copy of the share features, independent of the set held by
            // the source configuration.
            shareFeatures = EnumSet.copyOf(configuration.getShareFeatures());
            printingEnabled = configuration.isPrintingEnabled();
            doubleTapZoomEnabled = configuration.isDoubleTapZoomEnabled();
            formDesignModeEnabled = configuration.isFormDesignModeEnabled();
            pageOffset = configuration.getPageOffset();
            fitToWidthEnabled = configuration.isFormSigningEnabled();
            extraParameters = configuration.getExtraParameters();
        }

        public Configuration2.Builder setDocumentSharingEnabled(final boolean documentSharingEnabled) {
            this.documentSharingEnabled = documentSharingEnabled;
            return this;
        }

        /**
         * Sets the page layout mode.
         */
        public Configuration2.Builder setPageLayoutMode(PageLayoutMode mode) {
            ik_2.a(mode, "mode");
            this.pageLayoutMode = mode;
            return this;
        }

        /**
         * Enable or disable annotation editing completely.
         * Note: This will also disable the annotation commenting feature if disabled.
         *
         * @param enable True if annotations should be editable, false otherwise.
         */
        public Configuration2.Builder setAnnotationEditingEnabled(final boolean enable) {
            // Disabling editing also clears commenting, but enabling it again does not restore
            // commenting; call setAnnotationCommentingEnabled(true) afterwards if it is wanted.
            annotationEditingEnabled = enable;

            if (!enable) {
                annotationCommentingEnabled = false;
            }
            return this;
        }

        /**
         * Set if the form elements should be highlighted in the pages.
         */
        public Configuration2.Builder setFormHighlightEnabled(boolean formHighlightEnabled) {
            this.formHighlightEnabled = formHighlightEnabled;
            return this;
        }


        @SuppressWarnings("WeakerAccess")
        public Configuration2.Builder setAnnotationReplyFeatures(AnnotationReplyFeatures annotationReplyFeatures) {
            ik_2.a(annotationReplyFeatures, "annotationReplyFeatures");
            this.annotationReplyFeatures = annotationReplyFeatures;
            return this;
        }

        /**
         * Enable or disable the possibility to select multiple annotations.
         *
         * @param multiSelectionEnabled True if multiple annotation selection is possible, false otherwise.
         */
        public Configuration2.Builder setMultiSelectionEnabled(final boolean multiSelectionEnabled) {
            this.multiSelectionEnabled = multiSelectionEnabled;
            return this;
        }

        /**
         * Enables or disables FreeText annotation editing.
         */
        public Configuration2.Builder setFreeTextEnabled(boolean freeTextEnabled) {
            this.freeTextEnabled = freeTextEnabled;
            return this;
        }

        /**
         * @return An instance of {@link Configuration2} with the settings from this builder.
         */
        public Configuration2 build() {
            // The default is all annotation types but INSTANT_COMMENT_MARKER and INSTANT_HIGHLIGHT_COMMENT.
            List<AnnotationType> enabledAnnotations = enabledAnnotationTypes;
            // The defaults go into a new list, so a read-only list given to
            // setEnabledAnnotationTypes is never changed, and each build() adds them again.
            if (enabledAnnotations.isEmpty()) {
                // EnumSet iterates in declaration order, so the default types end up in the order
                // AnnotationType declares its constants.
                EnumSet<AnnotationType> allExceptCommentMarker =
                        EnumSet.allOf(AnnotationType.class);
                allExceptCommentMarker.remove(AnnotationType.INSTANT_COMMENT_MARKER);
                allExceptCommentMarker.remove(AnnotationType.INSTANT_HIGHLIGHT_COMMENT);
                enabledAnnotations = new ArrayList<>(allExceptCommentMarker);
            }

            // Arguments are positional and must follow the ParcelableConfiguration constructor
            // order. Document settings are always passed as null.
            return new ParcelableConfiguration(
                    orientation,
                    pageMode,
                    fitMode,
                    scrollMode,
                    pageLayoutMode,
                    dualPageEnabled,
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
                    autoSaveOnExit,
                    pageLabelsEnabled,
                    nightModeEnabled,
                    zoomOutEnabled,
                    rotationEnabled,
                    supportedAnnotationTypes,
                    enabledAnnotations,
                    zoomEnabled,
                    animationEnabled,
                    maximumZoom,
                    zoomSteps,
                    pageSnapEnabled,
                    extraAnnotationTypes,
                    freeTextEnabled,
                    pageSpacing,
                    formHighlightEnabled,
                    documentEditingEnabled,
                    thumbnailBarVisible,
                    multiSelectionEnabled,
                    inkEditingEnabled,
                    replyFeatures,
                    annotationEditingEnabled,
                    annotationCommentingEnabled,
                    annotationReplyFeatures,
                    initialPage,
                    pdfEditingEnabled,
                    autoSaveMode,
                    annotationSaveMode,
                    defaultSignatureText,
                    signatureSettings,
                    signatureCreationModes,
                    signatureStorageMode,
                    null,
                    drawingEnabled,
                    swipeEnabled,
                    documentSharingEnabled,
                    shareFeatures,
                    printingEnabled,
                    doubleTapZoomEnabled,
                    formDesignModeEnabled,
                    pageOffset,
                    fitToWidthEnabled,
                    pageTransitionEnabled,
                    extraParameters
            );
        }

        /**
         * Disables zoom to fit width.
         */
        public Configuration2.Builder disableZoomOut() {
            // zoomOutEnabled is passed to build() in the fitToWidthEnabled position, so this is
            // what isFitToWidthEnabled() returns false for.
            zoomOutEnabled = false;
            return this;
        }

        /**
         * Disables the option to rotate the document.
         */
        public Configuration2.Builder disableRotation() {
            rotationEnabled = false;
            return this;
        }

        /**
         * Disables the night mode option.
         */
        public Configuration2.Builder disableNightMode() {
            nightModeEnabled = false;
            return this;
        }

        /**
         * Disables ink editing.
         */
        public Configuration2.Builder disableInkEditing() {
            inkEditingEnabled = false;
            return this;
        }

        /**
         * Disables page labels.
         */
        public Configuration2.Builder disablePageLabels() {
            pageLabelsEnabled = false;
            return this;
        }

        /**
         * Sets the supported annotation types. A null list is replaced by an empty one.
         *
         * @param types a list of AnnotationType constants.
         */
        public Configuration2.Builder setSupportedAnnotationTypes(List<AnnotationType> types) {
            // A non-null list is kept by reference, so later changes the caller makes to it reach
            // the builder. Unlike the enabled types, build() never fills an empty supported list
            // with defaults.
            if (types == null) {
                supportedAnnotationTypes = new ArrayList<>();
            } else {
                supportedAnnotationTypes = types;
            }
            return this;
        }

        /**
         * Enables ink editing.
         */
        public Configuration2.Builder enableInkEditing() {
            inkEditingEnabled = true;
            return this;
        }

        /**
         * Sets the annotation types that can be edited. A null list is replaced by an empty one.
         *
         * @param enabledAnnotationTypes a list of AnnotationType constants.
         */
        public Configuration2.Builder setEnabledAnnotationTypes(List<AnnotationType> enabledAnnotationTypes) {
            // A null or empty list makes build() use the default types. A non-null list is kept by
            // reference; build() never changes it.
            if (enabledAnnotationTypes == null) {
                this.enabledAnnotationTypes = new ArrayList<>();
            } else {
                this.enabledAnnotationTypes = enabledAnnotationTypes;
            }
            return this;
        }

        /**
         * Enable displaying two pages next to each other.
         */
        public Configuration2.Builder setDualPageEnabled(boolean enabled) {
            dualPageEnabled = enabled;
            return this;
        }

        /**
         * Sets the fit mode.
         */
        public Configuration2.Builder setFitMode(FitMode mode) {
            ik_2.a(mode, "mode");
            fitMode = mode;
            return this;
        }

        /**
         * Enable or disable page previews.
         *
         * @param enabled If true, page previews are enabled.
         */
        public Configuration2.Builder setPagePreviewEnabled(boolean enabled) {
            pagePreviewEnabled = enabled;
            return this;
        }

        /**
         * Sets the scroll mode.
         */
        public Configuration2.Builder setScrollMode(ScrollMode mode) {
            ik_2.a(mode, "mode");
            scrollMode = mode;
            return this;
        }

        /**
         * Sets the view background color.
         */
        public Configuration2.Builder setBackgroundColor(Integer backgroundColor) {
            // Null is accepted and is parceled as absent, then unparceled as null. The default
            // UNSET is parceled as an actual value.
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Sets the spacing between pages.
         */
        public Configuration2.Builder setPageSpacing(int pageSpacing) {
            this.pageSpacing = pageSpacing;
            return this;
        }

        /**
         * Enable or disable annotation commenting.
         * Note: This flag only works if setAnnotationEditingEnabled is set to true.
         *
         * @param annotationCommentingEnabled True if annotations can be commented, false otherwise.
         */
        public Configuration2.Builder setAnnotationCommentingEnabled(final boolean annotationCommentingEnabled) {
            // Commenting is stored as true only if editing is enabled at the time of this call. If
            // editing was disabled earlier, call setAnnotationEditingEnabled(true) first; the
            // reverse order leaves commenting false.
            this.annotationCommentingEnabled = annotationCommentingEnabled && annotationEditingEnabled;
            return this;
        }

        /**
         * Sets if thumbnail bar is shown or not.
         */
        public Configuration2.Builder setThumbnailBarVisible(boolean thumbnailBarVisible) {
            this.thumbnailBarVisible = thumbnailBarVisible;
            return this;
        }

        /**
         * Sets the orientation of the document.
         *
         * @param orientation The orientation to set.
         */
        public Configuration2.Builder setOrientation(Orientation orientation) {
            ik_2.a(orientation, "orientation");
            this.orientation = orientation;
            return this;
        }

        /**
         * Sets the page mode.
         */
        public Configuration2.Builder setPageMode(PageMode mode) {
            ik_2.a(mode, "mode");
            this.pageMode = mode;
            return this;
        }

        /**
         * Enable or disable the page snapping when scrolling.
         */
        public Configuration2.Builder setPageSnapEnabled(boolean enabled) {
            pageSnapEnabled = enabled;
            return this;
        }

        /**
         * Sets the share features. The given set is copied.
         */
        public Configuration2.Builder setShareFeatures(final EnumSet<?> enabledShareFeatures) {
            ik_2.a((Object) enabledShareFeatures, "enabledShareFeatures");
            // EnumSet.copyOf on an EnumSet works even when the set is empty. The copy keeps later
            // changes to the caller's set out of the builder.
            this.shareFeatures = EnumSet.copyOf(enabledShareFeatures);
            return this;
        }

        /**
         * Enables or disables swiping.
         */
        public Configuration2.Builder setSwipeEnabled(final boolean enableSwipe) {
            this.swipeEnabled = enableSwipe;
            return this;
        }

        /**
         * Enables or disables saving document changes on exit.
         */
        public Configuration2.Builder setAutoSaveOnExitEnabled(boolean enabled) {
            this.autoSaveOnExit = enabled;
            return this;
        }
    }
}
