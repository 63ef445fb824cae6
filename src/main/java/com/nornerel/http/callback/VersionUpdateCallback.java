/*
 * Turns the body of a version-update check into a RetVersionUpdate for BaseCallback, parsed by a
 * new VersionUpdateElement on each call.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetVersionUpdate;
import com.nornerel.download.VersionUpdateElement;

/**
 * Parses the response into RetVersionUpdate with VersionUpdateElement's parser.
 */
public class VersionUpdateCallback extends BaseCallback<RetVersionUpdate> {

    /**
     * The context is handed to BaseCallback as is.
     */
    public VersionUpdateCallback(Context context) {
        super(context);
    }

    @Override
    protected RetVersionUpdate parse(String body) {
        VersionUpdateElement element = new VersionUpdateElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
