// Stand-in for com.synnapps.carouselview.ImageListener (synnapps carousel view, not served on
// Maven Central): the callback that fills one carousel page.
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    // Fills the ImageView of the page at position
    void setImageForPosition(int position, ImageView imageView);
}
