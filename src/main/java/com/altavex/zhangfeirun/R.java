package com.altavex.zhangfeirun;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int background=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int icon=0x7f020003;
    }
    public static final class id {
        public static final int menu_settings=0x7f050007;
        public static final int share_cancel_btn=0x7f050005;
        public static final int share_imageview=0x7f050003;
        public static final int share_text=0x7f050004;
        public static final int share_title=0x7f050002;
        public static final int share_to_btn=0x7f050006;
        public static final int textView1=0x7f050001;
        public static final int webView=0x7f050000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_share=0x7f030001;
    }
    public static final class menu {
        public static final int activity_main=0x7f040000;
    }
    public static final class string {
        public static final int achievement_arrogant=0x7f070009;
        public static final int achievement_bored=0x7f070007;
        public static final int achievement_humble=0x7f070008;
        public static final int achievement_leet=0x7f07000a;
        public static final int achievement_prime=0x7f070005;
        public static final int achievement_really_bored=0x7f070006;
        public static final int app_id=0x7f070004;
        public static final int app_name=0x7f07000d;
        public static final int billing=0x7f07001a;
        public static final int billingNext=0x7f070025;
        public static final int billingNextText=0x7f070024;
        public static final int billingNextintro=0x7f070026;
        public static final int billingText=0x7f07001d;
        public static final int billingintro=0x7f070020;
        public static final int clean=0x7f070023;
        public static final int errcode_cancel=0x7f070011;
        public static final int errcode_deny=0x7f070012;
        public static final int errcode_success=0x7f070010;
        public static final int errcode_unknown=0x7f070013;
        public static final int gamehelper_app_misconfigured=0x7f070001;
        public static final int gamehelper_license_failed=0x7f070002;
        public static final int gamehelper_sign_in_failed=0x7f070000;
        public static final int gamehelper_unknown_error=0x7f070003;
        public static final int hello_world=0x7f07000e;
        public static final int leaderboard_easy=0x7f07000b;
        public static final int leaderboard_hard=0x7f07000c;
        public static final int menu_settings=0x7f07000f;
        public static final int query=0x7f07001b;
        public static final int queryText=0x7f07001f;
        public static final int queryintro=0x7f070022;
        public static final int unsub=0x7f07001c;
        public static final int unsubText=0x7f07001e;
        public static final int unsubintro=0x7f070021;
        public static final int weibosdk_share_cancel=0x7f070019;
        public static final int weibosdk_share_default_text=0x7f070016;
        public static final int weibosdk_share_image_title=0x7f070017;
        public static final int weibosdk_share_text_title=0x7f070015;
        public static final int weibosdk_share_to=0x7f070018;
        public static final int weibosdk_share_to_weibo_title=0x7f070014;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int Theme_UPPay=0x7f060002;
    }
}
