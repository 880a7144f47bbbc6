/*
 * Routes layout inflation through a font-applying inflater. The wrapper answers the layout
 * inflater service with one cached FontInflater. FontInflater styles the framework views it builds
 * itself, and it wraps any Factory2 it is given in a FontFactory, so views made by that factory
 * are styled as well.
 */
package helpers;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import utils.AppUtils;

/**
 * Wraps an activity's base context so that every view it inflates gets the app's "regular" font
 * (res/font/regular.ttf), the font that AppUtils.applyFont puts on views made in code.
 */
public class ContextHelper extends ContextWrapper {
    /**
     * Created on the first request and then reused, so each wrapper hands out a single inflater.
     */
    public LayoutInflater inflater;

    public ContextHelper(Context base) {
        super(base);
    }

    /**
     * Builds a new wrapper on every call, so each wrapped context has its own inflater cache.
     */
    public static Context wrap(Context base) {
        return new ContextHelper(base);
    }

    @Override
    public Object getSystemService(String name) {
        // Only the layout inflater service is replaced; every other service comes from the base
        // context unchanged.
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                // Starts from the base context's inflater, copying its factories, but is bound to
                // this wrapper.
                inflater = new FontInflater(LayoutInflater.from(getBaseContext()), this);
            }
            return inflater;
        }
        return super.getSystemService(name);
    }

    /**
     * A LayoutInflater that puts the font on each view it creates, whether the view comes from an
     * installed factory (AppCompat's) or from the inflater itself.
     */
    public static class FontInflater extends LayoutInflater {
        // Where the framework's inflater looks for views named without a package.
        public static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

        public FontInflater(LayoutInflater original, Context newContext) {
            super(original, newContext);
        }

        /**
         * Clones stay FontInflaters, so inflaters derived for another context keep putting on the
         * font.
         */
        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new FontInflater(this, newContext);
        }

        @Override
        public void setFactory2(Factory2 factory) {
            // An already wrapped factory is passed on as it is, so a view is never wrapped twice.
            super.setFactory2(factory instanceof FontFactory ? factory : new FontFactory(factory));
        }

        /**
         * Only tag names without a dot reach this method. For example, "WebView" fails under
         * "android.widget." and is found under "android.webkit.".
         */
        @Override
        public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            for (String prefix : PREFIXES) {
                try {
                    View view = createView(name, prefix, attrs);
                    if (view != null) {
                        AppUtils.applyFont(getContext(), view, "regular");
                        return view;
                    }
                } catch (ClassNotFoundException e) {
                    // Not in this package: try the next one.
                }
            }
            // No prefix matched, so the base method tries "android.view."; a
            // ClassNotFoundException from that goes to the caller.
            View view = super.onCreateView(name, attrs);
            AppUtils.applyFont(getContext(), view, "regular");
            return view;
        }
    }

    /**
     * Lets the wrapped factory create the view, then puts the font on it.
     */
    public static class FontFactory implements LayoutInflater.Factory2 {
        public LayoutInflater.Factory2 factory;

        public FontFactory(LayoutInflater.Factory2 factory) {
            this.factory = factory;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            // A null from the wrapped factory means the inflater builds the view itself, and its
            // own path adds the font there.
            View view = factory.onCreateView(parent, name, context, attrs);
            if (view != null) AppUtils.applyFont(context, view, "regular");
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            View view = factory.onCreateView(name, context, attrs);
            if (view != null) AppUtils.applyFont(context, view, "regular");
            return view;
        }
    }
}
