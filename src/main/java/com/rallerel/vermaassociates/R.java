package com.rallerel.vermaassociates;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int red = 2131034871;
        public static int skin = 2131034878;
        public static int white = 2131034888;

        private color() {
        }
    }

    public static final class drawable {
        public static int alerts = 2131165304;
        public static int back = 2131165307;
        public static int blackout_box = 2131165310;
        public static int button_box = 2131165319;
        public static int button_circle = 2131165320;
        public static int category = 2131165321;
        public static int document = 2131165347;
        public static int email = 2131165348;
        public static int home = 2131165351;
        public static int ic_launcher_background = 2131165356;
        public static int ic_launcher_foreground = 2131165357;
        public static int password = 2131165440;
        public static int pencil = 2131165444;
        public static int phone = 2131165445;
        public static int profle = 2131165446;
        public static int redout_box = 2131165447;
        public static int support = 2131165448;
        public static int tick = 2131165450;

        private drawable() {
        }
    }

    public static final class id {
        public static int address = 2131230791;
        public static int bottom_navigation = 2131230817;
        public static int cb = 2131230839;
        public static int datee = 2131230876;
        public static int datetime = 2131230877;
        public static int desc = 2131230884;
        public static int detail = 2131230890;
        public static int edit = 2131230915;
        public static int edmsg = 2131230917;
        public static int email = 2131230919;
        public static int fragmentt = 2131230943;
        public static int imcat = 2131230970;
        public static int la = 2131230982;
        public static int lv = 2131230998;
        public static int mesg = 2131231025;
        public static int name = 2131231060;
        public static int password = 2131231105;
        public static int phone = 2131231111;
        public static int pswd = 2131231118;
        public static int rec = 2131231121;
        public static int rec_cat = 2131231122;
        public static int regg = 2131231125;
        public static int rel = 2131231126;
        public static int save = 2131231135;
        public static int sign = 2131231165;
        public static int t1 = 2131231198;
        public static int titlee = 2131231233;
        public static int tvsend = 2131231249;
        public static int visit = 2131231265;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_documents = 2131427356;
        public static int activity_home = 2131427357;
        public static int activity_login = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_sub_category = 2131427360;
        public static int fragment_alerts = 2131427382;
        public static int fragment_home = 2131427383;
        public static int fragment_profile = 2131427384;
        public static int fragment_support = 2131427385;
        public static int layout_alerts = 2131427386;
        public static int layout_category = 2131427387;
        public static int layout_chat = 2131427388;
        public static int layout_doc = 2131427389;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
        public static int icon = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int default_notification_channel_id = 2131755067;
        public static int default_notification_channel_name = 2131755068;
        public static int gcm_defaultSenderId = 2131755078;
        public static int google_api_key = 2131755079;
        public static int google_app_id = 2131755080;
        public static int google_crash_reporting_api_key = 2131755081;
        public static int google_storage_bucket = 2131755082;
        public static int project_id = 2131755191;
        public static int reg = 2131755192;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_VermaAssociates = 2131820664;
        public static int Theme_VermaAssociates = 2131821173;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
