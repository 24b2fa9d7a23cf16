package com.garrilix.common.bean;

/**
 * The sign-in list reply: sign_data is null once the seven days are over.
 */
public class NewerSignInListBean {
    public NewerSevenSignInBean sign_data;

    public NewerSevenSignInBean getSign_data() {
        return sign_data;
    }
}
