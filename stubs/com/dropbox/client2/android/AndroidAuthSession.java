// Replacement for the file server client's session: it keeps the app keys and the access token.
package com.dropbox.client2.android;

import com.dropbox.client2.session.AppKeyPair;

public class AndroidAuthSession {
    AppKeyPair keys;
    String token;

    public AndroidAuthSession(AppKeyPair keys) {
        this.keys = keys;
    }

    public void setOAuth2AccessToken(String token) {
        this.token = token;
    }

    public String getOAuth2AccessToken() {
        return token;
    }
}
