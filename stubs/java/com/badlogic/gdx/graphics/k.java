// Stand-in for libGDX's OrthographicCamera, obfuscated name k; with nothing drawn there is no matrix to update.
package com.badlogic.gdx.graphics;

public class k extends a_2 {
    public void a() {
    }
}
