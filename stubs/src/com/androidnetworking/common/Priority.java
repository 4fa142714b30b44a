// Stand-in for Fast Android Networking's request priority (not served here). Requests run on the
// caller's thread, so it orders nothing.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
