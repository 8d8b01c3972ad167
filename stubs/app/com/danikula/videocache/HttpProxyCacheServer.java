// Small replacement for the video cache library's proxy server (no served version exists): it
// holds only what AppController builds, the cache folder, which it creates.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {

    private final File cacheRoot;

    /**
     * Unlike the library, no local proxy starts here.
     */
    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
        cacheRoot.mkdirs();
    }

    public static final class Builder {
        private File cacheRoot;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
