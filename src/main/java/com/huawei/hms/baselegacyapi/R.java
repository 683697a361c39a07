package com.huawei.hms.baselegacyapi;

/**
 * R file of the resources.
 */
public final class R {
    private R() {
    }

    /**
     * R file for the colors
     */
    public static final class color {

        public static final int emui_color_gray_1=0x7f060090;
        public static final int emui_color_gray_10 = 0x7f060091;
        public static final int emui_color_gray_7=0x7f060092;
        private color() {
        }
    }
    /**
     * R file for the ids
     */
    public static final class id {
        public static final int enable_service_text=0x7f09016b;

        private id() {
        }
    }
    /**
     * R file for the layouts
     */
    public static final class layout {
        public static final int activity_endisable_service=0x7f0c0034;
        private layout() {
        }
    }
    /**
     * R file for the strings
     */
    public static final class string {
        public static final int hms_apk_not_installed_hints=0x7f120156;
        public static final int hms_bindfaildlg_message=0x7f120157;
        public static final int hms_bindfaildlg_title=0x7f120158;
        public static final int hms_confirm=0x7f120159;
        public static final int hms_is_spoof=0x7f12015a;
        public static final int hms_spoof_hints=0x7f12015b;
        private string() {
        }
    }
    /**
     * R file for the Style.
     */
    public static final class style {
        public static final int Base_Translucent=0x7f130125;

        private style() {
        }
    }
}
