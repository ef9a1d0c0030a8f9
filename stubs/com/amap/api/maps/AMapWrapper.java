/*
 * Stand-in for com.amap.api.maps.AMapWrapper, the web-view map of newer AMap SDKs, which the served
 * AMap 3D SDK 8.0.0 does not contain. It needs no network and no native map engine: the map state
 * (camera centre and zoom, markers) is kept here and drawn as a small self-contained HTML page (a
 * grid with the markers placed around the centre, and their coordinates as text) that is loaded
 * into the wrapped web view after each change. The AMap handed to getMapAsyn() is the served
 * com.amap.api.maps.AMap class driven by this state: addMarker, moveCamera, animateCamera,
 * getCameraPosition and clear act on it; other calls answer 0 / false / null.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;

import com.amap.api.maps.interfaces.IAMapWebView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.interfaces.IAMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapWrapper {

    public interface OnMapReadyListener {
        void onMapReady(AMap map);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IAMapWebView webView;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng center = new LatLng(39.908823, 116.397470);
    private float zoom = 10f;
    private AMap map;
    private boolean created;
    private boolean destroyed;

    public AMapWrapper(Context context, IAMapWebView webView) {
        this.webView = webView;
    }

    public void onCreate() {
        created = true;
        render();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The map state lives as long as this object; nothing is carried over into a recreated one.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Gestures are left to the web view itself.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Hands over the map on the main thread once onCreate() has run.
     */
    public void getMapAsyn(final OnMapReadyListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (!created) {
                    handler.post(this);
                    return;
                }
                listener.onMapReady(getMap());
            }
        });
    }

    private AMap getMap() {
        if (map == null) {
            IAMap delegate = (IAMap) Proxy.newProxyInstance(IAMap.class.getClassLoader(),
                    new Class<?>[]{IAMap.class}, new MapState());
            map = new AMap(delegate);
        }
        return map;
    }

    private void apply(CameraUpdate update) {
        if (update == null || update.getCameraUpdateFactoryDelegate() == null) {
            return;
        }
        AbstractCameraUpdateMessage message = update.getCameraUpdateFactoryDelegate();
        if (message.cameraPosition != null) {
            if (message.cameraPosition.target != null) {
                center = message.cameraPosition.target;
            }
            if (!Float.isNaN(message.cameraPosition.zoom)) {
                zoom = message.cameraPosition.zoom;
            }
        } else if (message.zoom > 0 && !Float.isNaN(message.zoom)) {
            zoom = message.zoom;
        }
        render();
    }

    /**
     * Web Mercator pixels at this zoom (256 px tiles), so distances on the page follow the zoom.
     */
    private static double[] project(LatLng latLng, float zoom) {
        double scale = 256 * Math.pow(2, zoom);
        double x = (latLng.longitude + 180) / 360 * scale;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
        return new double[]{x, y};
    }

    private void render() {
        if (!created || destroyed) {
            return;
        }
        int width = Math.max(webView.getWidth(), 320);
        int height = Math.max(webView.getHeight(), 320);
        double[] origin = project(center, zoom);
        StringBuilder svg = new StringBuilder();
        svg.append(String.format(Locale.US,
                "<svg xmlns='http://www.w3.org/2000/svg' width='100%%' height='100%%' viewBox='0 0 %d %d'>",
                width, height));
        svg.append("<rect width='100%' height='100%' fill='#e8eef2'/>");
        for (int x = 0; x <= width; x += 64) {
            svg.append(String.format(Locale.US, "<line x1='%d' y1='0' x2='%d' y2='%d' stroke='#c9d6df'/>", x, x, height));
        }
        for (int y = 0; y <= height; y += 64) {
            svg.append(String.format(Locale.US, "<line x1='0' y1='%d' x2='%d' y2='%d' stroke='#c9d6df'/>", y, width, y));
        }
        StringBuilder list = new StringBuilder();
        for (MarkerOptions options : markers) {
            LatLng position = options.getPosition();
            if (position == null) {
                continue;
            }
            double[] point = project(position, zoom);
            double x = width / 2.0 + point[0] - origin[0];
            double y = height / 2.0 + point[1] - origin[1];
            svg.append(String.format(Locale.US,
                    "<circle cx='%.1f' cy='%.1f' r='12' fill='#e5533d' stroke='#ffffff' stroke-width='3'/>", x, y));
            list.append(String.format(Locale.US, "<div>%s%.6f, %.6f</div>",
                    options.getTitle() == null ? "" : escape(options.getTitle()) + ": ",
                    position.latitude, position.longitude));
        }
        svg.append("</svg>");
        String html = "<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width, initial-scale=1'>"
                + "<style>html,body{margin:0;height:100%;font-family:sans-serif}"
                + "#info{position:absolute;left:8px;bottom:8px;background:#ffffffcc;padding:6px 8px;"
                + "font-size:13px;color:#333}</style></head><body>"
                + svg
                + "<div id='info'>"
                + String.format(Locale.US, "<div>%.6f, %.6f &middot; zoom %.1f</div>", center.latitude, center.longitude, zoom)
                + list
                + "</div></body></html>";
        String data = Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        webView.loadUrl("data:text/html;charset=utf-8;base64," + data);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private class MapState implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "addMarker":
                    markers.add((MarkerOptions) args[0]);
                    render();
                    return null;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    apply((CameraUpdate) args[0]);
                    return null;
                case "getCameraPosition":
                    return new CameraPosition(center, zoom, 0f, 0f);
                case "clear":
                    markers.clear();
                    render();
                    return null;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "AMapWrapper stand-in map";
                default:
                    return defaultValue(method.getReturnType());
            }
        }

        private Object defaultValue(Class<?> type) {
            if (!type.isPrimitive() || type == void.class) {
                return null;
            }
            if (type == boolean.class) {
                return false;
            }
            if (type == char.class) {
                return (char) 0;
            }
            if (type == byte.class) {
                return (byte) 0;
            }
            if (type == short.class) {
                return (short) 0;
            }
            if (type == int.class) {
                return 0;
            }
            if (type == long.class) {
                return 0L;
            }
            if (type == float.class) {
                return 0f;
            }
            return 0d;
        }
    }
}
