/*
 * A GL surface view that installs an OpenGL ES 2.0 renderer, which passes surface events to a
 * bound camera, and redraws only on request.
 */
package com.brimenex.utility;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class VideoGLSurfaceView extends GLSurfaceView {
    private VideoRenderer renderer = null;

    public VideoGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoGLSurfaceView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // This must come before setRenderer, because GLSurfaceView requires the client version to
        // be chosen first.
        setEGLContextClientVersion(2);
        renderer = new VideoRenderer(this);
        setRenderer(renderer);
        // Frames are drawn only on requestRender or surface changes, not continuously.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void bindCamera(Camera c) {
        renderer.bindCamera(c);
    }
}
