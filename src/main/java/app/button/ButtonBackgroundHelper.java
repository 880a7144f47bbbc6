/*
 * Builds and keeps the layered background of a MaterialButton: a transparent inner shape whose
 * stroke can show a card-colored outline, a tinted and stroked foreground shape, and a ripple
 * mask, all drawn inside the inset area. loadFromAttributes reads the styled values once and then
 * either installs this drawable stack or, when the layout sets its own android:background, only
 * applies support tinting. Setters store the new value in a field and then patch the live layers,
 * which are found again through backgroundDrawable by layer index. Padding is shifted together
 * with the insets so the content stays inside the drawn area.
 */
package app.button;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import c6.MaterialShapeDrawable;
import c6.ShapeAppearanceModel;
import c6.StrokeShapeDrawable;

import com.google.android.material.button.MaterialButton;

import d5.R;

import a6.MaterialButtonBackgroundDrawable;
import a6.RippleUtils;

import p0.ViewCompat;

import p5.MaterialColors;

import v5.ViewUtils;

import z5.MaterialResources;

public class ButtonBackgroundHelper {

    /**
     * Selects between the two layer layouts built in createBackgroundDrawable and read back in
     * getShapeDrawableLayer and getMaskDrawable. On API 21 and later the ripple is a
     * RippleDrawable; below that it is a tinted mask layer inside a plain LayerDrawable.
     */
    public static final boolean supportsRipple = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public final MaterialButton button;
    /**
     * When true, the inner layer's stroke takes the theme's cardBackgroundColor instead of
     * transparent; the flag is read each time that stroke is set.
     */
    public boolean shadowEnabled = false;

    public ShapeAppearanceModel shapeAppearance;
    /**
     * Insets in pixels around the drawn background; they are also added into the button's padding,
     * so changing one moves the padding by the same difference.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    /**
     * Mask layer from the latest createBackgroundDrawable call; updateMaskBounds sizes it to the
     * button minus the insets.
     */
    public Drawable rippleMask;
    /**
     * The RippleDrawable itself on ripple-capable platforms, or the three-layer LayerDrawable that
     * is wrapped in an InsetDrawable before being installed. The layer getters walk this field, so
     * they return null until a background has been built.
     */
    public LayerDrawable backgroundDrawable;
    public boolean checkable;
    /**
     * Set by applyBackgroundTint when the layout supplied android:background; setInsets then
     * changes only the padding and skips rebuilding.
     */
    public boolean backgroundTintApplied = false;
    /**
     * False until a corner radius is first applied, so the first setCornerRadius call takes effect
     * even when the value equals the default cornerRadius of 0.
     */
    public boolean shapeAppearanceSet = false;
    /**
     * Elevation in pixels from attributes, pushed onto the foreground shape after each rebuild.
     */
    public int elevation;

    public ButtonBackgroundHelper(@NonNull MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * Compares by reference, so an equal but distinct ColorStateList still restrokes the layers.
     */
    public void setStrokeColor(@Nullable ColorStateList strokeColorStateList) {
        if (strokeColor != strokeColorStateList) {
            this.strokeColor = strokeColorStateList;
            updateStrokeDrawables();
        }
    }

    public void setStrokeWidth(int strokeWidthPixels) {
        if (strokeWidth != strokeWidthPixels) {
            this.strokeWidth = strokeWidthPixels;
            updateStrokeDrawables();
        }
    }

    /**
     * Tints only the foreground shape layer, and only when it exists; otherwise the list is kept
     * for the next build.
     */
    public void setBackgroundTint(@Nullable ColorStateList backgroundTintList) {
        if (backgroundTint != backgroundTintList) {
            this.backgroundTint = backgroundTintList;
            if (getShapeDrawable() != null) {
                DrawableCompat.setTintList(getShapeDrawable(), backgroundTint);
            }
        }
    }

    /**
     * A null mode is stored but not pushed onto the existing layer, which keeps the mode it
     * already had.
     */
    public void setBackgroundTintMode(@Nullable PorterDuff.Mode backgroundTintMode) {
        if (this.backgroundTintMode != backgroundTintMode) {
            this.backgroundTintMode = backgroundTintMode;
            if (getShapeDrawable() != null && this.backgroundTintMode != null) {
                DrawableCompat.setTintMode(getShapeDrawable(), this.backgroundTintMode);
            }
        }
    }

    /**
     * Padding moves by the inset difference so the content keeps its distance from the drawn edge.
     * Example: top padding 12 with insetTop going from 6 to 4 gives 12 + 4 - 6 = 10. The fields
     * are updated before the rebuild so the new InsetDrawable uses the new values.
     */
    public final void setInsets(int top, int bottom) {
        int newPaddingStart = ViewCompat.getPaddingStart(button);
        int newPaddingTop = button.getPaddingTop();
        int newPaddingEnd = ViewCompat.getPaddingEnd(button);
        int newPaddingBottom = button.getPaddingBottom();
        int oldTop = insetTop;
        int oldBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;

        if (!backgroundTintApplied) {
            updateInternalBackground();
        }

        ViewCompat.setPaddingRelative(button, newPaddingStart, newPaddingTop + top - oldTop, newPaddingEnd,
                newPaddingBottom + bottom - oldBottom);
    }

    /**
     * Installing a new stack also replaces backgroundDrawable and rippleMask. Elevation is set
     * again because the foreground shape is a new object.
     */
    public final void updateInternalBackground() {
        button.setInternalBackground(createBackgroundDrawable());
        MaterialShapeDrawable materialShapeDrawable = getShapeDrawable();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(elevation);
        }
    }

    /**
     * Updates the foreground, inner and mask layers in place without a rebuild. Each missing layer
     * is skipped, as happens before any background is built or when android:background was used.
     */
    public final void updateShapeAppearance(@NonNull ShapeAppearanceModel newShapeAppearance) {
        if (getShapeDrawable() != null) {
            getShapeDrawable().setShapeAppearanceModel(newShapeAppearance);
        }

        if (getInnerShapeDrawable() != null) {
            getInnerShapeDrawable().setShapeAppearanceModel(newShapeAppearance);
        }

        if (getMaskDrawable() != null) {
            getMaskDrawable().setShapeAppearanceModel(newShapeAppearance);
        }
    }

    /**
     * The bounds leave out the insets, matching the area the InsetDrawable draws into. Example: a
     * 200 by 48 button with left, top, right and bottom insets of 0, 6, 0 and 6 gets mask bounds
     * (0, 6, 200, 42).
     */
    public void updateMaskBounds(int newHeight, int newWidth) {
        if (rippleMask != null) {
            rippleMask.setBounds(insetLeft, insetTop, newWidth - insetRight, newHeight - insetBottom);
        }
    }

    /**
     * The inner layer is restroked only when the foreground exists, since both come from the same
     * stack; with no stack both wait for the next build.
     */
    public final void updateStrokeDrawables() {
        MaterialShapeDrawable materialShapeDrawable = getShapeDrawable();
        MaterialShapeDrawable innerShapeDrawable = getInnerShapeDrawable();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setStroke(strokeWidth, strokeColor);
            if (innerShapeDrawable != null) {
                innerShapeDrawable.setStroke(strokeWidth, shadowEnabled ? MaterialColors.getColor(button, R.attr.cardBackgroundColor) : Color.TRANSPARENT);
            }
        }
    }

    public final InsetDrawable createInsetDrawable(Drawable drawable) {
        return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    /**
     * Each call builds new layers from the current fields and stores them in backgroundDrawable
     * and rippleMask, replacing the earlier ones. The inner shape comes first in each layer list,
     * so it draws under the foreground.
     */
    public final Drawable createBackgroundDrawable() {
        MaterialShapeDrawable foregroundDrawable = new MaterialShapeDrawable(shapeAppearance);

        foregroundDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(foregroundDrawable, backgroundTint);
        // With no mode set, the drawable keeps its default tint mode.
        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(foregroundDrawable, backgroundTintMode);
        }

        foregroundDrawable.setStroke(strokeWidth, strokeColor);

        // The fill is transparent, so this layer only draws its stroke, and that stroke shows only
        // when shadowEnabled gives it the card background color.
        MaterialShapeDrawable innerShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        innerShapeDrawable.setTint(Color.TRANSPARENT);
        innerShapeDrawable.setStroke(strokeWidth, shadowEnabled ? MaterialColors.getColor(button, R.attr.cardBackgroundColor) : Color.TRANSPARENT);

        // The ripple wraps the inset content, and a separate white shape serves as its mask, so
        // the ripple is limited to the button's shape.
        if (supportsRipple) {
            rippleMask = new MaterialShapeDrawable(shapeAppearance);
            DrawableCompat.setTint(rippleMask, Color.WHITE);

            this.backgroundDrawable = new RippleDrawable(RippleUtils.convertToRippleDrawableColor(rippleColor),
                    createInsetDrawable(new LayerDrawable(new Drawable[]{innerShapeDrawable, foregroundDrawable})),
                    rippleMask);

            // The installed drawable is the same object stored in backgroundDrawable: the inset
            // content is layer 0 and the mask is layer 1.
            return this.backgroundDrawable;
        } else {
            // Below API 21 the ripple color is drawn as a tinted shape layered over the two
            // shapes.
            MaterialButtonBackgroundDrawable foregroundContentDrawable = new MaterialButtonBackgroundDrawable(shapeAppearance);

            rippleMask = foregroundContentDrawable;

            DrawableCompat.setTintList(rippleMask, RippleUtils.convertToRippleDrawableColor(rippleColor));

            this.backgroundDrawable = new LayerDrawable(new Drawable[]{innerShapeDrawable, foregroundDrawable, rippleMask});

            // Here the stored LayerDrawable is not the installed drawable; the InsetDrawable
            // around it is. The layer getters read the stored one directly.
            return createInsetDrawable(this.backgroundDrawable);
        }
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getInsetBottom() {
        return insetBottom;
    }

    public int getInsetTop() {
        return insetTop;
    }

    /**
     * Returns layer 2 of the three-layer stack, or layer 1 of the RippleDrawable, which is its
     * mask. Returns null when there is no stack or the stack has only one layer.
     */
    @Nullable
    public StrokeShapeDrawable getMaskDrawable() {
        if (backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() > 1) {
            return (StrokeShapeDrawable) (backgroundDrawable.getNumberOfLayers() > 2 ? backgroundDrawable.getDrawable(2) :
                    backgroundDrawable.getDrawable(1));
        }
        return null;
    }

    @Nullable
    public MaterialShapeDrawable getShapeDrawable() {
        return getShapeDrawableLayer(false);
    }

    @Nullable
    public final MaterialShapeDrawable getShapeDrawableLayer(boolean isBackgroundLayer) {
        if (backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() > 0) {
            return (MaterialShapeDrawable) (supportsRipple ? (LayerDrawable) ((InsetDrawable) backgroundDrawable.getDrawable(0)).getDrawable() :
                    backgroundDrawable).getDrawable(isBackgroundLayer ? 0 : 1);
        }

        return null;
    }

    @Nullable
    public ColorStateList getRippleColor() {
        return rippleColor;
    }

    @NonNull
    public ShapeAppearanceModel getShapeAppearance() {
        return shapeAppearance;
    }

    @Nullable
    public ColorStateList getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Nullable
    public ColorStateList getBackgroundTint() {
        return backgroundTint;
    }

    @Nullable
    public PorterDuff.Mode getBackgroundTintMode() {
        return backgroundTintMode;
    }

    @Nullable
    public final MaterialShapeDrawable getInnerShapeDrawable() {
        return getShapeDrawableLayer(true);
    }

    public boolean isBackgroundTintApplied() {
        return backgroundTintApplied;
    }

    public boolean isCheckable() {
        return checkable;
    }

    /**
     * Fills the fields and builds the first background, so later setters find layers to patch.
     * Insets default to 0 when absent.
     */
    public void loadFromAttributes(@NonNull TypedArray a) {
        insetLeft = a.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
        insetRight = a.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
        insetTop = a.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
        insetBottom = a.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);


        // The radius is applied only when the attribute is set; otherwise the constructor's shape
        // appearance keeps its own corners.
        if (a.hasValue(R.styleable.MaterialButton_cornerRadius)) {
            cornerRadius = a.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, -1);
            setShapeAppearance(shapeAppearance.withCornerSize(cornerRadius));
            shapeAppearanceSet = true;
        }

        strokeWidth = a.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
        // Passes -1 when the attribute is missing, with SRC_IN given as the fallback mode.
        backgroundTintMode = ViewUtils.parseTintMode(a.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
        backgroundTint = MaterialResources.getColorStateList(button.getContext(), a, R.styleable.MaterialButton_backgroundTint);
        strokeColor = MaterialResources.getColorStateList(button.getContext(), a, R.styleable.MaterialButton_strokeColor);
        rippleColor = MaterialResources.getColorStateList(button.getContext(), a, R.styleable.MaterialButton_rippleColor);
        checkable = a.getBoolean(R.styleable.MaterialButton_checkable, false);

        elevation = a.getDimensionPixelSize(R.styleable.MaterialButton_elevation, 0);

        // Padding is captured before the background is installed and written back with the insets
        // added. Example: top padding 4 and insetTop 6 give 10.
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();

        // A background supplied by the layout is kept and only tinted. The drawable stack is built
        // only when none is given, so in the first case the layer getters return null.
        if (a.hasValue(R.styleable.MaterialButton_android_background)) {
            applyBackgroundTint();
        } else {
            updateInternalBackground();
        }

        ViewCompat.setPaddingRelative(button, paddingStart + insetLeft, paddingTop + insetTop, paddingEnd + insetRight, paddingBottom + insetBottom);
    }

    /**
     * Sets one color on the foreground layer, replacing its current tint.
     */
    public void setShapeTint(int color) {
        if (getShapeDrawable() != null) {
            getShapeDrawable().setTint(color);
        }
    }

    /**
     * Moves tinting to the button's support tint instead of the drawable stack, and sets the flag
     * that stops setInsets from rebuilding.
     */
    public void applyBackgroundTint() {
        backgroundTintApplied = true;
        button.setSupportBackgroundTintList(backgroundTint);
        button.setSupportBackgroundTintMode(backgroundTintMode);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * Applies when no radius has been applied yet or the value differs, and replaces every corner
     * size with the new radius.
     */
    public void setCornerRadius(int newCornerRadius) {
        if (!shapeAppearanceSet || cornerRadius != newCornerRadius) {
            cornerRadius = newCornerRadius;
            shapeAppearanceSet = true;

            setShapeAppearance(shapeAppearance.withCornerSize(newCornerRadius));
        }
    }

    /**
     * Keeps the current top inset and goes through setInsets, so padding and background follow.
     */
    public void setInsetBottom(int bottom) {
        setInsets(insetTop, bottom);
    }

    public void setInsetTop(int top) {
        setInsets(top, insetBottom);
    }

    /**
     * Updates the installed background in place only when its type matches the platform path: the
     * RippleDrawable's color, or the tint of a MaterialButtonBackgroundDrawable. Otherwise the
     * color is only stored for the next build.
     */
    public void setRippleColor(@Nullable ColorStateList rippleColor) {
        if (this.rippleColor != rippleColor) {
            this.rippleColor = rippleColor;
            if (supportsRipple && (button.getBackground() instanceof RippleDrawable)) {
                ((RippleDrawable) button.getBackground()).setColor(RippleUtils.convertToRippleDrawableColor(rippleColor));
            } else if (!supportsRipple && (button.getBackground() instanceof MaterialButtonBackgroundDrawable)) {
                ((MaterialButtonBackgroundDrawable) button.getBackground()).setTintList(RippleUtils.convertToRippleDrawableColor(rippleColor));
            }
        }
    }

    /**
     * Stores the model for later rebuilds and pushes it into any existing layers.
     */
    public void setShapeAppearance(@NonNull ShapeAppearanceModel newShapeAppearance) {
        shapeAppearance = newShapeAppearance;
        updateShapeAppearance(newShapeAppearance);
    }

    /**
     * Restrokes even when the flag does not change.
     */
    public void setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
        updateStrokeDrawables();
    }
}
