/* Stand-in for zloading's Z_TYPE: the spinner kind this app names. */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    ROTATE_CIRCLE
}
