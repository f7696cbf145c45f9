/*
 * Varargs callback; MyPermDialog calls exec() with no arguments.
 */
package com.synerix.xiaov.callback;

public interface MyPermCallback {

    void exec(Object... args);
}
