/*
 * Holds one VIP product offer as plain data, with nested bar-style and merged QR code parts.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for all three classes.
 */
package com.fenvevia.karaoke.beans;

import java.io.Serializable;

import lombok.Data;

@Data
public class VipProductBean implements Serializable {

    private boolean is_firstopen;
    private int goods_type;
    private int continuous_month_type;
    private String price;
    private String sale_price;
    private String product_id;
    private String sale_product_id;
    private String goods_desc;
    private BarStyleBean bar_style;
    private String group_id;
    private String redirect_uri;
    private String pay_url;
    private MergerQrcodeBean merger_qrcode;

    /**
     * The nested classes implement Serializable too, because serializing a VipProductBean also
     * writes its bar_style and merger_qrcode objects. A non-serializable nested object there would
     * fail with NotSerializableException.
     */
    @Data
    public static class BarStyleBean implements Serializable {

        private String bar_label;
        private String bar_comment;
        private String focus_bg_img;
        private String unfocus_bg_img;
        private String discount_prompt;

    }

    @Data
    public static class MergerQrcodeBean implements Serializable {

        private String code;
        private int expires_in;
        private String sig;
        private String cookie_sig;

    }
}
