/*
 * Draws a bitmap stretched to the drawable's bounds with rounded corners, through a clamped
 * BitmapShader whose matrix is rebuilt on every bounds change. cornerFlags chooses which corners
 * stay rounded; each other corner is squared off by painting the bitmap into a radius-sized square
 * there.
 */
package gallalix;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundedBitmapDrawable extends Drawable {

    protected final RectF rectBounds = new RectF();
    protected final float radius;
    private int cornerFlags;
    protected final BitmapShader shader;
    protected final RectF bitmapRect;
    protected final Paint paint;

    public RoundedBitmapDrawable(Bitmap bitmap, int radius, int cornerFlags) {
        this.radius = radius;
        this.cornerFlags = cornerFlags;
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rectBounds.set(0, 0, bounds.width(), bounds.height());
        Matrix matrix = new Matrix();
        // FILL scales x and y separately, so the aspect ratio is not kept: a 200x100 bitmap in
        // 300x300 bounds is stretched 1.5x across and 3x down.
        matrix.setRectToRect(bitmapRect, rectBounds, Matrix.ScaleToFit.FILL);
        shader.setLocalMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        // The rounded rectangle is drawn first; the corner squares below then paint over the
        // corners that should not be rounded.
        canvas.drawRoundRect(rectBounds, radius, radius, paint);
        // XOR with 0x0F flips the low four bits, giving the corners to square off: 1 top-left, 2
        // top-right, 4 bottom-left, 8 bottom-right. Flags of 3 give 0x0C, so the two bottom
        // corners are squared. Bits above 0x0F are ignored.
        int notCornerFlag = cornerFlags ^ 0x0F;
        if ((notCornerFlag & 0x01) != 0)
            canvas.drawRect(0, 0, radius, radius, paint);
        if ((notCornerFlag & 0x02) != 0)
            canvas.drawRect(rectBounds.right - radius, 0, rectBounds.right, radius, paint);
        if ((notCornerFlag & 0x04) != 0)
            canvas.drawRect(0, rectBounds.bottom - radius, radius, rectBounds.bottom, paint);
        if ((notCornerFlag & 0x08) != 0)
            canvas.drawRect(rectBounds.right - radius, rectBounds.bottom - radius, rectBounds.right, rectBounds.bottom, paint);
    }

    @Override
    public int getOpacity() {
        // Rounded corners leave transparent pixels, so the drawable cannot report itself as
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
