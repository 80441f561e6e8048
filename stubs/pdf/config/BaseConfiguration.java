// Stand-in for the PDF SDK's generated value class of its configuration, under the name that the
// decompiled ParcelableConfiguration of the tree extends (config.BaseConfiguration); the SDK is not
// served here. It holds each setting given to its constructor, in the order that
// Configuration2.Builder.build() and ParcelableConfiguration.CREATOR pass them, and returns it from
// its getter of Configuration2.
package config;

import android.os.Parcelable;

import annotations.AnnotationType;
import app.ui4.PageLayoutMode;
import autosave.AutoSaveMode;
import document.DocumentSettings;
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

abstract class BaseConfiguration extends Configuration2 {

    private final Orientation orientation;
    private final PageMode mode;
    private final FitMode fitMode;
    private final ScrollMode scrollMode;
    private final PageLayoutMode pageLayoutMode;
    private final boolean dualPageModeEnabled;
    private final boolean rotationLocked;
    private final boolean shadowEnabled;
    private final int pageBufferSize;
    private final Integer backgroundColor;
    private final int cacheSize;
    private final boolean pagePreviewEnabled;
    private final boolean annotationMarkupEnabled;
    private final float minimumZoom;
    private final float scrollSpeed;
    private final boolean scrollbarsEnabled;
    private final boolean autoSaveOnExitEnabled;
    private final boolean pageLabelsEnabled;
    private final boolean enableNightMode;
    private final boolean fitToWidthEnabled;
    private final boolean rotationEnabled;
    private final List<AnnotationType> supportedAnnotationTypes;
    private final List<AnnotationType> enabledAnnotationTypes;
    private final boolean zoomEnabled;
    private final boolean animationEnabled;
    private final float maximumZoom;
    private final List<Float> zoomSteps;
    private final boolean pageSnapEnabled;
    private final ArrayList<Integer> extraAnnotationTypes;
    private final boolean isFreeTextEnabled;
    private final int pageSpacing;
    private final boolean formHighlightingEnabled;
    private final boolean verticalScrollEnabled;
    private final boolean thumbnailBar;
    private final boolean multiSelectionEnabled;
    private final boolean inkEnabled;
    private final EnumSet<?> annotationReplyTypes;
    private final boolean annotationEditingEnabled;
    private final boolean annotationCommentingEnabled;
    private final AnnotationReplyFeatures annotationReplyFeatures;
    private final Integer initialPage;
    private final boolean pdfEditingEnabled;
    private final AutoSaveMode autoSaveMode;
    private final AnnotationSaveMode annotationSaveMode;
    private final String defaultSignatureMetaData;
    private final SignatureSettings signatureSettings;
    private final List<SignatureCreationMode> signatureCreationModes;
    private final SignatureStorageMode signatureStorageMode;
    private final DocumentSettings documentSettings;
    private final boolean drawingEnabled;
    private final boolean swipeEnabled;
    private final boolean documentSharingEnabled;
    private final EnumSet<?> enabledShareFeatures;
    private final boolean printingEnabled;
    private final boolean doubleTapZoomEnabled;
    private final boolean formDesignModeEnabled;
    private final int pageOffset;
    private final boolean formSigningEnabled;
    private final boolean documentEditingEnabled;
    private final Map<String, Parcelable> extraParameters;

    BaseConfiguration(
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
        this.orientation = orientation;
        this.mode = mode;
        this.fitMode = fitMode;
        this.scrollMode = scrollMode;
        this.pageLayoutMode = pageLayoutMode;
        this.dualPageModeEnabled = dualPageModeEnabled;
        this.rotationLocked = rotationLocked;
        this.shadowEnabled = shadowEnabled;
        this.pageBufferSize = pageBufferSize;
        this.backgroundColor = backgroundColor;
        this.cacheSize = cacheSize;
        this.pagePreviewEnabled = pagePreviewEnabled;
        this.annotationMarkupEnabled = annotationMarkupEnabled;
        this.minimumZoom = minimumZoom;
        this.scrollSpeed = scrollSpeed;
        this.scrollbarsEnabled = scrollbarsEnabled;
        this.autoSaveOnExitEnabled = autoSaveOnExitEnabled;
        this.pageLabelsEnabled = pageLabelsEnabled;
        this.enableNightMode = enableNightMode;
        this.fitToWidthEnabled = fitToWidthEnabled;
        this.rotationEnabled = rotationEnabled;
        this.supportedAnnotationTypes = supportedAnnotationTypes;
        this.enabledAnnotationTypes = enabledAnnotationTypes;
        this.zoomEnabled = zoomEnabled;
        this.animationEnabled = animationEnabled;
        this.maximumZoom = maximumZoom;
        this.zoomSteps = zoomSteps;
        this.pageSnapEnabled = pageSnapEnabled;
        this.extraAnnotationTypes = extraAnnotationTypes;
        this.isFreeTextEnabled = isFreeTextEnabled;
        this.pageSpacing = pageSpacing;
        this.formHighlightingEnabled = formHighlightingEnabled;
        this.verticalScrollEnabled = verticalScrollEnabled;
        this.thumbnailBar = thumbnailBar;
        this.multiSelectionEnabled = multiSelectionEnabled;
        this.inkEnabled = inkEnabled;
        this.annotationReplyTypes = annotationReplyTypes;
        this.annotationEditingEnabled = annotationEditingEnabled;
        this.annotationCommentingEnabled = annotationCommentingEnabled;
        this.annotationReplyFeatures = annotationReplyFeatures;
        this.initialPage = initialPage;
        this.pdfEditingEnabled = pdfEditingEnabled;
        this.autoSaveMode = autoSaveMode;
        this.annotationSaveMode = annotationSaveMode;
        this.defaultSignatureMetaData = defaultSignatureMetaData;
        this.signatureSettings = signatureSettings;
        this.signatureCreationModes = signatureCreationModes;
        this.signatureStorageMode = signatureStorageMode;
        this.documentSettings = documentSettings;
        this.drawingEnabled = drawingEnabled;
        this.swipeEnabled = swipeEnabled;
        this.documentSharingEnabled = documentSharingEnabled;
        this.enabledShareFeatures = enabledShareFeatures;
        this.printingEnabled = printingEnabled;
        this.doubleTapZoomEnabled = doubleTapZoomEnabled;
        this.formDesignModeEnabled = formDesignModeEnabled;
        this.pageOffset = pageOffset;
        this.formSigningEnabled = formSigningEnabled;
        this.documentEditingEnabled = documentEditingEnabled;
        this.extraParameters = extraParameters;
    }

    @Override
    public Orientation getOrientation() {
        return orientation;
    }

    @Override
    public PageMode getPageMode() {
        return mode;
    }

    @Override
    public FitMode getFitMode() {
        return fitMode;
    }

    @Override
    public ScrollMode getScrollMode() {
        return scrollMode;
    }

    @Override
    public PageLayoutMode getPageLayoutMode() {
        return pageLayoutMode;
    }

    @Override
    public boolean isDualPageEnabled() {
        return dualPageModeEnabled;
    }

    @Override
    public boolean isRotationLocked() {
        return rotationLocked;
    }

    @Override
    public boolean isShadowEnabled() {
        return shadowEnabled;
    }

    @Override
    public int getPageBufferSize() {
        return pageBufferSize;
    }

    @Override
    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getCacheSize() {
        return cacheSize;
    }

    @Override
    public boolean isPagePreviewEnabled() {
        return pagePreviewEnabled;
    }

    @Override
    public boolean isAnnotationMarkupEnabled() {
        return annotationMarkupEnabled;
    }

    @Override
    public float getMinimumZoom() {
        return minimumZoom;
    }

    @Override
    public float getScrollSpeed() {
        return scrollSpeed;
    }

    @Override
    public boolean isScrollbarsEnabled() {
        return scrollbarsEnabled;
    }

    @Override
    public boolean isAutoSaveOnExitEnabled() {
        return autoSaveOnExitEnabled;
    }

    @Override
    public boolean isPageLabelsEnabled() {
        return pageLabelsEnabled;
    }

    @Override
    public boolean isNightModeEnabled() {
        return enableNightMode;
    }

    @Override
    public boolean isFitToWidthEnabled() {
        return fitToWidthEnabled;
    }

    @Override
    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    @Override
    public List<AnnotationType> getSupportedAnnotationTypes() {
        return supportedAnnotationTypes;
    }

    @Override
    public List<AnnotationType> getEnabledAnnotationTypes() {
        return enabledAnnotationTypes;
    }

    @Override
    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    @Override
    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    @Override
    public float getMaximumZoom() {
        return maximumZoom;
    }

    @Override
    public List<Float> getZoomSteps() {
        return zoomSteps;
    }

    @Override
    public boolean isPageSnapEnabled() {
        return pageSnapEnabled;
    }

    @Override
    public ArrayList<Integer> getExtraAnnotationTypes() {
        return extraAnnotationTypes;
    }

    @Override
    public boolean isFreeTextEnabled() {
        return isFreeTextEnabled;
    }

    @Override
    public int getPageSpacing() {
        return pageSpacing;
    }

    @Override
    public boolean isFormHighlightEnabled() {
        return formHighlightingEnabled;
    }

    @Override
    public boolean isVerticalScrollEnabled() {
        return verticalScrollEnabled;
    }

    @Override
    public boolean isThumbnailBarVisible() {
        return thumbnailBar;
    }

    @Override
    public boolean isMultiSelectionEnabled() {
        return multiSelectionEnabled;
    }

    @Override
    public boolean isInkEditingEnabled() {
        return inkEnabled;
    }

    @Override
    public EnumSet<?> getReplyFeatures() {
        return annotationReplyTypes;
    }

    @Override
    public boolean isAnnotationEditingEnabled() {
        return annotationEditingEnabled;
    }

    @Override
    public boolean isAnnotationCommentingEnabled() {
        return annotationCommentingEnabled;
    }

    @Override
    public AnnotationReplyFeatures getAnnotationReplyFeatures() {
        return annotationReplyFeatures;
    }

    @Override
    public Integer getInitialPage() {
        return initialPage;
    }

    @Override
    public boolean isPdfEditingEnabled() {
        return pdfEditingEnabled;
    }

    @Override
    public AutoSaveMode getAutoSaveMode() {
        return autoSaveMode;
    }

    @Override
    public AnnotationSaveMode getAnnotationSaveMode() {
        return annotationSaveMode;
    }

    @Override
    public String getDefaultSignatureText() {
        return defaultSignatureMetaData;
    }

    @Override
    public SignatureSettings getSignatureSettings() {
        return signatureSettings;
    }

    @Override
    public List<SignatureCreationMode> getSignatureCreationModes() {
        return signatureCreationModes;
    }

    @Override
    public SignatureStorageMode getSignatureStorageMode() {
        return signatureStorageMode;
    }

    @Override
    public DocumentSettings getDocumentSettings() {
        return documentSettings;
    }

    @Override
    public boolean isDrawingEnabled() {
        return drawingEnabled;
    }

    @Override
    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isDocumentSharingEnabled() {
        return documentSharingEnabled;
    }

    @Override
    public EnumSet<?> getShareFeatures() {
        return enabledShareFeatures;
    }

    @Override
    public boolean isPrintingEnabled() {
        return printingEnabled;
    }

    @Override
    public boolean isDoubleTapZoomEnabled() {
        return doubleTapZoomEnabled;
    }

    @Override
    public boolean isFormDesignModeEnabled() {
        return formDesignModeEnabled;
    }

    @Override
    public int getPageOffset() {
        return pageOffset;
    }

    @Override
    public boolean isFormSigningEnabled() {
        return formSigningEnabled;
    }

    @Override
    public boolean isDocumentEditingEnabled() {
        return documentEditingEnabled;
    }

    @Override
    protected Map<String, Parcelable> getExtraParameters() {
        return extraParameters;
    }
}
