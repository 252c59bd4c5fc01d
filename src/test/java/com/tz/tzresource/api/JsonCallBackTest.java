/*
 * Checks that an anonymous JsonCallBack subclass given a raw JSON string through onSuccess
 * receives it in onJsonSuccess, parsed into the model type it names.
 */
package com.tz.tzresource.api;

import com.tz.tzresource.model.LoginResponseModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class JsonCallBackTest {

    @Test
    public void aSubclassGetsTheBodyAsTheModelItNames() {
        // A one-element array lets the anonymous callback hand the model back, since a captured
        // local must be effectively final.
        final LoginResponseModel[] got = new LoginResponseModel[1];
        new JsonCallBack<LoginResponseModel>() {
            @Override
            public void onJsonSuccess(LoginResponseModel model) {
                got[0] = model;
            }
        }.onSuccess("{\"status\":false,\"message\":\"密码错误\"}");
        assertEquals("密码错误", got[0].getMessage());
    }
}
