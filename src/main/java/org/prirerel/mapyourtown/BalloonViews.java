package org.prirerel.mapyourtown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.mapsforge.core.graphics.Bitmap;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;

/**
 * View helpers for the balloons on the map.
 */
class BalloonViews {

    static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /** Lays the view out at its own size and draws it into a mapsforge bitmap. */
    static Bitmap toBitmap(Context context, View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return AndroidGraphicFactory.convertToBitmap(new BitmapDrawable(context.getResources(), bitmap));
    }
}
