package com.welvibex.qrcode.tocase.data;

public final class R {
    private R() {
    }
}
