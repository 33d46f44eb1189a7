/*
 * Paints a ViewGroup background: its bounds are filled with a solid colour, and each visible child
 * gets a soft rounded-rect shadow with a filled body behind it. setAttachedParentView must be
 * called before drawing. draw walks the parent's children and gets a shadow bitmap for each one
 * through creatShadowBitmap. It centres that bitmap on the child and clips it halfway into the gap
 * to any neighbour that findRelativeChildUnder finds. creatShadowBitmapDrawable renders the
 * bitmaps and keeps them in a static LruCache shared by all instances. Setters mark the shadow
 * paint dirty so it is rebuilt before the next render.
 */
package com.renvitec.ui.shadow.honghu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import androidx.collection.LruCache;

import com.renvitec.ui.utils.Dp2pxUtils;

import java.util.Objects;

/**
 * desc  投影容器可绘制的
 */

public class ShadowChildBackDrawable extends GradientDrawable implements IDrawableHideMethod {
    /**
     * Scales each RGB channel in getDarkerShade, so a red of 200 becomes 180.
     */
    private final static float SHADE_FACTOR = 0.9f;
    /**
     * Shared by every instance and holds at most 16 drawables, because LruCache counts each entry
     * as size 1 unless sizeOf is overridden.
     */
    private static LruCache<Integer, BitmapDrawable> lruCache = new LruCache<>(16);
    private Context context;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mShadowPaint;
    /**
     * Reused for every shadow render; setBitmap points it at each new bitmap.
     */
    private final Canvas mCanvas = new Canvas();
    private RectF mShadowRect;
    private int shadowColor = 0xCCE1EAF5;
    private Paint mBitmapPaint;
    /**
     * Scratch rectangles reused for each child in draw, so no allocation happens per frame.
     */
    private Rect childDrawRect = new Rect();
    private Rect clipRect = new Rect();
    /**
     * Applied as inset(-spread), so the negative default set in init shrinks the shadow silhouette
     * on every side before it is blurred.
     */
    private float spread = 0;

    /**
     * 绘制模糊阴影的半径
     */
    private float blurRadius;
    /**
     * 阴影的偏移量
     */
    private float shadowOffsetX;
    private float shadowOffsetY;
    /**
     * 阴影内容部分的圆角半径
     */
    private float childCornerRadius;

    private int childBackgroudColor = 0xffffffff;
    private int parentBackgroudColor = Color.WHITE;
    /**
     * Set by the shadow setters; creatShadowBitmapDrawable clears it after buildComponents
     * reconfigures mShadowPaint.
     */
    private boolean dirty = true;
    /**
     * Scratch rectangle used both as the saveLayer bounds in draw and as the spread-adjusted
     * silhouette during rendering.
     */
    private RectF tempRectf = new RectF();
    /**
     * Read by draw without a null check, so it must be set before the first draw.
     */
    private ViewGroup attachedParentView;

    public ShadowChildBackDrawable(Context context) {
        super();
        // Applies the dp-based defaults and configures the paints after GradientDrawable is
        // constructed.
        init(context);
    }

    public ShadowChildBackDrawable(Context context, GradientDrawable.Orientation orientation, @ColorInt int[] colors) {
        super(orientation, colors);
        init(context);
    }

    public static void addBitmapDrawable(int code, BitmapDrawable bitmap) {
        // Entries are evicted least-recently-used once 16 are stored.
        lruCache.put(code, bitmap);
    }

    private void buildComponents() {
        // The setColor call below resets this paint's alpha to the shadow colour's own alpha,
        // replacing any value set through setAlpha.
        mShadowPaint.setShadowLayer(-dp2px(4), shadowOffsetX, shadowOffsetY, shadowColor);
        mShadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        mShadowPaint.setColor(shadowColor);
    }

    private Bitmap creatShadowBitmap(View child) {
        // Returns null when there is no parent or it has no children, and also for a zero-sized
        // child; draw then skips that child.
        if (attachedParentView == null || attachedParentView.getChildCount() == 0) {
            return null;
        }
        int width = child.getWidth();
        int height = child.getHeight();
        if (width > 0 && height > 0) {
            BitmapDrawable bitmapDrawable = creatShadowBitmapDrawable(width, height);
            return bitmapDrawable.getBitmap();
        }
        return null;
    }

    /**
     * 返回缓存Drawable，无缓存返回null
     */
    public static BitmapDrawable getBitmapDrawable(int code) {
        // Returns null on a cache miss; callers also check isRecycled before reusing an entry.
        return lruCache.get(code);
    }

    private int getDarkerShade(int color) {
        // Color.rgb yields an opaque colour, so the input alpha is dropped.
        return Color.rgb((int) (SHADE_FACTOR * Color.red(color)),
                (int) (SHADE_FACTOR * Color.green(color)),
                (int) (SHADE_FACTOR * Color.blue(color)));
    }

    /**
     * 返回缓存code
     */
    public static int hashCode(int shadowColor, int childCornerRadius, int blurRadius, int width, int height) {
        // A static overload taking five ints; it does not override Object.hashCode.
        int code = Objects.hash(shadowColor, childCornerRadius, blurRadius, width, height);
        return code;
    }


    private void init(Context context) {
        this.context = context;
        // Defaults are converted to pixels through dp2px, so at density 2 blurRadius becomes 48
        // and childCornerRadius becomes 32.
        shadowOffsetY = dp2px(2);
        blurRadius = dp2px(24);
        childCornerRadius = dp2px(16);
        // A zero-width stroke leaves the GradientDrawable without a visible border.
        setStroke(0, 0);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitmapPaint.setStyle(Paint.Style.FILL);
        mBitmapPaint.setDither(true);
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setColor(Color.WHITE);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(childBackgroudColor);
        // The GradientDrawable fill, painted by super.draw, becomes the parent background colour.
        setColor(parentBackgroudColor);
        spread = -Dp2pxUtils.toPx(context,4);
    }


    static Bitmap makeDst(int w, int h) {
        // Test bitmap: a blue oval filling the top-left three quarters; for w = h = 200 the oval
        // spans 0..150.
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        p.setColor(0xFF66AAFF);
        c.drawOval(new RectF(0, 0, w * 3 / 4, h * 3 / 4), p);
        return bm;
    }

    static Bitmap makeSrc(int w, int h) {
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        p.setColor(0xFFFFCC44);
        // Uses integer division, so for w = h = 200 this rect spans x 66..190 and y 133..190, and
        // the next one spans y 66..133.
        c.drawRect(w / 3, h * 2 / 3, w * 19 / 20, h * 19 / 20, p);

        p.setColor(0xBB00CC44);
        c.drawRect(w / 3, h / 3, w * 19 / 20, h * 2 / 3, p);

        return bm;
    }

    public BitmapDrawable creatShadowBitmapDrawable(int width, int height) {
        // Non-positive sizes return null before any cache lookup.
        if (width <= 0 || height <= 0) {
            return null;
        }
        if (dirty) {
            buildComponents();
            dirty = false;
        }
        // Radii are truncated to whole pixels in the key. Offsets and spread are hashed in as
        // well, so any change to them produces a new cache entry instead of reusing a stale
        // bitmap.
        int code = Objects.hash(hashCode(shadowColor, (int) childCornerRadius, (int) blurRadius, width, height),
                shadowOffsetX, shadowOffsetY, spread);
        BitmapDrawable bitmapDrawable = getBitmapDrawable(code);
        if (bitmapDrawable == null || bitmapDrawable.getBitmap().isRecycled()) {
            if (mShadowRect == null) {
                mShadowRect = new RectF();
            }
            mShadowRect.set(0, 0, width, height);
            // Leaves a 1.5 × blurRadius margin on every side for the blur. For width 100 and
            // blurRadius 48 the bitmap is 244 px wide, and the content rect is shifted to 72..172.
            Bitmap bitmap = Bitmap.createBitmap((int) (mShadowRect.width() + blurRadius * 3), (int) (mShadowRect.height() + blurRadius * 3), Bitmap.Config.ARGB_8888);
            mCanvas.setBitmap(bitmap);
            mShadowRect.offset(blurRadius * 3 / 2, blurRadius * 3 / 2);
            // The silhouette is drawn shifted by the shadow offset, so the blurred alpha mask
            // lands offset from the body drawn later.
            mCanvas.translate(shadowOffsetX, shadowOffsetY);
            tempRectf.set(mShadowRect);
            tempRectf.inset(-spread, -spread);
            mCanvas.drawRoundRect(tempRectf, childCornerRadius, childCornerRadius, mBitmapPaint);
            // Keeps only the silhouette's alpha; the bitmap is then cleared and the mask is
            // redrawn with mShadowPaint's colour and blur mask filter.
            Bitmap alpha = bitmap.extractAlpha();
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            mCanvas.drawBitmap(alpha, 0f, 0f, mShadowPaint);
            alpha.recycle();
            // Undoes the earlier translate, so the body is drawn at the unshifted content rect and
            // mCanvas carries no leftover offset into the next render.
            mCanvas.translate(-shadowOffsetX, -shadowOffsetY);
            mCanvas.save();
            mCanvas.drawRoundRect(mShadowRect, childCornerRadius, childCornerRadius, mFillPaint);
            mCanvas.restore();
            // Density 0 tells Android not to rescale the bitmap, so it draws at its pixel size.
            bitmap.setDensity(0);
            BitmapDrawable bitmapDrawable1 = new BitmapDrawable(bitmap);
            addBitmapDrawable(code, bitmapDrawable1);
            return bitmapDrawable1;
        } else {
            return bitmapDrawable;
        }

    }

    public int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; 4 dp at density 1.5 gives 6.5, which truncates to 6.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void draw(Canvas canvas) {
        // Fills the drawable bounds with the parent colour before any shadow is drawn on top.
        super.draw(canvas);
        int save = canvas.save();

        canvas.translate(getBounds().left, getBounds().top);
        int childCount = attachedParentView.getChildCount();
        tempRectf.set(getBounds());
        // An offscreen layer, so all child shadows are composited together and then merged back at
        // restoreToCount.
        int save1 = canvas.saveLayer(tempRectf, mBitmapPaint, Canvas.ALL_SAVE_FLAG);
        for (int i = 0; i < childCount; i++) {
            View child = attachedParentView.getChildAt(i);
            // Fetched or rendered from the cache for every child before the visibility check is
            // made.
            Bitmap shadowBitmap = creatShadowBitmap(child);
            if (child.getVisibility() == View.VISIBLE && shadowBitmap != null && !shadowBitmap.isRecycled()) {
                childDrawRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                clipRect.set(0, 0, shadowBitmap.getWidth(), shadowBitmap.getHeight());
                if (!childDrawRect.isEmpty()) {
                    int offsetWidth = childDrawRect.width() - shadowBitmap.getWidth();
                    int offsetHeight = childDrawRect.height() - shadowBitmap.getHeight();
                    // offsetWidth is negative because the bitmap is larger than the child. For a
                    // 100 px child and a 244 px bitmap it is -144, so left = child.left - 72 and
                    // the bitmap is centred on the child.
                    int left = childDrawRect.left + offsetWidth / 2;
                    int top = childDrawRect.top + offsetHeight / 2;
                    clipRect.offset(left, top);
                    //左
                    int clipL = 0;
                    // Only looks for a neighbour when the shadow's left edge is more than
                    // blurRadius from the parent's left edge. The probe point sits in the shadow
                    // margin beside the child.
                    if (clipRect.left > blurRadius) {
                        View aboveChild = findRelativeChildUnder(clipRect.left, clipRect.top + clipRect.height() / 2);
                        if (aboveChild != null) {
                            // Adds back the 72 px margin and subtracts half the gap, so the final
                            // left clip is child.left - gap / 2. With a 20 px gap it lands 10 px
                            // left of the child.
                            clipL = -offsetWidth / 2 - (child.getLeft() - aboveChild.getRight()) / 2;
                        }

                    }
                    //上
                    int clipT = 0;
                    // The same midpoint clip applied upward, using whatever child covers the point
                    // above this one.
                    if (clipRect.top > blurRadius) {
                        View leftChild = findRelativeChildUnder(clipRect.left + clipRect.width() / 2, clipRect.top);
                        if (leftChild != null) {
                            clipT = -offsetHeight / 2 - (child.getTop() - leftChild.getBottom()) / 2;
                        }
                    }
                    //右
                    int clipR = 0;
                    if (clipRect.right < attachedParentView.getWidth() - blurRadius) {
                        View rightChild = findRelativeChildUnder(clipRect.right, clipRect.top + clipRect.height() / 2);
                        if (rightChild != null) {
                            // Mirrors the left case: the final right clip is child.right + gap /
                            // 2.
                            clipR = offsetWidth / 2 + (rightChild.getLeft() - child.getRight()) / 2;
                        }
                    }
                    //下
                    int clipB = 0;
                    if (clipRect.bottom < attachedParentView.getHeight() - blurRadius) {
                        View belowChild = findRelativeChildUnder(clipRect.left + clipRect.width() / 2, clipRect.bottom);
                        if (belowChild != null) {
                            // The final bottom clip is child.bottom + gap / 2, halfway to the
                            // child below.
                            clipB = offsetHeight / 2 + (belowChild.getTop() - child.getBottom()) / 2;
                        }
                    }
                    // Any side with no neighbour keeps its full blur margin.
                    clipRect.set(clipRect.left + clipL, clipRect.top + clipT, clipRect.right + clipR, clipRect.bottom + clipB);
                    canvas.save();
                    canvas.clipRect(clipRect);
                    canvas.drawBitmap(shadowBitmap, left, top, mBitmapPaint);
                    canvas.restore();
                }
            }
        }
        canvas.restoreToCount(save1);
        canvas.restoreToCount(save);
    }

    public View findRelativeChildUnder(int x, int y) {
        // Scans from the last child back to the first, so where views overlap the later one in
        // child order wins.
        for (int i = attachedParentView.getChildCount() - 1; i >= 0; i--) {
            View childAt = attachedParentView.getChildAt(i);
            if (childAt.getVisibility() == View.VISIBLE) {
                // Right and bottom edges are exclusive, so a point exactly on a shared edge
                // matches the child starting there.
                if (x >= childAt.getLeft() && x < childAt.getRight() &&
                        y >= childAt.getTop() && y < childAt.getBottom()) {
                    return childAt;
                }
            }
        }
        return null;
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    public float getChildCornerRadius() {
        return childCornerRadius;
    }

    @Override
    public int getIntrinsicHeight() {
        int superHeight = super.getIntrinsicHeight();

        // Non-positive sizes map to -1, which Drawable treats as having no intrinsic size.
        return superHeight > 0 ? superHeight : -1;
    }

    @Override
    public int getIntrinsicWidth() {
        int superWidth = super.getIntrinsicWidth();
        return superWidth > 0 ? superWidth : -1;
    }


    @Override
    public int getOpacity() {
        return this.mShadowPaint.getAlpha();
    }

    public int getParentBackgroudColor() {
        return parentBackgroudColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowOffsetX() {
        return shadowOffsetX;
    }

    public float getShadowOffsetY() {
        return shadowOffsetY;
    }

    @Override
    public boolean isProjected() {
        // Marks this drawable as requesting projection onto an ancestor's background.
        return true;
    }

    @Override
    public boolean isStateful() {
        if (super.isStateful()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        return super.onStateChange(stateSet);
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        // Only affects shadow bitmaps rendered afterwards; cached bitmaps keep their original
        // alpha, and alpha is not part of the cache key.
        if (this.mShadowPaint.getAlpha() != alpha) {
            this.mShadowPaint.setAlpha(alpha);
        }
    }

    public void setAttachedParentView(ViewGroup attachedView) {
        this.attachedParentView = attachedView;
    }

    public void setBlurRadius(float blurRadius) {
        // The new value changes the cache key, so the next draw renders a fresh bitmap.
        dirty = true;
        this.blurRadius = blurRadius;
        invalidateSelf();
    }

    public void setChildCornerRadius(float childCornerRadius) {
        dirty = true;
        this.childCornerRadius = childCornerRadius;
        invalidateSelf();
    }


    @Override
    public void setColorFilter(ColorFilter cf) {
        super.setColorFilter(cf);
        if (this.mShadowPaint.getColorFilter() != cf) {
            // Applied to the shadow paint for later renders only; cached bitmaps are not
            // re-rendered.
            this.mShadowPaint.setColorFilter(cf);
        }
    }

    public void setParentBackgroudColor(int parentBackgroudColor) {
        this.parentBackgroudColor = parentBackgroudColor;
        // setColor updates the GradientDrawable fill that super.draw paints.
        setColor(parentBackgroudColor);
    }

    public void setShadowColor(int shadowColor) {
        dirty = true;
        this.shadowColor = shadowColor;
        invalidateSelf();
    }


    public void setShadowOffsetX(float shadowOffsetX) {
        dirty = true;
        this.shadowOffsetX = shadowOffsetX;
        invalidateSelf();
    }

    public void setShadowOffsetY(float shadowOffsetY) {
        dirty = true;
        this.shadowOffsetY = shadowOffsetY;
        invalidateSelf();
    }

    public void setSpread(float spread) {
        // Only takes effect through the cache key the next time a shadow is rendered.
        this.spread = spread;
    }
}
