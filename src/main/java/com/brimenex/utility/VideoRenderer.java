/*
 * Renderer that sets the GL viewport to the surface size and passes each surface-created,
 * surface-changed and draw callback to the bound camera, along with the owning view. With no
 * camera bound, every callback does nothing except the viewport update.
 */
package com.brimenex.utility;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class VideoRenderer implements GLSurfaceView.Renderer {
    private VideoGLSurfaceView view;

    public VideoRenderer(VideoGLSurfaceView v) {
        view = v;
    }

    /**
     * Null until bindCamera is called; until then, draw and surface callbacks are skipped.
     */
    Camera camera = null;

    public void bindCamera(Camera c) {
        camera = c;
    }

    public void onSurfaceChanged(GL10 gl, int w, int h) {
        // The viewport always covers the full new size, whether or not a camera is bound.
        GLES20.glViewport(0, 0, w, h);

        if (camera != null)
            camera.onSurfaceChanged(view);
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (camera != null)
            camera.onSurfaceCreated(view);
    }

    public void onDrawFrame(GL10 gl) {
        if (camera != null)
            camera.onDrawFrame(view);
    }
}
