/*
 * Draws a tooltip bubble with one line of centered text and a marker edge that points toward an
 * anchor rectangle. getEdgeShift measures how far the anchor sits from the bubble's edges. draw
 * translates the whole bubble by that shift, and getEdgeTreatment offsets the marker by the
 * opposite amount, clamped to the bubble's width. When updateShapeOnBounds is set, every bounds
 * change rebuilds the shape with a fresh edge. Intrinsic size is the text plus padding, never
 * below the minimum width and height.
 */
package ui.tooltip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import animation.AnimationHelper;

import appearance.TextStyle;

import fonts.FontCallback;

import shape.MarkerEdge;
import shape.OffsetEdge;
import shape.ShapeModelBuilder;
import shape.ShapedDrawable;

import textlayout.TextDelegate;
import textlayout.TextHelper;

public final class TooltipDrawable extends ShapedDrawable implements TextDelegate {
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    public final TextHelper textHelper = new TextHelper(this);
    public final AnimationHelper animationHelper = new AnimationHelper(1, this);

    public CharSequence text;

    /**
     * Compared directly with getBounds(), so it must be in the same coordinates.
     */
    public final Rect anchorBounds = new Rect();

    public float scaleX = 1.0F;
    public float scaleY = 1.0F;

    /**
     * Fractions of the bounds: 0.5 scales about the center.
     */
    public float pivotX = 0.5F;
    public float pivotY = 0.5F;
    public float alpha = 1.0F;

    public final Context context;

    public int horizontalPadding;

    public int arrowPadding;

    public int arrowOffset;
    public int minWidth;
    public int minHeight;

    public boolean updateShapeOnBounds;

    public int cornerRadius;

    public TooltipDrawable(Context context, int style) {
        super(context, null, 0, style);
        this.context = context;

        Resources res = context.getResources();
        float density = res.getDisplayMetrics().density;
        TextPaint textPaint = this.textHelper.textPaint;
        textPaint.density = density;
        // Centered alignment lets draw pass the bounds' center x as the text position.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // Horizontal shift needed when the anchor reaches past this drawable's bounds, else 0.
    public final float getEdgeShift() {
        Rect anchor = this.anchorBounds;
        int right = anchor.right - this.getBounds().right;
        int total = this.arrowOffset + this.arrowPadding;
        // Example: bounds right 200, anchor right 190, offset 10 and padding 4 give -10 - 14 =
        // -24, which is below 0, so the result is -24.
        if (right - total < 0) {
            return anchor.right - this.getBounds().right - this.arrowOffset - this.arrowPadding;
        }
        int left = anchor.left - this.getBounds().left;
        total = this.arrowOffset - this.arrowPadding;
        if (left - total > 0) {
            return anchor.left - this.getBounds().left - this.arrowOffset + this.arrowPadding;
        }
        return 0.0F;
    }

    public final OffsetEdge getEdgeTreatment() {
        float edgeShift = -this.getEdgeShift();
        double bounds = (double)this.getBounds().width();
        double cornerRadiusDouble = (double)this.cornerRadius;
        // Half the width left after the marker's √2·radius span: width 100 and radius 10 give (100
        // - 14.14) / 2 ≈ 42.9, the largest marker offset either way.
        float offset = (float)((bounds - Math.sqrt(2.0) * cornerRadiusDouble) / 2.0);
        edgeShift = Math.min(Math.max(edgeShift, -offset), offset);
        return new OffsetEdge(new MarkerEdge(this.cornerRadius), edgeShift);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float edgeShift = this.getEdgeShift();
        double cornerRadiusDouble = (double)this.cornerRadius;
        // Lifts the bubble by √2·r - r, so radius 10 moves it up about 4.14 pixels.
        float translateY = (float)-(Math.sqrt(2.0) * cornerRadiusDouble - (double)this.cornerRadius);
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        float pivotXPos = this.getBounds().left;
        float pivotYPos = this.getBounds().top;
        pivotXPos += (float)this.getBounds().width() * this.pivotX;
        pivotYPos += (float)this.getBounds().height() * this.pivotY;
        canvas.scale(scaleX, scaleY, pivotXPos, pivotYPos);
        canvas.translate(edgeShift, translateY);
        super.draw(canvas);
        if (this.text != null) {
            TextPaint textPaint = this.textHelper.textPaint;
            textPaint.getFontMetrics(this.fontMetrics);
            // Baseline that centers the glyph box: centerY 50, ascent -20 and descent 5 give 50 +
            // 7.5 = 57.5, truncated to 57.
            float textY = (float)((int)((float)this.getBounds().centerY() - (this.fontMetrics.descent + this.fontMetrics.ascent) / 2.0F));
            TextHelper textHelper = this.textHelper;
            if (textHelper.textAppearance != null) {
                textPaint.drawableState = this.getState();
                TextStyle style = textHelper.textAppearance;
                TextPaint textPaint2 = textHelper.textPaint;
                FontCallback callback = textHelper.fontCallback;
                style.updateDrawState(this.context, textPaint2, callback);
                // Applied only when a text appearance is set; alpha 0.5 becomes 127.
                textPaint.setAlpha((int) (this.alpha * 255.0F));
            }
            CharSequence text = this.text;
            canvas.drawText(text, 0, text.length(), (float)this.getBounds().centerX(), textY, textPaint);
        }

        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int)Math.max(this.textHelper.textPaint.getTextSize(), (float)this.minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        int horizontalPadding = this.horizontalPadding * 2;
        CharSequence text = this.text;
        // Example: padding 8 and text width 50 give 66, raised to minWidth if that is larger.
        return (int)Math.max((float)horizontalPadding + (text == null ? 0.0F : this.textHelper.getTextWidth(text.toString())), (float)this.minWidth);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (this.updateShapeOnBounds) {
            // The edge depends on the bounds width, so it is rebuilt on each bounds change.
            ShapeModelBuilder builder = shapeState.shapeModel.toBuilder();
            builder.edge = this.getEdgeTreatment();
            this.setShapeAppearanceModel(builder.build());
        }
    }
}
