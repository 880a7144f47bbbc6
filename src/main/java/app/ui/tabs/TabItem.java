/*
 * A plain View that carries a tab's title, icon and position in public fields.
 */
package app.ui.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class TabItem extends View {
    public CharSequence title;
    public Drawable icon;
    public int position;

    public TabItem(Context context) {
        super(context);
    }
}
