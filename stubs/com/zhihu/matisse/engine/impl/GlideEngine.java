// Stand-in for Zhihu's Matisse image picker (not served): its Glide thumbnail engine. The gallery
// stand-in draws no thumbnails, so the engine has nothing to do.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
