package com.garrilix.common.bean;

/**
 * The first-run agreement text (the JSON in R.string.user_agreement): title, body and the two buttons.
 */
public class AgreementBean {
    public String title;
    public String content;
    public String agree;
    public String cancel;
}
