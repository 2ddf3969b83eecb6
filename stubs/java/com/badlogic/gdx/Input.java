// Stand-in for libGDX's Input (never named by the code): the input processor and the back-key catch.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor processor);

    void enableCatchBackKey();

    InputProcessor getInputProcessor();
}
