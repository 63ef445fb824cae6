/*
 * Turns each body into RetExpressCompanyList with a fresh ExpressCompanyListElement. No parsed
 * state is kept between requests. A null result makes convertResponse throw, sending the request
 * to onError.
 */
package com.nornerel.http.callback;

import android.content.Context;

import com.nornerel.data.RetExpressCompanyList;
import com.nornerel.download.ExpressCompanyListElement;

/**
 * Parses the response into RetExpressCompanyList with ExpressCompanyListElement's parser.
 */
public class ExpressCompanyListCallback extends BaseCallback<RetExpressCompanyList> {

    public ExpressCompanyListCallback(Context context) {
        super(context);
    }

    @Override
    protected RetExpressCompanyList parse(String body) {
        ExpressCompanyListElement element = new ExpressCompanyListElement();
        element.parseResponse(body);
        return element.getRet();
    }
}
