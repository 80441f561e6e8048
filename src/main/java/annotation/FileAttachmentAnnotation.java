/*
 * Models an annotation that carries an attached file. The constructor wraps an optional attachment
 * string in a resource bound to this annotation and registers it on the native annotation.
 * getAttachment reads the file back from that resource while holding this object's lock. The icon
 * name comes from property 4000, defaulting to PushPin. Rectangle transforms are ignored and the
 * bounding box is not used.
 */
package annotation;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.c1_2;
import com.pspdfkit.internal.q1_2;

import files.AttachedFile;

public class FileAttachmentAnnotation extends BaseAnnotation {

    private c1_2 resource;

    @Override
    public boolean hasIcon() {
        return true;
    }

    public String getIconName() {
        String iconName = props.d(4000);
        return iconName != null ? iconName : "PushPin";
    }

    @Override
    public void transformRects(@NonNull RectF sourceRect, @NonNull RectF targetRect) {
        // File attachment annotations are not transformed.
    }

    @Override
    public boolean shouldUseBoundingBox(){
        return false;
    }

    /**
     * Returns the file attached to this annotation.
     * @return A file for this annotation, or null if there is none.
     */
    @Nullable
    public AttachedFile getAttachment() {
        synchronized (this) {
            return (resource != null ? resource.i() : null);
        }
    }

    public FileAttachmentAnnotation(q1_2 json, boolean readyForUse, @Nullable String attachment) {
        super(json, readyForUse);
        // With no attachment the resource stays null, so getAttachment returns null.
        if (attachment != null) {
            this.resource = new c1_2(this, attachment);
            this.getNativeAnnotation().setAnnotationResource(resource);
        }
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.FILE;
    }

}
