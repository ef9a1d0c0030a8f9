package com.dalnevik.commons;

public final class R {

    public static final class attr {
        public static final int back = 2130968628;
        public static final int backText = 2130968629;
        public static final int title = 2130968971;
        public static final int wheelview_cyclic = 2130969001;
        public static final int wheelview_dividerColor = 2130969002;
        public static final int wheelview_gravity = 2130969003;
        public static final int wheelview_label = 2130969004;
        public static final int wheelview_labelTextColor = 2130969005;
        public static final int wheelview_labelTextSize = 2130969006;
        public static final int wheelview_lineSpacingMultiplier = 2130969007;
        public static final int wheelview_textColorCenter = 2130969008;
        public static final int wheelview_textColorOut = 2130969009;
        public static final int wheelview_textSize = 2130969010;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int edit_clean = 2131230893;

        private drawable() {
        }
    }

    public static final class id {
        public static final int center = 2131296405;
        public static final int fragment_view = 2131296481;
        public static final int left = 2131296545;
        public static final int load_view = 2131296564;
        public static final int progress_bar = 2131296640;
        public static final int recycler_view = 2131296672;
        public static final int right = 2131296678;
        public static final int select_linear = 2131296721;
        public static final int swipe_refresh = 2131296746;
        public static final int text_cancel = 2131296770;
        public static final int title_back = 2131296786;
        public static final int title_bar = 2131296787;
        public static final int title_other = 2131296788;
        public static final int title_title = 2131296792;
        public static final int title_view = 2131296793;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_loading = 2131492905;
        public static final int fragment_recycler = 2131492934;
        public static final int fragment_recycler_title = 2131492935;
        public static final int layout_title_bar = 2131492971;
        public static final int popup_select = 2131492985;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_permission_tips = 2131623986;
        public static final int auth = 2131623988;
        public static final int ble_permission = 2131624005;
        public static final int camera_permission = 2131624019;
        public static final int code_fail_request = 2131624029;
        public static final int gps_tips = 2131624119;
        public static final int json_data_error = 2131624132;
        public static final int location_permission = 2131624140;
        public static final int network_empty = 2131624165;
        public static final int network_failed = 2131624166;
        public static final int network_time_out = 2131624167;
        public static final int network_unknown = 2131624168;
        public static final int permission = 2131624203;
        public static final int permission_cancel = 2131624204;
        public static final int permission_open = 2131624205;
        public static final int permission_setting = 2131624206;
        public static final int photo_permission = 2131624222;
        public static final int storage_permission = 2131624283;

        private string() {
        }
    }

    public static final class style {
        public static final int anim_bottom = 2131689832;

        private style() {
        }
    }

    public static final class styleable {
        public static final int pickerview_wheelview_cyclic = 0;
        public static final int pickerview_wheelview_dividerColor = 1;
        public static final int pickerview_wheelview_gravity = 2;
        public static final int pickerview_wheelview_label = 3;
        public static final int pickerview_wheelview_labelTextColor = 4;
        public static final int pickerview_wheelview_labelTextSize = 5;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 6;
        public static final int pickerview_wheelview_textColorCenter = 7;
        public static final int pickerview_wheelview_textColorOut = 8;
        public static final int pickerview_wheelview_textSize = 9;
        public static final int[] pickerview = {R.attr.wheelview_cyclic, R.attr.wheelview_dividerColor, R.attr.wheelview_gravity, R.attr.wheelview_label, R.attr.wheelview_labelTextColor, R.attr.wheelview_labelTextSize, R.attr.wheelview_lineSpacingMultiplier, R.attr.wheelview_textColorCenter, R.attr.wheelview_textColorOut, R.attr.wheelview_textSize};
        public static final int title_bar_back = 0;
        public static final int title_bar_backText = 1;
        public static final int title_bar_title = 2;
        public static final int[] title_bar = {R.attr.back, R.attr.backText, R.attr.title};

        private styleable() {
        }
    }

    private R() {
    }
}
