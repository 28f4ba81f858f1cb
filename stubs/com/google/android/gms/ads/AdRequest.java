// Stand-in for the ad service's request: it carries nothing, since no ad is ever fetched.
package com.google.android.gms.ads;

import java.util.Date;

public class AdRequest {
    public static final int GENDER_MALE = 1;

    /**
     * Builder setters ignore every argument.
     */
    public static class Builder {
        public Builder addTestDevice(String device) {
            return this;
        }

        public Builder setGender(int gender) {
            return this;
        }

        public Builder setBirthday(Date birthday) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
