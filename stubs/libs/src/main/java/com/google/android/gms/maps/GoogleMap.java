// Stand-in for a Google Map, written for this project: a plain coloured view that keeps the camera and overlays and shows markers and shapes where the projection puts them.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the map from plain views inside one FrameLayout: a shape view per polyline or polygon,
 * kept below a box view per marker. Each is placed from the camera through Projection at layout or
 * draw time. Unlike the real map, this stub draws no tiles, takes no pan or zoom gestures and has
 * no info windows, so a titled marker always shows its title under the icon.
 */
public class GoogleMap {
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();
    }

    private final MapLayout view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private int nextMarkerId;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap(Context context) {
        view = new MapLayout(context);
    }

    View getView() {
        return view;
    }

    /** The placeholder map looks the same in every type. */
    public void setMapType(int type) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The placeholder map has no my-location layer. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height());
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /** Moves the camera at once (no animation), then calls back and tells the camera listener. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // The real map returns at once and calls back after the animation; here onFinish and
        // onCameraChange both run before this call returns.
        camera = update.apply(camera, width(), height());
        view.requestLayout();
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).invalidate();
        }
        if (callback != null) {
            callback.onFinish();
        }
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    /**
     * Adds a marker view (tagged with the Marker): child 0 is its icon (content description = title,
     * or the id when untitled; a click fires the marker listener), child 1 its title (a click fires
     * the info window listener).
     */
    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker("m" + nextMarkerId++, options);
        Context context = view.getContext();
        int minSize = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setTag(marker);
        ImageView icon = new ImageView(context);
        if (options.getIcon() != null) {
            icon.setImageResource(options.getIcon().getResourceId());
        } else {
            icon.setImageDrawable(new ColorDrawable(Color.RED));
        }
        icon.setMinimumWidth(minSize);
        icon.setMinimumHeight(minSize);
        icon.setContentDescription(options.getTitle() != null ? options.getTitle() : marker.getId());
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) {
                    // The returned boolean is ignored. On false the real map centres the camera on
                    // the marker and opens its info window if it has one; this stub never does
                    // either.
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
        box.addView(icon);
        if (options.getTitle() != null) {
            TextView title = new TextView(context);
            title.setText(options.getTitle());
            title.setTextSize(10);
            title.setTextColor(Color.BLACK);
            title.setBackgroundColor(Color.WHITE);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (infoWindowClickListener != null) {
                        infoWindowClickListener.onInfoWindowClick(marker);
                    }
                }
            });
            box.addView(title);
        }
        view.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        List<LatLng> points = new ArrayList<LatLng>(options.getPoints());
        ShapeView shape = new ShapeView(points, Color.TRANSPARENT, options.getColor(), options.getWidth(), false);
        Polyline polyline = new Polyline(shape);
        addShape(shape, polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        List<LatLng> points = new ArrayList<LatLng>(options.getPoints());
        // The stroke width is fixed at 3 dp; the real map takes it from the options, where it is
        // 10 pixels by default.
        float width = 3 * view.getResources().getDisplayMetrics().density;
        ShapeView shape = new ShapeView(points, options.getFillColor(), options.getStrokeColor(), width, true);
        Polygon polygon = new Polygon();
        addShape(shape, polygon);
        return polygon;
    }

    /** Removes every marker, polyline and polygon with its view. */
    public void clear() {
        view.removeAllViews();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** The placeholder map has nothing to load: onMapLoaded is posted to the main looper. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    // Before the first layout the view has no size: the screen size stands in for it.
    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    // Shapes go below every marker, in the order they were added.
    private void addShape(View shape, Object overlay) {
        shape.setTag(overlay);
        int index = 0;
        while (index < view.getChildCount() && !(view.getChildAt(index).getTag() instanceof Marker)) {
            index++;
        }
        view.addView(shape, index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private final class MapLayout extends FrameLayout {
        MapLayout(Context context) {
            super(context);
            setBackgroundColor(0xffe0ddd5);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            Projection projection = new Projection(camera, right - left, bottom - top);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getTag() instanceof Marker) {
                    Point p = projection.toScreenLocation(((Marker) child.getTag()).getPosition());
                    int x = p.x - child.getMeasuredWidth() / 2;
                    int y = p.y - ((ViewGroup) child).getChildAt(0).getMeasuredHeight();
                    child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                }
            }
        }
    }

    private final class ShapeView extends View {
        private final List<LatLng> points;
        private final int fillColor;
        private final int strokeColor;
        private final float strokeWidth;
        private final boolean closed;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ShapeView(List<LatLng> points, int fillColor, int strokeColor, float strokeWidth, boolean closed) {
            super(view.getContext());
            this.points = points;
            this.fillColor = fillColor;
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
            this.closed = closed;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (points.isEmpty()) {
                return;
            }
            Projection projection = new Projection(camera, getWidth(), getHeight());
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                Point p = projection.toScreenLocation(points.get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            if (closed) {
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fillColor);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawPath(path, paint);
        }
    }
}
