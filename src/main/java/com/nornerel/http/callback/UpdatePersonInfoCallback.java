/*
 * Turns the body of a profile change, whose request UpdatePersonInfoPresent builds from head
 * photo, name and gender, into a RetUpdatePersonalInfo for BaseCallback.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetUpdatePersonalInfo;
import com.nornerel.download.UpdatePersonInfoElement;

/**
 * Parses the response into RetUpdatePersonalInfo with UpdatePersonInfoElement's parser.
 */
public class UpdatePersonInfoCallback extends BaseCallback<RetUpdatePersonalInfo> {

    public UpdatePersonInfoCallback(Context context) {
        super(context);
    }

    @Override
    protected RetUpdatePersonalInfo parse(String body) {
        // A new element each time, so one parse never sees another's data.
        UpdatePersonInfoElement element = new UpdatePersonInfoElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
