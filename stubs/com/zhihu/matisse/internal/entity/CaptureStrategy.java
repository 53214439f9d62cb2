// Stand-in for Zhihu's Matisse image picker (not served): where a camera capture would be stored.
// The gallery stand-in captures nothing.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
