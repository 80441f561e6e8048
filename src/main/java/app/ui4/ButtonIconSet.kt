/*
 * Holds read-only references to optional resource ids and drawables for a button, assembled step
 * by step through the nested builder. Each builder setter stores one value and returns the
 * builder, so calls can be chained. build() then passes the builder to a private constructor. That
 * constructor reads every value back through the builder's getters and forwards them in order to
 * the primary constructor. Any value that was never set stays null in the finished set.
 */
package app.ui4

import android.graphics.drawable.Drawable

/**
 * The twenty-two parameters are all nullable and typed only as Int? or Drawable?, so a positional
 * call to this public constructor depends entirely on argument order.
 */
class ButtonIconSet(private val titleResId: Int?,
                    private val subtitleResId: Int?,
                    private val iconResId: Int?,
                    private val colorResId: Int?,
                    private val tintResId: Int?,
                    private val marginResId: Int?,
                    private val paddingResId: Int?,
                    private val elevationResId: Int?,
                    private val radiusResId: Int?,
                    private val strokeResId: Int?,
                    private val widthResId: Int?,
                    private val heightResId: Int?,
                    private val leftIcon: Drawable?,
                    private val rightIcon: Drawable?,
                    private val centerIcon: Drawable?,
                    private val pressedBackground: Drawable?,
                    private val disabledBackground: Drawable?,
                    private val normalBackground: Drawable?,
                    private val focusedBackground: Drawable?,
                    private val selectedBackground: Drawable?,
                    private val hoverBackground: Drawable?,
                    private val defaultIcon: Drawable?) {

    fun getDefaultIcon(): Drawable? {
        return defaultIcon
    }

    fun getFocusedBackground(): Drawable? {
        return focusedBackground
    }

    /**
     * Each state background is stored separately; this class neither merges them nor picks one by
     * view state.
     */
    fun getNormalBackground(): Drawable? {
        return normalBackground
    }

    fun getSelectedBackground(): Drawable? {
        return selectedBackground
    }

    fun getPressedBackground(): Drawable? {
        return pressedBackground
    }

    fun getDisabledBackground(): Drawable? {
        return disabledBackground
    }

    fun getHoverBackground(): Drawable? {
        return hoverBackground
    }

    /**
     * Ids are Int? because a set built without the matching setter keeps null, so callers must
     * check for null before resolving an id.
     */
    fun getSubtitleResId(): Int? {
        return subtitleResId
    }

    fun getTitleResId(): Int? {
        return titleResId
    }

    fun getColorResId(): Int? {
        return colorResId
    }

    fun getTintResId(): Int? {
        return tintResId
    }

    fun getIconResId(): Int? {
        return iconResId
    }

    /**
     * Left, right and center icons are independent; nothing here chooses between them or falls
     * back to defaultIcon.
     */
    fun getRightIcon(): Drawable? {
        return rightIcon
    }

    fun getLeftIcon(): Drawable? {
        return leftIcon
    }

    fun getCenterIcon(): Drawable? {
        return centerIcon
    }

    /**
     * Mutable and unsynchronized, with every field starting as null; one builder can produce
     * several sets, and each set captures the values current at its build() call.
     */
    class ButtonIconSetBuilder {
        private var titleResId: Int? = null
        private var subtitleResId: Int? = null
        private var iconResId: Int? = null
        private var colorResId: Int? = null
        private var tintResId: Int? = null
        private var marginResId: Int? = null
        private var paddingResId: Int? = null
        private var elevationResId: Int? = null
        private var radiusResId: Int? = null
        private var strokeResId: Int? = null
        private var widthResId: Int? = null
        private var heightResId: Int? = null
        private var leftIcon: Drawable? = null
        private var rightIcon: Drawable? = null
        private var centerIcon: Drawable? = null
        private var pressedBackground: Drawable? = null
        private var disabledBackground: Drawable? = null
        private var normalBackground: Drawable? = null
        private var focusedBackground: Drawable? = null
        private var selectedBackground: Drawable? = null
        private var hoverBackground: Drawable? = null
        private var defaultIcon: Drawable? = null

        /**
         * Drawable setters accept null, so a drawable chosen earlier can be cleared before
         * build().
         */
        fun setSelectedBackground(selectedBackground: Drawable?): ButtonIconSetBuilder {
            this.selectedBackground = selectedBackground
            return this
        }

        fun setPressedBackground(pressedBackground: Drawable?): ButtonIconSetBuilder {
            this.pressedBackground = pressedBackground
            return this
        }

        fun setDisabledBackground(disabledBackground: Drawable?): ButtonIconSetBuilder {
            this.disabledBackground = disabledBackground
            return this
        }

        fun setHoverBackground(hoverBackground: Drawable?): ButtonIconSetBuilder {
            this.hoverBackground = hoverBackground
            return this
        }

        /**
         * These getters let the private ButtonIconSet constructor read the pending values; each
         * returns what was last stored, or null if nothing was stored.
         */
        fun getDefaultIcon(): Drawable? {
            return defaultIcon
        }

        fun getFocusedBackground(): Drawable? {
            return focusedBackground
        }

        fun getNormalBackground(): Drawable? {
            return normalBackground
        }

        fun getSelectedBackground(): Drawable? {
            return selectedBackground
        }

        fun getPressedBackground(): Drawable? {
            return pressedBackground
        }

        fun getDisabledBackground(): Drawable? {
            return disabledBackground
        }

        fun getPaddingResId(): Int? {
            return paddingResId
        }

        fun getElevationResId(): Int? {
            return elevationResId
        }

        fun getMarginResId(): Int? {
            return marginResId
        }

        fun getRadiusResId(): Int? {
            return radiusResId
        }

        fun getStrokeResId(): Int? {
            return strokeResId
        }

        fun getWidthResId(): Int? {
            return widthResId
        }

        fun getHeightResId(): Int? {
            return heightResId
        }

        fun getHoverBackground(): Drawable? {
            return hoverBackground
        }

        fun getSubtitleResId(): Int? {
            return subtitleResId
        }

        fun getTitleResId(): Int? {
            return titleResId
        }

        fun getColorResId(): Int? {
            return colorResId
        }

        fun getTintResId(): Int? {
            return tintResId
        }

        fun getIconResId(): Int? {
            return iconResId
        }

        fun getRightIcon(): Drawable? {
            return rightIcon
        }

        fun getLeftIcon(): Drawable? {
            return leftIcon
        }

        fun getCenterIcon(): Drawable? {
            return centerIcon
        }

        /**
         * Resource-id setters take a non-null Int, so an id that has been set can be replaced but
         * not reset to null on the same builder.
         */
        fun setSubtitleResId(subtitleResId: Int): ButtonIconSetBuilder {
            this.subtitleResId = subtitleResId
            return this
        }

        fun setTitleResId(titleResId: Int): ButtonIconSetBuilder {
            this.titleResId = titleResId
            return this
        }

        fun setColorResId(colorResId: Int): ButtonIconSetBuilder {
            this.colorResId = colorResId
            return this
        }

        fun setTintResId(tintResId: Int): ButtonIconSetBuilder {
            this.tintResId = tintResId
            return this
        }

        fun setIconResId(iconResId: Int): ButtonIconSetBuilder {
            this.iconResId = iconResId
            return this
        }

        fun setRightIcon(rightIcon: Drawable?): ButtonIconSetBuilder {
            this.rightIcon = rightIcon
            return this
        }

        fun setLeftIcon(leftIcon: Drawable?): ButtonIconSetBuilder {
            this.leftIcon = leftIcon
            return this
        }

        fun setCenterIcon(centerIcon: Drawable?): ButtonIconSetBuilder {
            this.centerIcon = centerIcon
            return this
        }

        /**
         * defaultIcon is stored like any other drawable; the builder never derives it from the
         * left, right or center icons.
         */
        fun setDefaultIcon(defaultIcon: Drawable?): ButtonIconSetBuilder {
            this.defaultIcon = defaultIcon
            return this
        }

        fun setFocusedBackground(focusedBackground: Drawable?): ButtonIconSetBuilder {
            this.focusedBackground = focusedBackground
            return this
        }

        fun setNormalBackground(normalBackground: Drawable?): ButtonIconSetBuilder {
            this.normalBackground = normalBackground
            return this
        }

        /**
         * Creates a new set on each call; later setter calls change only the builder, although the
         * builder and the set share any Drawable objects that were passed in.
         */
        fun build(): ButtonIconSet {
            return ButtonIconSet(this)
        }
    }

    /**
     * This constructor is private, so outside code reaches it only through build(). Its arguments
     * must follow the primary constructor's parameter order exactly. Neighbouring parameters share
     * a type, so a swapped pair would still compile and would silently put a value into the wrong
     * field.
     */
    private constructor(builder: ButtonIconSetBuilder): this(
            builder.getTitleResId(),
            builder.getSubtitleResId(),
            builder.getIconResId(),
            builder.getColorResId(),
            builder.getTintResId(),
            builder.getMarginResId(),
            builder.getPaddingResId(),
            builder.getElevationResId(),
            builder.getRadiusResId(),
            builder.getStrokeResId(),
            builder.getWidthResId(),
            builder.getHeightResId(),
            builder.getLeftIcon(),
            builder.getRightIcon(),
            builder.getCenterIcon(),
            builder.getPressedBackground(),
            builder.getDisabledBackground(),
            builder.getNormalBackground(),
            builder.getFocusedBackground(),
            builder.getSelectedBackground(),
            builder.getHoverBackground(),
            builder.getDefaultIcon()
    )
}
