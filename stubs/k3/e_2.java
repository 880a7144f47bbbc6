package k3;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' AdSize (R8 name k3.e_2): a width and height in dp.
 */
public class e_2 {
    // BANNER
    public static final e_2 i = new e_2(320, 50);
    // SMART_BANNER: full width, automatic height
    public static final e_2 o = new e_2(-1, -2);

    public int width, height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width)
    public static e_2 a(Context context, int width) {
        return new e_2(width, 50);
    }

    // getHeightInPixels(context); an automatic height counts as 50 dp
    public int c(Context context) {
        int heightDp = height < 0 ? 50 : height;
        return (int) (heightDp * context.getResources().getDisplayMetrics().density);
    }
}
