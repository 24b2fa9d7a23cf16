package com.garrilix.common.bean.redenvelope;

/**
 * A cash red envelope ready to withdraw: its amount, whether an Alipay account is bound, and the
 * checks the withdrawal needs (phone, captcha).
 */
public class EnvelopeWithdrawInfoBean {
    private String money;
    private boolean bind_zfb;
    private TixianGuiZe tixian_gui_ze;

    public String getMoney() {
        return money;
    }

    public boolean getBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public TixianGuiZe getTixian_gui_ze() {
        return tixian_gui_ze;
    }

    /** The withdrawal's rule: its type, the checks still to pass and the captcha to show. */
    public static class TixianGuiZe {
        private String type;
        private Boolean is_verify_phone;
        private Boolean is_verify_captcha;
        private String captcha_id;

        public String getType() {
            return type;
        }

        public Boolean is_verify_phone() {
            return is_verify_phone;
        }

        public void set_verify_phone(boolean verifyPhone) {
            this.is_verify_phone = verifyPhone;
        }

        public Boolean is_verify_captcha() {
            return is_verify_captcha;
        }

        public void set_verify_captcha(boolean verifyCaptcha) {
            this.is_verify_captcha = verifyCaptcha;
        }

        public String getCaptcha_id() {
            return captcha_id;
        }
    }
}
