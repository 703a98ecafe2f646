/*
 * Serializable holder for a QR code string and a wid value, with plain getters and setters.
 */
package com.fenvevia.karaoke.beans;

import java.io.Serializable;

public class QrcodeBean implements Serializable {

    private String qrcode;
    private String wid;

    public String getQrcode() {
        return qrcode;
    }

    public String getWid() {
        return wid;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    /**
     * Quotes qrcode but prints wid bare; a null field shows as null.
     */
    @Override
    public String toString() {
        return "QrcodeBean{" +
                "qrcode='" + qrcode + '\'' +
                ", wid=" + wid +
                '}';
    }
}
