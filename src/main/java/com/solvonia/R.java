package com.solvonia;

/** Application‑wide references (resources). */
public final class R {
    private R() {}

    public static final class color {
        public static int bg_f2f2f2 = 2131099681;
        public static int black = 2131099683;
        public static int ic_launcher_background = 2131099757;
        public static int kalyan_brown = 2131099758;
        public static int kalyan_red = 2131099759;
        public static int orange = 2131100416;
        public static int orange_gradient_center = 2131100417;
        public static int orange_gradient_end = 2131100418;
        public static int orange_gradient_start = 2131100419;
        public static int pink = 2131100420;
        public static int purple_200 = 2131100429;
        public static int purple_500 = 2131100430;
        public static int purple_700 = 2131100431;
        public static int royal_dark_red = 2131100434;
        public static int royal_gold = 2131100435;
        public static int royal_gold_dark = 2131100436;
        public static int royal_red = 2131100437;
        public static int splash_orange = 2131100442;
        public static int teal_200 = 2131100449;
        public static int teal_700 = 2131100450;
        public static int white = 2131100453;

        private color() {}
    }

    public static final class drawable {
        public static int bg_chat_admin = 2131230842;
        public static int bg_chat_user = 2131230843;
        public static int bg_circle_orange = 2131230844;
        public static int bg_win_badge = 2131230845;
        public static int circle_logo = 2131230854;
        public static int ic_launcher_background = 2131230893;
        public static int ic_launcher_foreground = 2131230894;
        public static int ic_notification = 2131230902;
        public static int logo = 2131230905;
        public static int splash_background = 2131230978;
        public static int splash_gradient = 2131230979;
        public static int splash_logo = 2131230980;
        public static int status_gradient = 2131230981;

        private drawable() {}
    }

    public static final class id {
        public static int admin_image = 2131296329;
        public static int admin_image_layout = 2131296330;
        public static int admin_link_btn = 2131296331;
        public static int admin_link_btn_overlay = 2131296332;
        public static int admin_message = 2131296333;
        public static int admin_title = 2131296334;
        public static int layout_admin = 2131296503;
        public static int layout_user = 2131296504;
        public static int loadingOverlay = 2131296514;
        public static int loadingProgressBar = 2131296515;
        public static int navigationBarBackground = 2131296576;
        public static int notif_details = 2131296592;
        public static int notif_logo = 2131296593;
        public static int notif_market = 2131296594;
        public static int notif_time = 2131296595;
        public static int root_layout = 2131296645;
        public static int splashBackground = 2131296688;
        public static int splashLoaderWebView = 2131296689;
        public static int splashLogo = 2131296690;
        public static int statusBarBackground = 2131296707;
        public static int swipeContainer = 2131296713;
        public static int text_msg_admin = 2131296738;
        public static int text_msg_user = 2131296739;
        public static int text_time_admin = 2131296740;
        public static int text_time_user = 2131296741;
        public static int trans_amount = 2131296756;
        public static int trans_message = 2131296757;
        public static int trans_root = 2131296758;
        public static int trans_title = 2131296759;
        public static int tvSplashFig = 2131296771;
        public static int tvSplashStarting = 2131296772;
        public static int webView = 2131296787;
        public static int win_notif_message = 2131296790;
        public static int win_notif_title = 2131296791;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_splash = 2131492893;
        public static int admin_notification = 2131492894;
        public static int custom_notification = 2131492896;
        public static int deposit_withdrawal = 2131492897;
        public static int live_chat_item = 2131492916;
        public static int wining_notification = 2131492978;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {}
    }

    public static final class raw {
        public static int closed = 2131755008;
        public static int done = 2131755009;
        public static int message = 2131755011;
        public static int notification = 2131755012;
        public static int splash_bg = 2131755013;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int gcm_defaultSenderId = 2131820624;
        public static int google_api_key = 2131820628;
        public static int google_app_id = 2131820629;
        public static int google_crash_reporting_api_key = 2131820630;
        public static int google_storage_bucket = 2131820631;
        public static int project_id = 2131820740;

        private string() {}
    }

    public static final class style {
        public static int Theme_App = 2131886603;
        public static int Theme_SHREE_JI_MATKA = 2131886709;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;

        private xml() {}
    }
}
