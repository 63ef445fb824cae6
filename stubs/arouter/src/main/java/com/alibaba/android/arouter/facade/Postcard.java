// Stand-in for ARouter (arouter-api): a route request with its extras; navigation() opens the target.
package com.alibaba.android.arouter.facade;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

public final class Postcard {

    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    /**
     * Starts the activity routed to this path (with the extras), or returns a new instance of the
     * fragment routed to it (extras as arguments). Null when no class carries this path.
     */
    public Object navigation() {
        return ARouter.getInstance().navigation(this);
    }
}
