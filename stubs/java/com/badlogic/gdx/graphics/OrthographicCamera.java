// Stand-in for libGDX's OrthographicCamera, obfuscated name k; with nothing drawn there is no matrix to update.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {
    public void update() {
    }
}
