// Stand-in for libGDX's OrthographicCamera; with nothing drawn there is no matrix to update.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {
    public void update() {
    }
}
