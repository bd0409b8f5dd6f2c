package com.selvevel.imageenhancer;

public final class R {
    private R() {
    }

    public static final class color {
        public static int app_background = 2131099685;
        public static int black = 2131099712;
        public static int btn_in_active = 2131099723;
        public static int color_black = 2131099732;
        public static int ic_launcher_background = 2131099817;
        public static int text_primary = 2131100495;
        public static int text_secondary = 2131100496;
        public static int text_shadow = 2131100497;
        public static int theme_color = 2131100498;
        public static int transparent = 2131100501;
        public static int transparent_50p = 2131100502;
        public static int transparent_70p = 2131100503;
        public static int white = 2131100504;

        private color() {
        }
    }

    public static final class dimen {
        public static int banner_height = 2131165969;
        public static int native_mid_height = 2131166722;
        public static int native_small_height = 2131166723;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ad_bg = 2131230850;
        public static int ad_bg_round = 2131230851;
        public static int ad_btn_bg = 2131230852;
        public static int ad_icon_big = 2131230853;
        public static int ad_inter_close = 2131230854;
        public static int ad_inter_gradient = 2131230855;
        public static int ad_txt_bg = 2131230856;
        public static int bg_black = 2131230989;
        public static int bg_edittext = 2131230990;
        public static int bg_round_black = 2131230991;
        public static int bg_top_round = 2131230992;
        public static int btn_bg = 2131230993;
        public static int btn_bg_inactive = 2131230994;
        public static int get_start_page = 2131231129;
        public static int ic_ad = 2131231132;
        public static int ic_arrow_right = 2131231134;
        public static int ic_back = 2131231135;
        public static int ic_crown = 2131231144;
        public static int ic_discover = 2131231145;
        public static int ic_download = 2131231146;
        public static int ic_eye_scan = 2131231147;
        public static int ic_home = 2131231148;
        public static int ic_launcher_background = 2131231150;
        public static int ic_launcher_foreground = 2131231151;
        public static int ic_privacy_app = 2131231160;
        public static int ic_rate_app = 2131231161;
        public static int ic_setting = 2131231163;
        public static int ic_share_app = 2131231164;
        public static int ic_surprise_me = 2131231165;
        public static int ic_surpriseme_thumb = 2131231166;
        public static int ic_term_app = 2131231167;
        public static int intro_1 = 2131231170;
        public static int intro_2 = 2131231171;
        public static int intro_3 = 2131231172;
        public static int intro_4 = 2131231173;
        public static int no_data = 2131231242;
        public static int welcome = 2131231261;

        private drawable() {
        }
    }

    public static final class font {
        public static int nunito = 2131296260;
        public static int nunito_bold = 2131296261;
        public static int nunito_family = 2131296262;
        public static int nunito_italic = 2131296263;

        private font() {
        }
    }

    public static final class id {
        public static int actionBtn = 2131361857;
        public static int adDesc = 2131361881;
        public static int adIcon = 2131361882;
        public static int adTitle = 2131361883;
        public static int ad_advertiser = 2131361884;
        public static int ad_app_icon = 2131361885;
        public static int ad_body = 2131361886;
        public static int ad_call_to_action = 2131361887;
        public static int ad_choices_container = 2131361888;
        public static int ad_headline = 2131361891;
        public static int ad_media = 2131361892;
        public static int ad_price = 2131361894;
        public static int ad_stars = 2131361895;
        public static int ad_stick = 2131361896;
        public static int ad_store = 2131361897;
        public static int ad_unit = 2131361898;
        public static int ad_unit_content = 2131361899;
        public static int animationView = 2131361953;
        public static int app_bar_layout = 2131361956;
        public static int back = 2131361985;
        public static int bannerAd = 2131361986;
        public static int body = 2131361997;
        public static int bottomMenu = 2131361999;
        public static int bottomView = 2131362000;
        public static int bottom_container = 2131362001;
        public static int bt_container = 2131362013;
        public static int btnBack = 2131362014;
        public static int btnDownload = 2131362015;
        public static int btnExit = 2131362016;
        public static int btnNext = 2131362017;
        public static int btnShare = 2131362018;
        public static int btnSurprise = 2131362019;
        public static int btn_user_profile = 2131362020;
        public static int cardView = 2131362027;
        public static int catList = 2131362029;
        public static int catName = 2131362030;
        public static int child_recycler_view = 2131362041;
        public static int circularProgressIndicator = 2131362044;
        public static int closeAdIv = 2131362051;
        public static int collapsing_toolbar_layout = 2131362054;
        public static int content = 2131362070;
        public static int content_title = 2131362072;
        public static int cta = 2131362079;
        public static int desc = 2131362098;
        public static int description = 2131362099;
        public static int discoverList = 2131362115;
        public static int download = 2131362118;
        public static int eyeScan = 2131362197;
        public static int featureImage = 2131362199;
        public static int featureLayout = 2131362200;
        public static int featureVideo = 2131362201;
        public static int fragment_discover = 2131362219;
        public static int fragment_home = 2131362220;
        public static int fragment_surprise = 2131362221;
        public static int fragments = 2131362222;
        public static int generateNow = 2131362225;
        public static int gradient = 2131362234;
        public static int headerLayout = 2131362241;
        public static int home = 2131362245;
        public static int icon = 2131362249;
        public static int image = 2131362255;
        public static int image1 = 2131362256;
        public static int image2 = 2131362257;
        public static int image3 = 2131362258;
        public static int image4 = 2131362259;
        public static int image5 = 2131362260;
        public static int input = 2131362269;
        public static int introPager = 2131362272;
        public static int itemList = 2131362277;
        public static int ivCloseAd = 2131362279;
        public static int layoutLoading = 2131362285;
        public static int layoutRetry = 2131362286;
        public static int ly_content = 2131362300;
        public static int ly_data_loader = 2131362301;
        public static int ly_data_retry = 2131362302;
        public static int ly_progress_loading = 2131362303;
        public static int ly_round = 2131362304;
        public static int ly_title = 2131362305;
        public static int ly_try_it = 2131362306;
        public static int mainLayout = 2131362308;
        public static int media_view = 2131362336;
        public static int menuDiscover = 2131362337;
        public static int menuDiscoverImg = 2131362338;
        public static int menuDiscoverTxt = 2131362339;
        public static int menuHome = 2131362340;
        public static int menuHomeImg = 2131362341;
        public static int menuHomeTxt = 2131362342;
        public static int menuSurprise = 2131362343;
        public static int menuSurpriseImg = 2131362344;
        public static int menuSurpriseTxt = 2131362345;
        public static int message = 2131362346;
        public static int middle = 2131362348;
        public static int nativeAd = 2131362384;
        public static int native_ad_body = 2131362385;
        public static int native_ad_call_to_action = 2131362386;
        public static int native_ad_icon = 2131362387;
        public static int native_ad_media = 2131362388;
        public static int native_ad_social_context = 2131362389;
        public static int native_ad_sponsored_label = 2131362390;
        public static int native_ad_title = 2131362391;
        public static int noData = 2131362408;
        public static int pic = 2131362460;
        public static int pleaseWait = 2131362462;
        public static int privacyPolicy = 2131362467;
        public static int progress = 2131362468;
        public static int progressBar = 2131362469;
        public static int progressLayout = 2131362470;
        public static int progressTv = 2131362471;
        public static int rate5Star = 2131362477;
        public static int recycle_banner = 2131362481;
        public static int recycler_view = 2131362482;
        public static int removeAds = 2131362483;
        public static int root_view = 2131362498;
        public static int shareApp = 2131362524;
        public static int shimmer_layout = 2131362527;
        public static int sliderLayout = 2131362538;
        public static int title = 2131362609;
        public static int title_container = 2131362611;
        public static int toolbar = 2131362614;
        public static int tryNow = 2131362630;
        public static int tvAdTimer = 2131362631;
        public static int tv_retry = 2131362632;
        public static int tv_slider_title = 2131362633;
        public static int viewAll = 2131362642;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_category_detail = 2131558428;
        public static int activity_create_your_own = 2131558429;
        public static int activity_generate_now = 2131558430;
        public static int activity_generating = 2131558431;
        public static int activity_get_start = 2131558432;
        public static int activity_home = 2131558433;
        public static int activity_image_generated = 2131558434;
        public static int activity_interstitial = 2131558435;
        public static int activity_launcher = 2131558436;
        public static int activity_other_intro = 2131558437;
        public static int activity_save_share = 2131558438;
        public static int activity_settings = 2131558439;
        public static int activity_welcome_intro = 2131558440;
        public static int ad_custom_banner = 2131558441;
        public static int ad_custom_native_large = 2131558442;
        public static int ad_custom_native_small = 2131558443;
        public static int ad_interstitial = 2131558444;
        public static int ad_native_banner = 2131558445;
        public static int ad_native_banner_shimmer = 2131558446;
        public static int ad_native_google_medium = 2131558447;
        public static int ad_native_google_small = 2131558448;
        public static int ad_native_large = 2131558449;
        public static int ad_native_large_shimmer = 2131558450;
        public static int ad_native_meta_medium = 2131558451;
        public static int ad_native_meta_small = 2131558452;
        public static int ad_native_small = 2131558453;
        public static int ad_native_small_shimmer = 2131558454;
        public static int ad_shimmer_banner = 2131558455;
        public static int ad_shimmer_native_large = 2131558456;
        public static int ad_shimmer_native_small = 2131558457;
        public static int dialog_exit = 2131558496;
        public static int dialog_progress = 2131558497;
        public static int fragment_discover = 2131558510;
        public static int fragment_home = 2131558511;
        public static int fragment_intro = 2131558512;
        public static int fragment_surprise = 2131558513;
        public static int item_cat_child = 2131558517;
        public static int item_cat_info = 2131558518;
        public static int item_category = 2131558519;
        public static int item_discover = 2131558520;
        public static int item_row = 2131558521;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int loading_image = 2131886086;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131951698;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951728;
        public static int facebook_app_id = 2131951829;
        public static int facebook_client_token = 2131951830;
        public static int gcm_defaultSenderId = 2131951835;
        public static int google_api_key = 2131951836;
        public static int google_app_id = 2131951837;
        public static int google_crash_reporting_api_key = 2131951838;
        public static int google_storage_bucket = 2131951839;
        public static int intro_desc = 2131951842;
        public static int project_id = 2131951973;
        public static int retry = 2131951974;
        public static int something = 2131951988;
        public static int try_it = 2131951990;

        private string() {
        }
    }

    public static final class style {
        public static int CircleImage24DP = 2132017478;
        public static int ImageShape = 2132017511;
        public static int ShapeImageIntro = 2132017641;
        public static int Theme_AIImageGenerator = 2132017768;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148227;
        public static int provider_paths = 2132148228;

        private xml() {
        }
    }
}
