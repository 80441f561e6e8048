package annotation;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.q1_2;

import java.util.EnumSet;

import actions.MediaFlag;

/**
 * Media annotation whose playback flags come from props.
 */
public abstract class MediaAnnotation extends BaseMediaAnnotation {

    /**
     * Default value for the media showing mode.
     */
    private static final MediaWindowMode defaultWindowMode = MediaWindowMode.USE_ANNOTATION_RECTANGLE;


    /**
     * Returns the {@link EnumSet} of flags associated with this annotation.
     * If no flag was previously set, an empty enum set is returned.
     */
    @NonNull
    public EnumSet<MediaFlag> getFlags() {
        final EnumSet<MediaFlag> flags = props.a(7001, EnumSet.class);
        // Returns a copy, so changing the returned set leaves the stored flags unchanged. No flags
        // gives an empty set.
        return flags != null ? EnumSet.copyOf(flags) : EnumSet.noneOf(MediaFlag.class);
    }

    MediaAnnotation(q1_2 json, boolean readyForUse, String mediaFile) {
        super(json, readyForUse, mediaFile);
    }

}
