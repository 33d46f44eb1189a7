// Stand-in for q.rorbin.badgeview.QBadgeView (qstumn BadgeView, not served by Maven Central): a red number
// drawn over the target's top-right corner; the number shows when above 0, "99+" past 99. No dragging.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View implements Badge {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private float offsetX, offsetY;
    private View target;
    private OnDragStateChangedListener dragListener;

    public QBadgeView(Context context) {
        super(context);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        setVisibility(number > 0 ? VISIBLE : GONE);
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    /** The text shown: the number, "99+" past 99, nothing at 0 or below. */
    public String getBadgeText() {
        return number <= 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
    }

    @Override
    public Badge setGravityOffset(float x, float y, boolean isDpValue) {
        float d = isDpValue ? getResources().getDisplayMetrics().density : 1;
        offsetX = x * d;
        offsetY = y * d;
        invalidate();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        dragListener = listener;
        return this;
    }

    /** Puts the badge over the target, in the target's parent, at the parent's size. */
    @Override
    public Badge bindTarget(View targetView) {
        target = targetView;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (targetView != null && targetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) targetView.getParent()).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getBadgeText();
        if (text.isEmpty() || target == null) return;
        float r = paint.getTextSize();
        float cx = target.getRight() - offsetX - r, cy = target.getTop() + offsetY + r;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
