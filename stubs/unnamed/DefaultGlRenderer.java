// Stand-in for the 2D library's immediate-mode renderer (org.newdawn.slick.opengl.renderer.ImmediateModeOGLRenderer) under the names the library's copy uses.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.renderer.ImmediateModeOGLRenderer;

public class DefaultGlRenderer extends ImmediateModeOGLRenderer implements GlWrapper {
    public void resize(int width, int height) {
        initDisplay(width, height);
    }

    public void begin(int geomType) {
        glBegin(geomType);
    }

    public void end() {
        glEnd();
    }

    public void setColor(float r, float g, float b, float alpha) {
        glColor4f(r, g, b, alpha);
    }

    public void setTexCoord(float u, float v) {
        glTexCoord2f(u, v);
    }

    public void vertex2(float x, float y) {
        glVertex2f(x, y);
    }

    public void vertex3(float x, float y, float z) {
        glVertex3f(x, y, z);
    }

    public void bindTexture(int target, int id) {
        glBindTexture(target, id);
    }

    public void blendFunc(int src, int dest) {
        glBlendFunc(src, dest);
    }

    public void enable(int cap) {
        glEnable(cap);
    }

    public void disable(int cap) {
        glDisable(cap);
    }

    public void depthFunc(int func) {
        glDepthFunc(func);
    }

    public void depthMask(boolean mask) {
        glDepthMask(mask);
    }

    public void clearDepth(float depth) {
        glClearDepth(depth);
    }

    public void clear(int mask) {
        glClear(mask);
    }

    public void clipPlane(int plane, DoubleBuffer buffer) {
        glClipPlane(plane, buffer);
    }

    public void colorMask(boolean red, boolean green, boolean blue, boolean alpha) {
        glColorMask(red, green, blue, alpha);
    }

    public void cullFace(int mode) {
        GL11.glCullFace(mode);
    }

    public void frontFace(int mode) {
        GL11.glFrontFace(mode);
    }

    public void lineWidth(float width) {
        glLineWidth(width);
    }

    public void pointSize(float size) {
        glPointSize(size);
    }

    public void pushMatrix() {
        glPushMatrix();
    }

    public void popMatrix() {
        glPopMatrix();
    }

    public void rotate(float angle, float x, float y, float z) {
        glRotatef(angle, x, y, z);
    }

    public void translate(float x, float y, float z) {
        glTranslatef(x, y, z);
    }

    public void scale(float x, float y, float z) {
        glScalef(x, y, z);
    }

    public void viewport(int x, int y, int width, int height) {
        GL11.glViewport(x, y, width, height);
    }

    public void texParameter(int target, int name, int value) {
        glTexParameteri(target, name, value);
    }

    public boolean supportsMirrorClamp() {
        return canTextureMirrorClamp();
    }

    public void texImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, ByteBuffer pixels) {
        glTexImage2D(target, level, internalFormat, width, height, border, format, type, pixels);
    }

    public int genLists(int range) {
        return glGenLists(range);
    }

    public void newList(int id, int mode) {
        glNewList(id, mode);
    }

    public void endList() {
        glEndList();
    }

    public void callList(int id) {
        glCallList(id);
    }

    /** Starts a display list (VertexBatchRenderer draws directly while one is compiled). */
    public void pushAttrib(int id, int mode) {
        glNewList(id, mode);
    }

    public void popAttrib() {
        glEndList();
    }

    public float[] getColorRgba() {
        return getCurrentColor();
    }

    public void multMatrix(FloatBuffer buffer) {
        // Goes to glLoadMatrix, which replaces the current matrix with the buffer instead of
        // multiplying it in as glMultMatrix would.
        glLoadMatrix(buffer);
    }
}
