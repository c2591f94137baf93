package ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One ring of a RippleBackground: a filled circle as large as the view, hidden until the ripple
 * starts.
 */
public class RippleCircle extends View {
    private final Paint paint;

    public RippleCircle(Context context, Paint paint) {
        super(context);
        this.paint = paint;
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
    }
}
